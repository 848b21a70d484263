/*
 * Deferred call for link deletion: run reads the client, the account parameters and the join point
 * from the state array, in that order, and returns the result of InvoicingClientImpl.deleteLink.
 */
package com.melravia.app.client.invoicing;

import com.melravia.payment.model.RequestParams;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteLinkCall extends AroundClosure {
    public DeleteLinkCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        InvoicingClientImpl client = (InvoicingClientImpl) this.state[0];
        RequestParams invoiceAccount = (RequestParams) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        return InvoicingClientImpl.deleteLink(client, invoiceAccount, joinPoint);
    }
}
