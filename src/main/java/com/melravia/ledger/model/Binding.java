package com.melravia.ledger.model;

import com.melravia.model.Value;
import java.util.List;

/**
 * Holds up to four named values and a list of items, all null until set; a binding counts as
 * active in PaymentMethod once its last value is set.
 */
public abstract class Binding<T, P extends Value<T>> {
    private P first;
    private P second;
    private P third;
    private P last;
    private List<P> items;

    public P getFirst() {
        return first;
    }

    public void setFirst(P first) {
        this.first = first;
    }

    public Binding<T, P> withFirst(P first) {
        setFirst(first);
        return this;
    }

    public P getSecond() {
        return second;
    }

    public void setSecond(P second) {
        this.second = second;
    }

    public P getThird() {
        return third;
    }

    public void setThird(P third) {
        this.third = third;
    }

    public Binding<T, P> withSecond(P second) {
        setSecond(second);
        return this;
    }

    public Binding<T, P> withThird(P third) {
        setThird(third);
        return this;
    }

    public List<P> getItems() {
        return items;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list are shared.
     */
    public void setItems(List<P> items) {
        this.items = items;
    }

    public Binding<T, P> withItems(List<P> items) {
        setItems(items);
        return this;
    }

    public P getLast() {
        return last;
    }

    public void setLast(P last) {
        this.last = last;
    }

    public Binding<T, P> withLast(P last) {
        setLast(last);
        return this;
    }
}
