/*
 * Mutable bean pairing an operating-system name with its RegistrationVersion; setters store values
 * as given, with no checks.
 */
package com.melravia.app.client.registration.model;

public class RegistrationOperatingSystem {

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
