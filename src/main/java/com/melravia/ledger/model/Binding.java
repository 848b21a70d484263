package com.melravia.ledger.model;

import com.melravia.model.Value;
import java.util.List;

/**
 * Holds the bounds of a value (min, max, increment, default) and a list of allowed values, all
 * null until set; a binding counts as active in PaymentMethod once its default value is set.
 */
public abstract class Binding<T, P extends Value<T>> {
    private P min;
    private P max;
    private P increment;
    private P defaultValue;
    private List<P> values;

    public P getMin() {
        return min;
    }

    public void setMin(P min) {
        this.min = min;
    }

    public Binding<T, P> withMin(P min) {
        setMin(min);
        return this;
    }

    public P getMax() {
        return max;
    }

    public void setMax(P max) {
        this.max = max;
    }

    public P getIncrement() {
        return increment;
    }

    public void setIncrement(P increment) {
        this.increment = increment;
    }

    public Binding<T, P> withMax(P max) {
        setMax(max);
        return this;
    }

    public Binding<T, P> withIncrement(P increment) {
        setIncrement(increment);
        return this;
    }

    public List<P> getValues() {
        return values;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list are shared.
     */
    public void setValues(List<P> values) {
        this.values = values;
    }

    public Binding<T, P> withValues(List<P> values) {
        setValues(values);
        return this;
    }

    public P getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(P defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Binding<T, P> withDefaultValue(P defaultValue) {
        setDefaultValue(defaultValue);
        return this;
    }
}
