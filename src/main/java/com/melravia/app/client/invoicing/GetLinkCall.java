/*
 * Deferred single-link lookup holding four state slots (client, biller id, link id, join point),
 * which run passes to InvoicingClientImpl.fetchLink; the two ids must sit in slots 1 and 2 in that
 * order, since both are Strings and a swap would not fail the casts.
 */
package com.melravia.app.client.invoicing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetLinkCall extends AroundClosure {
    public GetLinkCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        InvoicingClientImpl client = (InvoicingClientImpl) this.state[0];
        String billerId = (String) this.state[1];
        String linkId = (String) this.state[2];
        JoinPoint joinPoint = (JoinPoint) this.state[3];
        return InvoicingClientImpl.fetchLink(client, billerId, linkId, joinPoint);
    }
}
