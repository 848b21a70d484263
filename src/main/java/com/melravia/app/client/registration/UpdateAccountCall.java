package com.melravia.app.client.registration;

import com.melravia.domain.model.LoginCredential;
import com.melravia.domain.model.topup.TopupAccount;
import com.melravia.domain.model.topup.TopupAccountRegistration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for updateAccount. It uses the same five-slot state as RegisterAccountCall and returns
 * null.
 */
public class UpdateAccountCall extends AroundClosure {

	public UpdateAccountCall(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;

		RegistrationClientImpl.doUpdateAccount((RegistrationClientImpl) state[0], 
				(TopupAccountRegistration) state[1], 
				(TopupAccount) state[2], 
				(LoginCredential) state[3], 
				(JoinPoint) state[4]);

		return null;
	}
}
