/*
 * Deferred biller-list fetch: run casts the client, the update cutoff and the join point back out
 * of the state array and returns InvoicingClientImpl.fetchProviderList, which yields an empty list
 * on any Exception.
 */
package com.melravia.app.client.invoicing;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.joda.time.DateTime;

public class GetProviderListCall extends AroundClosure {
    public GetProviderListCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        InvoicingClientImpl client = (InvoicingClientImpl) this.state[0];
        DateTime mostRecentlyUpdated = (DateTime) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        return InvoicingClientImpl.fetchProviderList(client, mostRecentlyUpdated, joinPoint);
    }
}
