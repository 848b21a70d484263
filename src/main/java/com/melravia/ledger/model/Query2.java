/*
 * Holds a string id, a label and a Registry, each set through a plain setter or through a
 * with-method that returns this object so calls can be chained.
 */
package com.melravia.ledger.model;

public class Query2 {
	
	private String id;
	private String label;
	private Registry registry;
	
	public Query2() {	
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public Query2 withId(String value) {
		setId(value);
		return this;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public Query2 withLabel(String value) {
		setLabel(value);
		return this;
	}
	
	public Registry getRegistry() {
		return registry;
	}
	
	public void setRegistry(Registry registry) {
		this.registry = registry;
	}

	/**
	 * The registry is kept by reference, not copied.
	 */
	public Query2 withRegistry(Registry value) {
		setRegistry(value);
		return this;
	}
}
