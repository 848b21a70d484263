package com.melravia.app.client.registration.model;

/**
 * The push service type and the device's token for it.
 */
public class RegistrationPushToken {

	private String type;
	private String value;

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
