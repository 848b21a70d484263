package com.melravia.ledger.model;

import com.melravia.model.Bill;

import java.util.Collection;

/**
 * Holder of a summary; the collections are stored by reference and are null until set.
 */
public class Summary {
	
	private String title;
	private org.joda.time.DateTime start;
	/**
	 * Closed is false when created; the end may still be null.
	 */
	private boolean closed;
	private org.joda.time.DateTime end;
	/**
	 * Raw ItemGroup type, so each group's value type is known only at run time.
	 */
	private Collection<ItemGroup> groups;
	private Collection<Bill> bills;
	
	public Summary() {
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setStart(org.joda.time.DateTime start) {
		this.start = start;
	}
	
	public org.joda.time.DateTime getStart() {
		return start;
	}
	
	public boolean isClosed() {
		return closed;
	}
	
	public void setClosed(boolean closed) {
		this.closed = closed;
	}
	
	public void setEnd(org.joda.time.DateTime end) {
		this.end = end;
	}
	
	public org.joda.time.DateTime getEnd() {
		return end;
	}
	
	public Collection<ItemGroup> getGroups() {
		// May be null if no groups were set.
		return groups;
	}
	
	public void setGroups(Collection<ItemGroup> groups) {
		this.groups = groups;
	}
	
	public Collection<Bill> getBills() {
		return bills;
	}
	
	public void setBills(Collection<Bill> bills) {
		this.bills = bills;
	}
}
