/*
 * Maps one stored payment transaction for the ORM, holding either kind of Payment in the same row.
 * authorityType 1 marks an OrderDetails, which fills the four invoice columns and invoiceFlag. Any
 * other value marks a Contract, whose label goes in paymentId. Dates are epoch milliseconds and
 * money is in minor units.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "te")
public class Transaction implements Identifiable {

	@DatabaseField(canBeNull = false, columnName = "invfl")
	int invoiceFlag;

	@DatabaseField(columnName = "_id", generatedId = true)
	Long rowId;

	/**
	 * startDate, endDate and externalId hold epoch milliseconds, with externalId carrying the
	 * Payment timestamp.
	 */
	@DatabaseField(columnName = "st")
	Long startDate;

	@DatabaseField(columnName = "et")
	Long endDate;

	@DatabaseField(columnName = "zo")
	Integer zone;

	@DatabaseField(canBeNull = true, columnName = "ay")
	int authorityType;

	@DatabaseField(canBeNull = true, columnName = "ad")
	Long adjustment;

	@DatabaseField(canBeNull = true, columnName = "ai")
	String authId;

	@DatabaseField(canBeNull = true, columnName = "ac")
	String accountCode;

	@DatabaseField(canBeNull = true, columnName = "cu")
	String currency;

	/**
	 * amount stores a MoneyValue as minor units or a DateValue as epoch milliseconds. amountMinor
	 * together with currency holds the Payment amount.
	 */
	@DatabaseField(canBeNull = true, columnName = "am")
	Long amount;

	@DatabaseField(canBeNull = true, columnName = "c0")
	Long amountMinor;

	@DatabaseField(canBeNull = true, columnName = "ti")
	String title;

	/**
	 * Codes 0 to 3 mean succeeded, failed, pending and cancelled, and -1 means no state.
	 */
	@DatabaseField(canBeNull = false, columnName = "ss")
	int status;

	@DatabaseField(canBeNull = true, columnName = "me")
	String message;

	@DatabaseField(canBeNull = true, columnName = "xt")
    Long externalId;

	@DatabaseField(canBeNull = true, columnName = "tp")
	Integer type;

	@DatabaseField(canBeNull = true, columnName = "sf")
	String surcharge;

	@DatabaseField(canBeNull = false, columnName = "fl")
	int flags;

	@DatabaseField(canBeNull = true, columnName = "pi")
	String paymentId;

	@DatabaseField(canBeNull = true, columnName = "bi")
	String bankInfo;

	@DatabaseField(canBeNull = true, columnName = "ob")
	Long orderId;

	@DatabaseField(canBeNull = true, columnName = "tk")
	String token;

	@DatabaseField(canBeNull = true, columnName = "invid")
	String invoiceId;

	@DatabaseField(canBeNull = true, columnName = "invbid")
	String invoiceBillerId;

	@DatabaseField(canBeNull = true, columnName = "invlid")
	String invoiceLedgerId;

	@DatabaseField(canBeNull = true, columnName = "invpid")
	String invoicePaymentId;

	@Override
	public Object readId() {
		return getRowId();
	}

	@Override
	public void writeId(Object id) {
		setRowId((Long)id);
	}

	public Long getRowId() {
		return rowId;
	}

	public void setRowId(Long rowId) {
		this.rowId = rowId;
	}
}
