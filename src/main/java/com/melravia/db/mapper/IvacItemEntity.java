/*
 * ORMLite mapping of the ivai table: one named value row, owned by an Invoice through the foreign
 * iid column, with ix giving its position.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Request field definition.
 */
@DatabaseTable(tableName = "ivai")
public class IvacItemEntity implements Identifiable
{
    /** Artificial identifier. */
    @DatabaseField(columnName = "_id", generatedId = true)
    Long id;
    /** Aggregate root reference */
    @DatabaseField(columnName = "iid", foreign = true)
    Invoice owner;
    /** Field unique ordering. */
    @DatabaseField(columnName = "ix")
    Integer index;

    @DatabaseField(columnName = "nm")
    String name;
    /** Field value literal representation. */
    @DatabaseField(columnName = "vl")
    String value;

    @Override
    public Object readId() {
        return getId();
    }

    /**
     * writeId takes Object through the raw Identifiable and casts it, so only a Long or null is
     * accepted.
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
