/*
 * ORMLite mapping of the ac table for one saved payment-instrument profile. Its attribute records
 * and holders load eagerly as child collections, and InstrumentMapper converts it to and from
 * Account2. All times are held as epoch milliseconds.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

/**
 * Payment instrument saved profile.
 */
@DatabaseTable(tableName = "ac")
public class InstrumentEntity implements Identifiable {
    /** Internal entity identifier. */
    @DatabaseField(columnName = "_id", generatedId = true)
    Long id;
    @DatabaseField(canBeNull = true, columnName = "tk")
    String token;
    /** Human readable name if specified. */
    @DatabaseField(canBeNull = true, columnName = "nm")
    String name;
    /** Payment method catalog reference. */
    @DatabaseField(canBeNull = false, columnName = "pi")
    String instrumentId;
    /** Selected validation method. */
    @DatabaseField(canBeNull = false, columnName = "pm")
    String method;
    /** Initial creation of profile. */
    @DatabaseField(canBeNull = true, columnName = "ct")
    Long createdAt;
    /**
     * Epoch milliseconds; InstrumentMapper treats null, zero or negative as never used.
     */
    @DatabaseField(canBeNull = true, columnName = "lu")
    Long lastUsed;
    /** Last profile update. */
    @DatabaseField(canBeNull = true, columnName = "up")
    Long updatedAt;
    @DatabaseField(canBeNull = true, columnName = "cc")
    String clientId;
    /** Properties stored as key/value pairs separated by '/'. */
    @DatabaseField(canBeNull = true, columnName = "xt")
    String extra;
    /**
     * Eager, so reading a profile also loads its LedgerRecord rows; each one becomes a Lot keyed
     * by its name.
     */
    @ForeignCollectionField(eager = true)
    public Collection<LedgerRecord> attributes;
    /**
     * InstrumentMapper writes at most one holder and reads back only the first.
     */
    @ForeignCollectionField(eager = true)
    public Collection<Credentials> holders;

    @Override
    public Object readId() {
        return getId();
    }

    /**
     * Identifiable is used raw, so the value arrives as Object, and anything other than a Long or
     * null throws ClassCastException.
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
