package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.melravia.util.BitFlags;

import java.util.Collection;
import java.util.Date;

/**
 * Aggregate root for verification record.
 */
@DatabaseTable(tableName = "ivb")
public class VerificationEntity implements Identifiable {
    /** Artificial identifier. */
    @DatabaseField(columnName = "_id", generatedId = true)
    public Long id;
    /** External unique identification */
    @DatabaseField(columnName = "id", unique = true)
    public String externalId;
    /** First creation date. */
    @DatabaseField(columnName = "crd")
    public Date createdAt;
    /** Last update date. */
    @DatabaseField(columnName = "upd")
    public Date updatedAt;
    /** Bit 1 holds the first flag and bit 2 the second. */
    @DatabaseField(columnName = "fl")
    public long flags;
    /** Country code. */
    @DatabaseField(columnName = "co")
    public String country;
    /** Person's first names. */
    @DatabaseField(columnName = "nms")
    public String givenNames;
    /** Family last name. */
    @DatabaseField(columnName = "nml")
    public String familyNames;
    /** First line of address. */
    @DatabaseField(columnName = "ad1")
    public String address1;
    /** Second line of address. */
    @DatabaseField(columnName = "ad2")
    public String address2;
    /** City of placement. */
    @DatabaseField(columnName = "adc")
    public String addressCity;
    /** Postcode. */
    @DatabaseField(columnName = "adpc")
    public String addressPostcode;
    /** Contact email. */
    @DatabaseField(columnName = "em")
    public String email;
    /** Phone number. */
    @DatabaseField(columnName = "ph")
    public String phone;
    /** Form field definitions. */
    @ForeignCollectionField(eager = true, orderColumnName = "ix")
    public Collection<VerificationFieldEntity> fieldEntries;

    /**
     * Points loaded eagerly, ordered by their ix column.
     */
    @ForeignCollectionField(eager = true, orderColumnName = "ix")
    public Collection<VerificationPointEntity> points;

    /**
     * Stored language; mapped to the domain currency.
     */
    @DatabaseField(columnName = "lg")
    public String language;

    @Override
    public Object readId() {
        return getId();
    }

    /**
     * Only Long or null; other types throw ClassCastException.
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

    /**
     * Bit 1 of flags.
     */
    public boolean isFirstFlag() {
        return BitFlags.hasFlag(flags, 1L);
    }

    /**
     * Changes bit 1 only and leaves the other bits as they are.
     */
    public void setFirstFlag(boolean enabled) {
        this.flags = BitFlags.withFlag(flags, 1L, enabled);
    }

    /**
     * Bit 2 of flags.
     */
    public boolean isSecondFlag() {
        return BitFlags.hasFlag(flags, 2L);
    }

    /**
     * Changes bit 2 only and leaves the other bits as they are.
     */
    public void setSecondFlag(boolean enabled) {
        this.flags = BitFlags.withFlag(flags, 2L, enabled);
    }
}
