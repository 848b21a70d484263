package com.melravia.app.client.registration.model;

/**
 * A user of the app as registered with the server, with the device, app and push token it\nuses.
 */
public class RegistrationUser {

	private String id;
	private String lang;
	private String emailAddress;
	private String timeZone;
	private RegistrationDevice device;
	private RegistrationApp app;
	private RegistrationPushToken pushToken;

	public void setId(String id) {
		this.id = id;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public void setDevice(RegistrationDevice device) {
		this.device = device;
	}

	public void setApp(RegistrationApp app) {
		this.app = app;
	}

	public void setPushToken(RegistrationPushToken pushToken) {
		this.pushToken = pushToken;
	}

}
