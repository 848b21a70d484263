package com.melravia.app.client.registration.model;

/**
 * The reply to an account registration, holding the new account's id.
 */
public class RegistrationTopupAccountCreated {

	private String id;

	public String getId() {
		return id;
	}

}
