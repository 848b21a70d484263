package com.melravia.app.client.registration.model;

import com.melravia.app.client.topup.model.TopupServiceBalanceItem;

import java.util.Collection;

/**
 * The last known state of one balance of a registered account.
 */
public class RegistrationTopupAccountBalanceStatus {

	private String id;
	private Collection<TopupServiceBalanceItem> items;

	public String getId() {
		return id;
	}

	public Collection<TopupServiceBalanceItem> getItems() {
		return items;
	}

}
