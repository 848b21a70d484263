/*
 * Holds one stored login pair for the ORM, tied to an InstrumentEntity row, with codec-encoded
 * username and password text.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "lc")
public class Credentials {

	@DatabaseField(columnName = "ac", foreign = true, foreignAutoRefresh = true)
	InstrumentEntity account;

	@DatabaseField(canBeNull = true, columnName = "un")
	public String username;

	@DatabaseField(canBeNull = true, columnName = "ps")
	public String password;
}
