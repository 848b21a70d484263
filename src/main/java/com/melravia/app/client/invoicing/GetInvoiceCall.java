/*
 * Deferred single-invoice lookup: run casts state slots 0 to 2 back to the client, the invoice id
 * and the join point and returns InvoicingClientImpl.fetchInvoice for them.
 */
package com.melravia.app.client.invoicing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetInvoiceCall extends AroundClosure {
    public GetInvoiceCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        InvoicingClientImpl client = (InvoicingClientImpl) this.state[0];
        String invoiceId = (String) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        return InvoicingClientImpl.fetchInvoice(client, invoiceId, joinPoint);
    }
}
