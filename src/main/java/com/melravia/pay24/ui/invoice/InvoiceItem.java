/*
 * Holder that groups an invoice, its biller and its payment parameters for one invoice-list row.
 * The no-argument constructor leaves all three null, but InvoiceItemView.bind reads
 * getInvoice().getAmount(), so displayed items need a non-null invoice.
 */
package com.melravia.pay24.ui.invoice;

import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;

/**
 * Include all data associated with an invoice
 */
public class InvoiceItem {
    private PaymentDetails invoice;
    private OrderInfo biller;
    private RequestParams payment;

    public InvoiceItem() {
    }

    public InvoiceItem(PaymentDetails invoice, OrderInfo biller, RequestParams payment) {
        this.invoice = invoice;
        this.biller = biller;
        this.payment = payment;
    }

    public PaymentDetails getInvoice() {
        return invoice;
    }

    public OrderInfo getBiller() {
        return biller;
    }

    public RequestParams getPayment() {
        return payment;
    }
}
