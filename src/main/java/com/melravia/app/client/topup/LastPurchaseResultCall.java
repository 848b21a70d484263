/*
 * Wraps the last-purchase-result body as an AspectJ AroundClosure for the TopupErrorHandler
 * aspect; run unpacks client, account, limit, token and join point from state by index and returns
 * the resulting Statement.
 */
package com.melravia.app.client.topup;

import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Limit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LastPurchaseResultCall extends AroundClosure {

    public LastPurchaseResultCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return TopupAccountClientImpl.getLastPurchaseResultImpl((TopupAccountClientImpl) state[0], (Account2) state[1], (Limit) state[2], (String) state[3], (JoinPoint) state[4]);
    }
}
