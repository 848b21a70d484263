/*
 * Carries a RequestParams collection; getTransactions returns the same reference the constructor
 * received, so the caller's later changes to that collection show through the holder.
 */
package com.melravia.common.event;

import com.melravia.payment.model.RequestParams;

import java.util.Collection;

/**
 * Transactions collection holder
 */
public class TransactionList {

    private Collection<RequestParams> transactions;

    public TransactionList(Collection<RequestParams> transactions) {
        this.transactions = transactions;
    }

    public Collection<RequestParams> getTransactions() {
        return transactions;
    }

}
