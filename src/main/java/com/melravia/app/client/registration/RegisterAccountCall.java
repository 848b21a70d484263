/*
 * Closure that unpacks a five-slot state array of client, Limit, Account2, TextPair and join
 * point, in that order, and returns the account id from RegistrationClientImpl.doRegisterAccount.
 * The slot order must match the array built in registerAccount, or a cast fails.
 */
package com.melravia.app.client.registration;

import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Limit;
import com.melravia.model.TextPair;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterAccountCall extends AroundClosure {

	public RegisterAccountCall(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return RegistrationClientImpl.doRegisterAccount(
				(RegistrationClientImpl) state[0], (Limit) state[1],
				(Account2) state[2], (TextPair) state[3],
				(JoinPoint) state[4]);
	}
}
