/*
 * Closure that unpacks a five-slot state array of client, Limit, Account2, TextPair and join point
 * and calls RegistrationClientImpl.doUpdateAccount. It returns null, and the slot order must match
 * updateAccount's array.
 */
package com.melravia.app.client.registration;

import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Limit;
import com.melravia.model.TextPair;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdateAccountCall extends AroundClosure {

	public UpdateAccountCall(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;

		RegistrationClientImpl.doUpdateAccount((RegistrationClientImpl) state[0], 
				(Limit) state[1], 
				(Account2) state[2], 
				(TextPair) state[3], 
				(JoinPoint) state[4]);

		return null;
	}
}
