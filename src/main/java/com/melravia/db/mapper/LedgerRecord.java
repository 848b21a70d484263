/*
 * ORMLite mapping of the bs table; account is a foreign key on column ac that ORMLite refreshes
 * when a row loads, and flags is a primitive long that is never null.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bs")
public class LedgerRecord {
	@DatabaseField(generatedId = true, columnName = "_id")
	public Long id;
	@DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "ac")
	InstrumentEntity account;
	@DatabaseField(columnName = "bi")
	public String name;
	@DatabaseField(canBeNull = true, columnName = "nt")
	public Long netAmount;
	@DatabaseField(canBeNull = true, columnName = "ta")
	public Long taxAmount;
	@DatabaseField(columnName = "fl")
	public long flags;
}
