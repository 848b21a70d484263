/*
 * Collects a timestamp and an Account2 through plain setters or with-methods that return this; the
 * class declares no getters for either value.
 */
package com.melravia.common.event;

import com.melravia.ledger.model.Account2;

/**
 * Holder for a timestamp and account details
 */
public class RequestBuilder {

    private long timestamp;
    private Account2 details;

    public RequestBuilder() {
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Delegates to setTimestamp and returns this, so calls chain as new
     * RequestBuilder().withTimestamp(t).withDetails(d).
     */
    public RequestBuilder withTimestamp(long timestamp) {
        setTimestamp(timestamp);
        return this;
    }

    public void setDetails(Account2 details) {
        this.details = details;
    }

    public RequestBuilder withDetails(Account2 details) {
        setDetails(details);
        return this;
    }

}
