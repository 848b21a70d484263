package com.melravia.app.client.topup.model;

/**
 * Sent once a purchase has gone through, with the provider's transaction id.
 */
public class TopupServicePurchaseResult {

    private String transactionId;

    public String getTransactionId() {
        return transactionId;
    }

}
