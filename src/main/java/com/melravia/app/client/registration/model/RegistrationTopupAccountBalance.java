package com.melravia.app.client.registration.model;

/**
 * A balance to watch, with the threshold below which the user is told it is low.
 */
public class RegistrationTopupAccountBalance {

	private String id;
	private Long threshold;

	public void setId(String id) {
		this.id = id;
	}

	public void setThreshold(Long threshold) {
		this.threshold = threshold;
	}

}
