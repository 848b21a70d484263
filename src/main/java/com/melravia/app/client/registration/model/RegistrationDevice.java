package com.melravia.app.client.registration.model;

/**
 * Make, model and operating system of the user's device.
 */
public class RegistrationDevice {

	private String make;
	private RegistrationVersion model;
	private RegistrationOperatingSystem os;

	public void setMake(String make) {
		this.make = make;
	}

	public void setModel(RegistrationVersion model) {
		this.model = model;
	}

	public void setOs(RegistrationOperatingSystem os) {
		this.os = os;
	}

}
