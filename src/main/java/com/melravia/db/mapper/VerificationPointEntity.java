/*
 * One point row of the ivbpt table. It is tied to its VerificationEntity through the foreign bid
 * column and ordered by ix.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Point of a verification record.
 */
@DatabaseTable(tableName = "ivbpt")
public class VerificationPointEntity implements Identifiable {
    /** Artificial identifier. */
    @DatabaseField(columnName = "_id", generatedId = true)
    Long id;
    /** Aggregate root reference */
    @DatabaseField(columnName = "bid", foreign = true)
    VerificationEntity owner;
    /** Field unique ordering. */
    @DatabaseField(columnName = "ix")
    Integer index;

    /**
     * VerificationMapper maps pointId, name, description and percent to a ContactInfo's line1,
     * line2, city and postcode.
     */
    @DatabaseField(columnName = "ptid")
    String pointId;

    @DatabaseField(columnName = "nm")
    String name;
    /** Additional info. */
    @DatabaseField(columnName = "de")
    String description;

    /**
     * Stored as text, not as a number.
     */
    @DatabaseField(columnName = "spct")
    String percent;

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
        this.id = value;
    }
}
