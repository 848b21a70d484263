/*
 * Stores one RequestParams passed to the constructor; the class declares no accessor for it.
 */
package com.melravia.common.event;

import com.melravia.payment.model.RequestParams;

/**
 * Transaction field holder
 */
public class TransactionHolder {

    private RequestParams transaction;

    public TransactionHolder(RequestParams transaction) {
        this.transaction = transaction;
    }

}
