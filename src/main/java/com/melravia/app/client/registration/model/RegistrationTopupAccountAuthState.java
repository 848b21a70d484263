package com.melravia.app.client.registration.model;

/**
 * The result of the server's last login to the account, and when it happened.
 */
public class RegistrationTopupAccountAuthState {

	private boolean success;
	private Long time;

	public boolean isSuccess() {
		return success;
	}

	public Long getTime() {
		return time;
	}

}
