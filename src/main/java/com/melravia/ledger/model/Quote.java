package com.melravia.ledger.model;

import com.google.common.collect.Ordering;

import java.util.Collection;

/**
 * Mutable holder of account, registry, schedules and limit; none are checked for null.
 */
public class Quote {

	private Account2 account;
	private Registry registry;
	private Collection<Schedule> schedules;
	private Limit limit;
	
	public Quote() {
	}
	
	/**
	 * Obtains the account to report.
	 */
	public Account2 getAccount() {
		return account;
	}

	/**
	 * Specifies the account to report.
	 */
	public void setAccount(Account2 account) {
		this.account = account;
	}
	
	/**
	 * Obtains the registry of groups.
	 */
	public Registry getRegistry() {
		return registry;
	}

	/**
	 * Specifies the registry of groups.
	 */
	public void setRegistry(Registry account) {
		// The parameter name does not matter; the value is stored as the registry.
		this.registry = account;
	}
	
	public Collection<Schedule> getSchedules() {
		return schedules;
	}
	
	/**
	 * The collection is stored by reference, so later changes by the caller show here.
	 */
	public void setSchedules(Collection<Schedule> schedules) {
		this.schedules = schedules;
	}
	
	public Schedule findLatestSchedule() {
		// Null and empty collections both give null.
		if(schedules == null || schedules.size() == 0) return null;
		// Picks the schedule with the greatest timestamp using natural ordering; a schedule with a
		// null timestamp would throw.
		return Ordering.natural().onResultOf(
				new com.google.common.base.Function<Schedule, org.joda.time.DateTime>() {
					@Override
		   			public org.joda.time.DateTime apply(Schedule d) {
		   				return d.getTimestamp();
		   			}
		  	}).reverse().min(schedules);
	}
	
	public void setLimit(Limit limit) {
		this.limit = limit;
	}
}
