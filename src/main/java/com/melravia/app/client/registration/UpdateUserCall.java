/*
 * Closure that unpacks a three-slot state array of client, UserProfile and join point and calls
 * RegistrationClientImpl.doUpdateUser. It returns null, and the slots must follow updateUser's
 * order.
 */
package com.melravia.app.client.registration;

import com.melravia.payment.profile.UserProfile;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdateUserCall extends AroundClosure {
	public UpdateUserCall(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;

		RegistrationClientImpl.doUpdateUser(
				(RegistrationClientImpl) state[0], (UserProfile) state[1],
				(JoinPoint) state[2]);

		return null;
	}
}
