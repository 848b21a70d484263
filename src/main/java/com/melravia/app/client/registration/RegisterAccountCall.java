package com.melravia.app.client.registration;

import com.melravia.domain.model.LoginCredential;
import com.melravia.domain.model.topup.TopupAccount;
import com.melravia.domain.model.topup.TopupAccountRegistration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for registerAccount. State holds client, registration, account, credential and join
 * point in that order. It returns the new account id.
 */
public class RegisterAccountCall extends AroundClosure {

	public RegisterAccountCall(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return RegistrationClientImpl.doRegisterAccount(
				(RegistrationClientImpl) state[0], (TopupAccountRegistration) state[1],
				(TopupAccount) state[2], (LoginCredential) state[3],
				(JoinPoint) state[4]);
	}
}
