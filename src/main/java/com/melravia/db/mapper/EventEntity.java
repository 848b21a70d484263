/*
 * ORMLite mapping of the er table for one event row, which EventMapper copies to and from a
 * Schedule field for field.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored event record.
 */
@DatabaseTable(tableName = "er")
public class EventEntity {
    @DatabaseField(columnName = "ac")
    public Long accountId;
    /** Event type. */
    @DatabaseField(columnName = "ty")
    public int type;
    @DatabaseField(columnName = "wh")
    public int direction;
    /** Timestamp of event creation. */
    @DatabaseField(columnName = "tm")
    public Long timestamp;
    @DatabaseField(columnName = "me")
    public String message;
}
