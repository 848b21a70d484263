/*
 * Wraps the confirm-purchase body as an AspectJ AroundClosure so the TopupErrorHandler aspect can
 * run it; run reads the client, account, token, boxed confirm flag and join point from state by
 * index.
 */
package com.melravia.app.client.topup;

import com.melravia.ledger.model.Account2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ConfirmPurchaseCall extends AroundClosure {
    public ConfirmPurchaseCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TopupAccountClientImpl.confirmPurchaseImpl((TopupAccountClientImpl) state[0], (Account2) state[1], (String) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
