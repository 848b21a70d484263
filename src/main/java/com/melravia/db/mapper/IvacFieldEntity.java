/*
 * One parameter row of the ivacf table. It is tied to its IvacEntity through the foreign bid
 * column and ordered within it by ix.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Request field common definition.
 */
@DatabaseTable(tableName = "ivacf")
public class IvacFieldEntity implements Identifiable {
    /** Artificial identifier. */
    @DatabaseField(columnName = "_id", generatedId = true)
    Long id;
    /** Aggregate root reference */
    @DatabaseField(columnName = "bid", foreign = true)
    IvacEntity owner;
    /** Field unique ordering. */
    @DatabaseField(columnName = "ix")
    Integer index;

    /**
     * Parameter name, used by IvacMapper as the key in the params map.
     */
    @DatabaseField(columnName = "fid")
    String fieldId;

    @DatabaseField(columnName = "nm")
    String name;
    /** Field value literal representation. */
    @DatabaseField(columnName = "vl")
    String value;

    @Override
    public Object readId() {
        return getId();
    }

    @Override
    public void writeId(Object value) {
        // The raw Identifiable passes Object, so anything but a Long or null throws
        // ClassCastException.
        setId((Long) value);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long value) {
        this.id = value;
    }
}
