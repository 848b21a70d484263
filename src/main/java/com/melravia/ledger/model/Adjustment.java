/*
 * Extends Option with one free-text note, stored and returned as given.
 */
package com.melravia.ledger.model;

import com.melravia.model.Option;

public class Adjustment extends Option {

	private String note;

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
