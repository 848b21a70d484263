package com.melravia.ledger.model;

import com.melravia.model.Bill;

import java.util.Collection;

/**
 * Holder of a remote account's summary; the collections are stored by reference and are null until set.
 */
public class Summary {
	
	private String accountKey;
	private org.joda.time.DateTime startDate;
	/**
	 * Auth success is false when created; the update time may still be null.
	 */
	private boolean authSuccess;
	private org.joda.time.DateTime remoteUpdatedAt;
	/**
	 * Raw ItemGroup type, so each group's value type is known only at run time.
	 */
	private Collection<ItemGroup> accounts;
	private Collection<Bill> storedBills;
	
	public Summary() {
	}
	
	public void setAccountKey(String accountKey) {
		this.accountKey = accountKey;
	}
	
	public String getAccountKey() {
		return accountKey;
	}
	
	public void setStartDate(org.joda.time.DateTime startDate) {
		this.startDate = startDate;
	}
	
	public org.joda.time.DateTime getStartDate() {
		return startDate;
	}
	
	public boolean isAuthSuccess() {
		return authSuccess;
	}
	
	public void setAuthSuccess(boolean authSuccess) {
		this.authSuccess = authSuccess;
	}
	
	public void setRemoteUpdatedAt(org.joda.time.DateTime remoteUpdatedAt) {
		this.remoteUpdatedAt = remoteUpdatedAt;
	}
	
	public org.joda.time.DateTime getRemoteUpdatedAt() {
		return remoteUpdatedAt;
	}
	
	public Collection<ItemGroup> getAccounts() {
		// May be null if no accounts were set.
		return accounts;
	}
	
	public void setAccounts(Collection<ItemGroup> accounts) {
		this.accounts = accounts;
	}
	
	public Collection<Bill> getStoredBills() {
		return storedBills;
	}
	
	public void setStoredBills(Collection<Bill> storedBills) {
		this.storedBills = storedBills;
	}
}
