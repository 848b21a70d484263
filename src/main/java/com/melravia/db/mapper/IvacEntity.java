/*
 * ORMLite mapping of the ivac table for one stored set of request parameters, whose field rows
 * load eagerly sorted by their ix column. IvacMapper converts it to and from RequestParams.
 */
package com.melravia.db.mapper;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.Date;

/**
 * Stored request parameters.
 */
@DatabaseTable(tableName = "ivac")
public class IvacEntity implements Identifiable {
    /** Internal generated identifier. */
    @DatabaseField(columnName = "_id", generatedId = true)
    public Long id;
    /** Unique external identifier. */
    @DatabaseField(columnName = "id", unique = true)
    public String externalId;
    /** Initial creation date. */
    @DatabaseField(columnName = "crd")
    public Date createdAt;
    /** Last modified datetime. */
    @DatabaseField(columnName = "upd")
    public Date updatedAt;
    /** Parameters in stored order. */
    @ForeignCollectionField(eager = true, orderColumnName = "ix")
    public Collection<IvacFieldEntity> fields;

    /**
     * IvacMapper maps this to and from the RequestParams source.
     */
    @DatabaseField(columnName = "bid")
    public String bankId;

    @Override
    public Object readId() {
        return getId();
    }

    /**
     * The raw Identifiable hands in Object, so a value that is not a Long or null throws
     * ClassCastException.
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
