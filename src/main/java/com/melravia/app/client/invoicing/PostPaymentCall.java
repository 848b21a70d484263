/*
 * Deferred payment submission: run restores the client, account, invoice, card, amount and join
 * point from six state slots and returns the Basket from InvoicingClientImpl.submitPayment.
 */
package com.melravia.app.client.invoicing;

import com.melravia.model.PaymentMethod;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.joda.money.Money;

public class PostPaymentCall extends AroundClosure {
    public PostPaymentCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order must match the array built in postPayment; the casts fail with
        // ClassCastException if two slots of different types are swapped.
        InvoicingClientImpl client = (InvoicingClientImpl) this.state[0];
        RequestParams invoiceAccount = (RequestParams) this.state[1];
        PaymentDetails invoice = (PaymentDetails) this.state[2];
        PaymentMethod paymentCard = (PaymentMethod) this.state[3];
        Money amount = (Money) this.state[4];
        JoinPoint joinPoint = (JoinPoint) this.state[5];
        return InvoicingClientImpl.submitPayment(client, invoiceAccount, invoice, paymentCard, amount, joinPoint);
    }
}
