/*
 * Closure that unpacks a three-slot state array of client, account key and join point and calls
 * RegistrationClientImpl.doDeleteAccount, returning null because a delete yields no value.
 */
package com.melravia.app.client.registration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteAccountCall extends AroundClosure {

	public DeleteAccountCall(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RegistrationClientImpl.doDeleteAccount(
				(RegistrationClientImpl) state[0], (String) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
