package com.melravia.app.client.registration.model;

/**
 * The reply to a user registration, holding the token the client signs its requests with.
 */
public class RegistrationUserCreated {

	private String token;

	public String getToken() {
		return token;
	}

}
