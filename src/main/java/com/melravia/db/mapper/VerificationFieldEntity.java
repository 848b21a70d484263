package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Typed field of a verification record.
 */
@DatabaseTable(tableName = "ivbclf")
public class VerificationFieldEntity implements Identifiable {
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
     * Field identifier; loaded as the typed field name.
     */
    @DatabaseField(columnName = "fid")
    String fieldId;

    /**
     * Holds the field value, not a label; the mapper writes the value here.
     */
    @DatabaseField(columnName = "nm")
    String name;
    /** Value type name, "String" or "Number". */
    @DatabaseField(columnName = "vlty")
    String valueType;

    /**
     * writeId casts to Long; other types throw ClassCastException.
     */
    @Override
    public Object readId() {
        return getId();
    }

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
