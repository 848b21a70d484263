/*
 * Maps one stored row that ties an account id to a type code for the ORM. The database generates
 * rowId on insert, and readId and writeId expose it through Identifiable.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "spc")
public class SpecialPayment implements Identifiable {

	@DatabaseField(canBeNull = false, columnName = "id", generatedId = true)
	Long rowId;

	@DatabaseField(canBeNull = false, columnName = "ac")
	Long accountId;

	/**
	 * accountId and type are both non-null columns, so each must be set before insert.
	 */
	@DatabaseField(canBeNull = false, columnName = "tp")
	Integer type;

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

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
