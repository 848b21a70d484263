/*
 * ORMLite mapping of the ba table, filled and read by BalanceMapper, with a generated id. value,
 * available, pending and unconfirmed hold AUD minor units or epoch millis depending on the
 * product, and holdLimit holds epoch millis.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ba")
public class BalanceRecord {
	@DatabaseField(generatedId = true, columnName = "_id")
	public Long id;
	@DatabaseField(columnName = "ac")
	public Long accountId;
	@DatabaseField(columnName = "bi")
	public String productName;
	@DatabaseField(canBeNull = true, columnName = "vl")
	public Long value;
	@DatabaseField(canBeNull = true, columnName = "av")
	public Long available;
	@DatabaseField(canBeNull = true, columnName = "pe")
	public Long pending;
	@DatabaseField(canBeNull = true, columnName = "pu")
	public Long unconfirmed;
	@DatabaseField(canBeNull = true, columnName = "pux")
	public Long holdLimit;
	@DatabaseField(canBeNull = true, columnName = "put")
	public String holdReason;
}
