/*
 * Mutable bean pairing an app name with its RegistrationVersion, with plain getters and setters
 * and no checks.
 */
package com.melravia.app.client.registration.model;

public class RegistrationApp {

	private String name;
	private RegistrationVersion version;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public RegistrationVersion getVersion() {
		return version;
	}

	public void setVersion(RegistrationVersion version) {
		this.version = version;
	}

}
