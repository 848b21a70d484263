package com.melravia.app.client.topup.model;

/**
 * The server's log entry for a purchase: when and where it was made, its status ("pending", "ok",
 * "error", "cancelled"), the amount bought, what it cost in minor units and the balance after it.
 */
public class TopupServicePurchaseRecord {

    private String time;

    private String providerId;

    private String balanceId;

    private String status;

    private String transactionId;

    private Long balance;

    private String message;

    private Long amount;

    private Long cost;

    public String getTime() {
        return time;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getBalanceId() {
        return balanceId;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Long getBalance() {
        return balance;
    }

    public String getMessage() {
        return message;
    }

    public Long getAmount() {
        return amount;
    }

    public Long getCost() {
        return cost;
    }

}
