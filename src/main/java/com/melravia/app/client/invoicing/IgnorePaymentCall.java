/*
 * Deferred ignore-payment request: run restores the client, account, invoice, ignore flag and join
 * point from five state slots and returns InvoicingClientImpl.submitIgnorePayment for them.
 */
package com.melravia.app.client.invoicing;

import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IgnorePaymentCall extends AroundClosure {
    public IgnorePaymentCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        InvoicingClientImpl client = (InvoicingClientImpl) this.state[0];
        RequestParams invoiceAccount = (RequestParams) this.state[1];
        PaymentDetails invoice = (PaymentDetails) this.state[2];
        // The flag is stored boxed because the state array holds Objects; Conversions.booleanValue
        // turns it back into a primitive.
        boolean ignore = Conversions.booleanValue(this.state[3]);
        JoinPoint joinPoint = (JoinPoint) this.state[4];
        return InvoicingClientImpl.submitIgnorePayment(client, invoiceAccount, invoice, ignore, joinPoint);
    }
}
