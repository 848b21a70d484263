/*
 * Maps one stored payment made against an invoice for the ORM. It holds a link to the parent
 * Invoice, its position among that invoice's payments, and an amount in minor units with no
 * currency column. Unlike the other rows here, readId and writeId work through paymentId, not the
 * generated rowId.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "ivp")
public class InvoicePayment implements Identifiable {

	@DatabaseField(columnName = "_id", generatedId = true)
	public Long rowId;

	@DatabaseField(columnName = "id")
	public Long paymentId;

	/**
	 * Only the parent's key column is stored. InvoiceMapper sets this before saving so the row
	 * joins the parent's payments collection.
	 */
	@DatabaseField(columnName = "iid", foreign = true)
	public Invoice invoice;

	@DatabaseField(columnName = "ix")
	public Integer index;

	@DatabaseField(columnName = "suc")
	public Boolean success;

	@DatabaseField(columnName = "amo")
	public Long amount;

	@DatabaseField(columnName = "rec")
	public String reference;

	@DatabaseField(columnName = "rem")
	public String remark;

	@DatabaseField(columnName = "ai")
	public String authCode;

	@DatabaseField(columnName = "ip")
	public String ipAddress;

	@DatabaseField(columnName = "uid")
	public String userId;

	@DatabaseField(columnName = "cdt")
	public String cardType;

	@DatabaseField(columnName = "cdn")
	public String cardName;

	@DatabaseField(columnName = "crd")
	public Date createdDate;

	@Override
	public Object readId() {
		return getPaymentId();
	}

	@Override
	public void writeId(Object id) {
		setPaymentId((Long)id);
	}

	public Long getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(Long paymentId) {
		this.paymentId = paymentId;
	}

}
