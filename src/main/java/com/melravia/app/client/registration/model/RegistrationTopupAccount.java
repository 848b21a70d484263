package com.melravia.app.client.registration.model;

import java.util.List;

/**
 * A top-up account registered for the user: the provider, the login and the balances to watch.
 */
public class RegistrationTopupAccount {

	private String provider;
	private String username;
	private String password;
	private String accountNumber;
	private List<RegistrationTopupAccountBalance> balances;

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setBalances(List<RegistrationTopupAccountBalance> balances) {
		this.balances = balances;
	}

}
