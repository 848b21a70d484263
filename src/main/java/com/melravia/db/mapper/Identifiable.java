package com.melravia.db.mapper;

/**
 * Exposes method to retrieve and set entity identity.
 * @param <Id> identity type - usually long
 */
public interface Identifiable<Id> {
    /**
     * Getter for entity identity value.
     * @return identity, null if not yet generated
     */
    Id readId();

    /**
     * Setter for entity identity value.
     * @param id identity
     */
    void writeId(Id id);
}
