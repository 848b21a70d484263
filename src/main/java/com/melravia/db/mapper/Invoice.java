/*
 * Maps one stored invoice row for the ORM. Amounts are kept in minor units, each beside its own
 * currency code, along with several dates, a flags word and two eagerly loaded child collections.
 * InvoiceMapper fills and reads these fields, and readId and writeId expose the generated rowId.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.Date;

@DatabaseTable(tableName = "iv")
public class Invoice implements Identifiable {

	@DatabaseField(columnName = "_id", generatedId = true)
	public Long rowId;

	/**
	 * externalId and ledgerId form a unique combination, so two rows cannot share the same pair.
	 */
	@DatabaseField(columnName = "id", uniqueCombo = true)
	public String externalId;

	@DatabaseField(columnName = "lid", uniqueCombo = true)
	public String ledgerId;

	@DatabaseField(columnName = "bid")
	public String billerId;

	@DatabaseField(columnName = "crd")
	public Date createdDate;

	@DatabaseField(columnName = "upd")
	public Date updatedDate;

	@DatabaseField(columnName = "bcd")
	public String barCode;

	/**
	 * Minor units. InvoiceMapper reads a null amountCurrency as AUD.
	 */
	@DatabaseField(columnName = "amo")
	public Long amount;

	@DatabaseField(columnName = "amoc")
	public String amountCurrency;

	@DatabaseField(columnName = "amoout")
	public Long amountOut;

	@DatabaseField(columnName = "amooutc")
	public String amountOutCurrency;

	@DatabaseField(columnName = "amodis")
	public Long amountDiscount;

	@DatabaseField(columnName = "amodisc")
	public String amountDiscountCurrency;

	@DatabaseField(columnName = "iss")
	public Date issueDate;

	@DatabaseField(columnName = "due")
	public Date dueDate;

	@DatabaseField(columnName = "duedis")
	public Date dueDiscountDate;

	@DatabaseField(columnName = "acnm")
	public String accountName;

	@DatabaseField(columnName = "doc")
	public String document;

	/**
	 * InvoiceMapper packs the optional active state here: 3 means active, 2 inactive and 0
	 * unknown.
	 */
	@DatabaseField(columnName = "fl")
	public long flags;

	/**
	 * Both collections load together with the invoice and are ordered by their ix column.
	 */
	@ForeignCollectionField(eager = true, orderColumnName = "ix")
	public Collection<IvacItemEntity> items;

	@ForeignCollectionField(eager = true, orderColumnName = "ix")
	public Collection<InvoicePayment> payments;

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
