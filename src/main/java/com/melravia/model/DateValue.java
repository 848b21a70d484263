package com.melravia.model;

import org.joda.a.h;

/**
 * A value that wraps an h instance; a Long argument is converted through h.b.
 */
public class DateValue extends Value<h> {

    public DateValue(h detail) {
        setValue(detail);
    }

    public DateValue(Long detail) {
        this(h.b(detail));
    }

    @Override
    public int compareTo(Value<h> other) {
        return compareToValue(other);
    }

    /**
     * Ordering and sign checks use the h instance's own c methods.
     */
    public int compareToValue(Value<h> other) {
        return getValue().c(other.getValue());
    }

    @Override
    public boolean isNegative() {
        return getValue().c() < 0;
    }

    @Override
    public boolean isZero() {
        return getValue().c() == 0;
    }
}
