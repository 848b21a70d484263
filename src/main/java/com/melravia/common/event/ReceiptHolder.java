/*
 * Carries one PaymentMethod from the constructor, returned by getReceipt; ReceiptLoadTask posts
 * one after inserting a new receipt.
 */
package com.melravia.common.event;

import com.melravia.model.PaymentMethod;

/**
 * Receipt holder
 */
public class ReceiptHolder {

    private PaymentMethod receipt;

    public ReceiptHolder(PaymentMethod rcp) {
        this.receipt = rcp;
    }

    public PaymentMethod getReceipt() {
        return receipt;
    }

}
