package com.melravia.app.client.registration.model;

/**
 * A version as a code and a display name.
 */
public class RegistrationVersion {

	private String code;
	private String name;

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}

}
