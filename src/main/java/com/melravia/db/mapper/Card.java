/*
 * Maps one stored payment card row for the ORM: the brand code, the name, the masked number and an
 * encoded text value in the expiryDate column. readId and writeId expose the generated row id
 * through Identifiable.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "cc")
public class Card implements Identifiable {

	/**
	 * The database assigns this id on insert. writeId casts its argument to Long, so any other id
	 * type throws ClassCastException.
	 */
	@DatabaseField(canBeNull = false, columnName = "id", generatedId = true)
	Long rowId;
	
	@DatabaseField(canBeNull = false, columnName = "nn")
	String name;
	
	@DatabaseField(canBeNull = false, columnName = "tp")
	Integer type;
	
	@DatabaseField(canBeNull = true, columnName = "nm")
	String number;
	
	/**
	 * CardMapper stores the codec-encoded "holder;month;year;token" text here, not a plain date.
	 */
	@DatabaseField(canBeNull = true, columnName = "dt")
	String expiryDate;

	@DatabaseField(columnName = "fl")
	int flags;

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

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setType(Integer type) {
		this.type = type;
	}
	
	public String getNumber() {
		return number;
	}
	
	public void setNumber(String number) {
		this.number = number;
	}
	
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}
	
	public String getExpiryDate() {  
		return expiryDate;
	}
	
}
