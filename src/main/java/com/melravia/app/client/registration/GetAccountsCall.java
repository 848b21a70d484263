/*
 * Closure that unpacks a two-slot state array of client and join point and returns the Summary
 * list built by RegistrationClientImpl.doGetAccounts.
 */
package com.melravia.app.client.registration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetAccountsCall extends AroundClosure {

	public GetAccountsCall(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return RegistrationClientImpl.doGetAccounts(
				(RegistrationClientImpl) state[0], (JoinPoint) state[1]);
	}
}
