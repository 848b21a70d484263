package com.melravia.model;

import org.joda.time.Duration;

/**
 * A value that wraps an Duration instance; a Long argument is converted through Duration.millis.
 */
public class DateValue extends Value<Duration> {

    public DateValue(Duration detail) {
        setValue(detail);
    }

    public DateValue(Long detail) {
        this(Duration.millis(detail));
    }

    @Override
    public int compareTo(Value<Duration> other) {
        return compareToValue(other);
    }

    /**
     * Ordering and sign checks use the Duration instance's own compareTo and getMillis methods.
     */
    public int compareToValue(Value<Duration> other) {
        return getValue().compareTo(other.getValue());
    }

    @Override
    public boolean isNegative() {
        return getValue().getMillis() < 0;
    }

    @Override
    public boolean isZero() {
        return getValue().getMillis() == 0;
    }
}
