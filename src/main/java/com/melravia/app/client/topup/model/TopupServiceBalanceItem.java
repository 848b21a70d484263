package com.melravia.app.client.topup.model;

/**
 * One entry of a balance; the name carries the entry's status ("available", "pending",
 * "unconfirmed") and the expiry is in milliseconds since the epoch.
 */
public class TopupServiceBalanceItem {

    private String type;

    private String name;

    private Long value;

    private String userMessage;

    private Long expiry;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Long getValue() {
        return value;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public Long getExpiry() {
        return expiry;
    }

}
