package com.melravia.ledger.model;

/**
 * <p>A generic item that stores an instant as its principal value, kept in the item's numeric
 * value.
 */
public class InstantItem extends Item {

    /**
     * Obtains the instant stored in this item.
     * 
     * @return An instant value, or null.
     */
    public org.joda.time.DateTime getInstantValue() {
        // The shared numeric field is read as the instant's milliseconds, despite the field's
        // name.
        Long minutes = getMinutes();
        if(minutes == null) return null;
        // Null stays null instead of being turned into the epoch.
        return new org.joda.time.DateTime(minutes);
    }

    /**
     * Sets the numeric value of the instant.
     * 
     * @param millis A number, or null.
     * @return This object for chaining.
     */
    public InstantItem setMillis(Long millis) {
        // Stores raw milliseconds in the shared field with no range check.
        setMinutes(millis);
        return this;
    }

    /**
     * Sets the instant to the specified date and time.
     * 
     * @param instant An instant value, or null.
     * @return This object for chaining.
     */
    public InstantItem setInstantValue(org.joda.time.DateTime instant) {
        // Passing null clears the stored value.
        return setMillis(instant != null ? Long.valueOf(instant.getMillis()) : null);
    }

    /**
     * Sets the initial status.
     * 
     * @param status An item status.
     * @return This object for chaining.
     */
    public InstantItem status(Status status) {
        setStatus(status);
        return this;
    }

    /**
     * Specifies whether this item contributes to the total or not.
     * 
     * @param flag True or false.
     * @return This object for chaining.
     */
    public InstantItem flag(boolean flag) {
        setFlag(flag);
        return this;
    }

    /**
     * Sets the moment associated to this item.
     * 
     * @param instant An instant value.
     * @return This object for chaining.
     */
    public InstantItem withInstant(org.joda.time.DateTime instant) {
        // This sets the item's separate timestamp, not the principal instant that setInstantValue
        // stores.
        setInstant(instant);
        return this;
    }

    /**
     * Sets the text associated to this item.
     * 
     * @param text A short test.
     * @return This object for chaining.
     */
    public InstantItem text(String text) {
        setText(text);
        return this;
    }
}
