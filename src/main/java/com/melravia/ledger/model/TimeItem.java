package com.melravia.ledger.model;

/**
 * <p>As an extension of an item, this class adds a duration stored in the item's numeric value.
 */
public class TimeItem extends Item {

    /**
     * Obtains the duration stored in this item.
     * 
     * @return A duration or null.
     */
    public org.joda.time.Duration getDuration() {
        // The duration is kept in the item's shared numeric field, which is also used by other
        // item types for their own values.
        Long minutes = getMinutes();
        if(minutes == null) return null;
        // A null stored value gives a null duration, never a zero one.
        return org.joda.time.Duration.millis(minutes.longValue());
    }
    
    /**
     * Sets the duration stored in this item.
     * 
     * @param duration A duration or null.
     * @return This object for chaining.
     */
    public TimeItem duration(org.joda.time.Duration duration) {
        // Passing null clears the stored value, so getDuration returns null afterwards.
        setMinutes(duration != null ? Long.valueOf(duration.getMillis()) : null);
        return this;
    }

    /**
     * Sets the initial status.
     * 
     * @param status An item status.
     * @return This object for chaining.
     */
    public TimeItem status(Status status) {
        setStatus(status);
        return this;
    }

    /**
     * Sets the moment associated to this item.
     * 
     * @param instant A moment to store.
     * @return This object for chaining.
     */
    public TimeItem instant(org.joda.time.DateTime instant) {
        setInstant(instant);
        return this;
    }

    /**
     * Specifies whether this item contributes to the total or not.
     * 
     * @param flag True or false.
     * @return This object for chaining.
     */
    public TimeItem flag(boolean flag) {
        setFlag(flag);
        return this;
    }

    /**
     * Sets the text associated to this item.
     * 
     * @param text A short test.
     * @return This object for chaining.
     */
    public TimeItem text(String text) {
        setText(text);
        return this;
    }
}
