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
	// A numeric quantity.
	private Long quantity;
	// The associated value.
	private Value value;
	// A supplemental flag.
	private boolean active;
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
	 * Quantity is boxed, so null means "not set".
	 */
	public Long getQuantity() {
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}

	public Lot withQuantity(Long quantity) {
		setQuantity(quantity);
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
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Lot withActive(boolean active) {
		setActive(active);
		return this;
	}
}
