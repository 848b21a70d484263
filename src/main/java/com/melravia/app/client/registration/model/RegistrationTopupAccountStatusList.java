/*
 * Wraps a list of top-up account statuses under one accounts property, stored and returned as
 * given.
 */
package com.melravia.app.client.registration.model;

import java.util.List;

public class RegistrationTopupAccountStatusList {

	private List<RegistrationTopupAccountStatus> accounts;

	public List<RegistrationTopupAccountStatus> getAccounts() {
		return accounts;
	}

	public void setAccounts(List<RegistrationTopupAccountStatus> accounts) {
		this.accounts = accounts;
	}

}
