package com.melravia.ledger.model;

import java.util.Iterator;

/**
 * Combines an instant with a duration to reference a generic time period. The generic approach is
 * based on an item group.
 */
public class Period extends ItemGroup<Object, Object> {

    /**
     * Obtains the wrapped value from the inner calculation.
     */
    @Override
    public Object value() {
        // The value of this group is its end instant, which is null when no InstantItem is
        // present.
        return latestInstant();
    }

    /**
     * Pass the name value to the parent class constructor.
     * 
     * @param name A brief name for the schedule group (optional).
     */
    public Period(String name) {
        // The name is optional and may be null.
        super(name);
    }

    /**
     * Obtains the instant that corresponds to the end of the schedule.
     * 
     * @return An instant, or null if it has not been set.
     */
    public org.joda.time.DateTime latestInstant() {
        // Extract the begin instant and finish immediately on a null value.
        InstantItem begin = (InstantItem) com.google.common.collect.Iterables.getFirst(itemsOfClass(InstantItem.class), (Object) null);
        // Only the first InstantItem, in list order, serves as the start; any others are ignored
        // here.
        if(begin == null) return null;
        org.joda.time.DateTime instant = begin.getInstantValue();
        // Extract the individual instants and the total duration and correct
        // the reference instant.
        for(TimeItem item : itemsOfClass(TimeItem.class)) {
            if(item.getDuration() == null) continue;
            // A start item with no stored value falls back to the current moment as soon as a
            // duration needs to be added.
            if(instant == null) instant = org.joda.time.DateTime.now();
            instant = instant.plus(item.getDuration());
        }
        // With no durations, the start instant comes back unchanged, and it may be null.
        return instant;
    }

    /**
     * Obtains the instant that corresponds to the beginning of the schedule.
     * 
     * @return An instant, or null if it has not been set.
     */
    public org.joda.time.DateTime earliestInstant() {
        // Only AVAILABLE items of the exact class are taken into account for both instants and
        // durations.
        org.joda.time.DateTime instant = null;
        // Extract the individual instants.
        for(Iterator iterator = itemsWithStatusesOfClass(Item.ALL_STATUSES, InstantItem.class).iterator(); iterator.hasNext();) {
            InstantItem item = (InstantItem) iterator.next();
            if(item.getInstantValue() == null) continue;
            // The first non-null instant seeds the search, and later items replace it when the
            // comparison holds.
            if(instant == null) instant = item.getInstantValue();
            else if(instant.isAfter(item.getInstantValue())) instant = item.getInstantValue();
        }
        // Adjust the instant by each of the durations.
        for(TimeItem item : itemsWithStatusesOfClass(Item.ALL_STATUSES, TimeItem.class)) {
            if(item.getDuration() == null) continue;
            // With no instant found, durations cannot move anything and the result stays null.
            if(instant == null) instant = null;
            else instant = instant.plus(item.getDuration());
        }
        return instant;
    }

    /**
     * Obtains the sum of the durations of the pending items in the schedule.
     * 
     * @return An duration value, or null if it has not been set.
     */
    public org.joda.time.Duration totalDuration() {
        // Stays null when no pending item carries a duration, so callers must tell "none" apart
        // from zero.
        org.joda.time.Duration duration = null;
        // Add up individual durations.
        for(Iterator iterator = itemsWithStatusesOfClass(Item.PENDING_STATUSES, TimeItem.class).iterator(); iterator.hasNext();) {
            TimeItem item = (TimeItem) iterator.next();
            if(item.getDuration() == null) continue;
            // The first duration found seeds the sum, and the rest are added to it.
            if(duration == null) duration = item.getDuration();
            else duration = duration.plus(item.getDuration());
        }
        return duration;
    }

    /**
     * Adds a new instant item to the collection and return the object for method chaining. The item
     * will specify the starting instant for the period.
     * 
     * @param beginInstant An instant item.
     * @return This object.
     */
    public Period addInstant(InstantItem beginInstant) {
        // Added without checks; only the first InstantItem in the list is used by latestInstant.
        getItems().add(beginInstant);
        return this;
    }

    /**
     * Adds a new time duration to the collection and return the object for method chaining. The
     * duration specifies an extension of time relative to an instant.
     * 
     * @param duration A duration item.
     * @return This object.
     */
    public Period addDuration(TimeItem duration) {
        getItems().add(duration);
        return this;
    }
}
