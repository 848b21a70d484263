/*
 * Turns a list of Value objects into a spinner adapter: an AmountAdapter for money values or a
 * DaysAdapter for date values, each item labelled with a number. Every adapter it builds gets the
 * layout resources chosen at construction. The no-argument constructor uses the platform's simple
 * spinner layouts.
 */
package com.melravia.pay24.ui.topup.payment;

import android.content.Context;
import android.widget.SpinnerAdapter;

import com.google.common.base.Function;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;
import com.melravia.model.Value;

import java.util.List;

public class SpinnerAdapterFactory {

    private int layoutResource;
    private int dropDownResource;

    public SpinnerAdapterFactory() {
        this(android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
    }

    public SpinnerAdapterFactory(int layoutResource, int dropDownResource) {
        this.layoutResource = layoutResource;
        this.dropDownResource = dropDownResource;
    }

    /**
     * Returns null for a null or empty list, or when the first element is neither a MoneyValue nor
     * a DateValue. Items of another kind than the first map to null and are dropped by
     * Predicates.notNull(). For example, [money 10, date 30, money 25] gives AmountAdapter rows "$
     * 10" and "$ 25".
     */
    public SpinnerAdapter createAdapter(Context context, List<Value> items) {
        SpinnerAdapter adapter = null;
        // the kind of value in the list decides which adapter is built
        Value first = items != null ? Iterables.getFirst(items, (Value) null) : null;
        if (first instanceof MoneyValue) {
            Iterable<String> values = Iterables.filter(Iterables.transform(items, new Function<Value, String>() {
                @Override
                public String apply(Value item) {
                    if (!(item instanceof MoneyValue)) {
                        return null;
                    }
                    MoneyValue money = (MoneyValue) item;
                    // The label is String.valueOf of getAmountMajorLong(), and AmountAdapter adds
                    // the "$ " prefix.
                    return String.valueOf(money.getValue().getAmountMajorLong());
                }
            }), Predicates.notNull());
            // Lists.newArrayList copies the lazy Guava views, so the transform runs here, once per
            // item, rather than while the adapter is displayed.
            adapter = new AmountAdapter(context, layoutResource, dropDownResource, Lists.newArrayList(values));
        } else if (first instanceof DateValue) {
            Iterable<String> values = Iterables.filter(Iterables.transform(items, new Function<Value, String>() {
                @Override
                public String apply(Value item) {
                    if (!(item instanceof DateValue)) {
                        return null;
                    }
                    DateValue money = (DateValue) item;
                    // The label is String.valueOf of the value's getStandardDays() result, and DaysAdapter adds
                    // " days" to it.
                    return String.valueOf(money.getValue().getStandardDays());
                }
            }), Predicates.notNull());
            adapter = new DaysAdapter(context, layoutResource, dropDownResource, Lists.newArrayList(values));
        }
        return adapter;
    }

}
