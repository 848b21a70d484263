/*
 * Abstract holder for one value of type T, which subclasses order and classify by sign.
 */
package com.melravia.model;

import java.util.Objects;

public abstract class Value<T> implements Comparable<Value<T>> {
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // A null other is never equal, and two null wrapped values are equal to each other.
        if (other == null || !getClass().equals(other.getClass())) {
            return false;
        }

        @SuppressWarnings("unchecked")
        Value<T> that = (Value<T>) other;
        // Equality requires the same concrete class, so a MoneyValue never equals a DateValue. Two
        // MoneyValues wrapping equal amounts are equal and, through hashCode below, share a hash.
        return Objects.equals(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getValue());
    }

    public abstract boolean isNegative();

    public abstract boolean isZero();

    public boolean isLessThan(Value<T> that) {
        // Ordering comes from the subclass's compareTo, so when two values compare equal both
        // isLessThan and isGreaterThan return false.
        return this.compareTo(that) < 0;
    }

    public boolean isGreaterThan(Value<T> that) {
        return this.compareTo(that) > 0;
    }
}
