package com.melravia.ledger.model;

/**
 * Groups whose value is the sum of the durations held by their TimeItem members; the group has no
 * name.
 */
public class DurationSum extends ItemGroup<Object, Object> {

    /**
     * Obtains the wrapped value from the inner calculation.
     */
    @Override
    public Object value() {
        return total();
    }

    /**
     * Obtains a sum of time durations.
     * 
     * @return The total sum, never null.
     */
    public org.joda.time.Duration total() {
        // The sum starts at zero, so an empty group or one whose items carry no duration still
        // yields a non-null total.
        org.joda.time.Duration total = org.joda.time.Duration.millis(0L);
        for(TimeItem item : itemsOfClass(TimeItem.class)) {
            // Items without a stored numeric value are skipped rather than counted as zero.
            if(item.getDuration() == null) continue;
            total = total.plus(item.getDuration());
        }
        return total;
    }

    /**
     * Creates a group without a name.
     */
    protected DurationSum() {
        super(null);
    }
}
