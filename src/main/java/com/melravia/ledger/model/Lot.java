package com.melravia.ledger.model;

import com.melravia.model.Value;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>A generic account balance.
 * 
 */
public class Lot {

	// The balance's symbolic name.
	private String name;
	// The notification threshold, in the balance's own unit.
	private Long threshold;
	// The associated value.
	private Value value;
	// Whether the balance is shown and watched.
	private boolean enabled;
	// A collection of additional attributes.
	private Map<String, String> details; 
	
	/**
	 * The details map is built here and never replaced, so getDetails never returns null.
	 */
	public Lot() {
		// Initialize the details list.
		this.details = new HashMap<String, String>();
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public Lot withName(String name) {
		setName(name);
		return this;
	}

	/**
	 * Threshold is boxed, so null means "not set".
	 */
	public Long getThreshold() {
		return threshold;
	}

	public void setThreshold(Long threshold) {
		this.threshold = threshold;
	}

	public Lot withThreshold(Long threshold) {
		setThreshold(threshold);
		return this;
	}

	public Value getValue() {
		return value;
	}

	public void setValue(Value value) {
		this.value = value;
	}
	
	public Lot withValue(Value value) {
		setValue(value);
		return this;
	}

	/**
	 * Returns the live map, so callers edit the details in place.
	 */
	public Map<String, String> getDetails() {
		return details;
	}

	/**
	 * The flag is false until it is set.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Lot withEnabled(boolean enabled) {
		setEnabled(enabled);
		return this;
	}
}
