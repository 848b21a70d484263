/*
 * Holds one top-up account's status as read by RegistrationTopupAccountConverter: id, stored
 * payment cards, optional update time, balances and auth state. The converter checks cards,
 * updated, balances and auth for null before using them.
 */
package com.melravia.app.client.registration.model;

import com.melravia.app.client.topup.model.TopupServicePaymentCard;

import java.util.Collection;

public class RegistrationTopupAccountStatus {

	private String id;
	/**
	 * Null and empty differ for the converter: null leaves the summary's stored bills unset, while
	 * empty gives an empty list.
	 */
	private Collection<TopupServicePaymentCard> storedPaymentCards;
	/**
	 * Wrapped in a DateTime by the converter when present; null means no update time is known.
	 */
	private Long updated;
	/**
	 * Each entry becomes one ledger group; a null collection ends conversion once the fixed fields
	 * are copied.
	 */
	private Collection<RegistrationTopupAccountBalanceStatus> balances;
	private RegistrationTopupAccountAuthState auth;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Long getUpdated() {
		return updated;
	}

	public void setUpdated(Long updated) {
		this.updated = updated;
	}

	public Collection<RegistrationTopupAccountBalanceStatus> getBalances() {
		return balances;
	}

	public void setBalances(
			Collection<RegistrationTopupAccountBalanceStatus> balances) {
		this.balances = balances;
	}

	public Collection<TopupServicePaymentCard> getStoredPaymentCards() {
		return storedPaymentCards;
	}

	public void setStoredPaymentCards(
			Collection<TopupServicePaymentCard> storedPaymentCards) {
		this.storedPaymentCards = storedPaymentCards;
	}

	public RegistrationTopupAccountAuthState getAuth() {
		return auth;
	}

	public void setAuth(RegistrationTopupAccountAuthState auth) {
		this.auth = auth;
	}

}
