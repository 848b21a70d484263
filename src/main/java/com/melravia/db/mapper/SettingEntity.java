/*
 * ORMLite mapping of the ar table for one keyed pair of boolean flags packed into an int. Its id
 * is a plain id column, not generated, so it must be set before create.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Limit entity.
 */
@DatabaseTable(tableName = "ar")
public class SettingEntity implements Identifiable {
    /** Identifier. */
    @DatabaseField(columnName = "_id", id = true)
    Long id;
    @DatabaseField(canBeNull = true, columnName = "ke")
    String key;
    /** Bit 1 holds the first flag and bit 2 the second. */
    @DatabaseField(canBeNull = false, columnName = "up")
    int flags;

    @Override
    public Object readId() {
        return getId();
    }

    /**
     * The raw Identifiable passes Object, so a non-Long value throws ClassCastException.
     */
    @Override
    public void writeId(Object value) {
        setId((Long) value);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long value) {
        id = value;
    }
}
