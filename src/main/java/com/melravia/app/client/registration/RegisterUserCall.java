/*
 * Closure that unpacks a three-slot state array of client, UserProfile and join point and returns
 * the token from RegistrationClientImpl.doRegisterUser. The slot order must match the array built
 * in registerUser.
 */
package com.melravia.app.client.registration;

import com.melravia.payment.profile.UserProfile;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterUserCall extends AroundClosure {

	public RegisterUserCall(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return RegistrationClientImpl.doRegisterUser(
				(RegistrationClientImpl) state[0], (UserProfile) state[1],
				(JoinPoint) state[2]);
	}
}
