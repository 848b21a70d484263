/*
 * Deferred link-list fetch whose state holds only the client and the join point; run passes both
 * to InvoicingClientImpl.fetchLinkList and returns its collection.
 */
package com.melravia.app.client.invoicing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetLinkListCall extends AroundClosure {
    public GetLinkListCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        InvoicingClientImpl client = (InvoicingClientImpl) this.state[0];
        JoinPoint joinPoint = (JoinPoint) this.state[1];
        return InvoicingClientImpl.fetchLinkList(client, joinPoint);
    }
}
