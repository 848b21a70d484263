/*
 * Wraps a Joda Money amount as a Value. The Long constructor reads its argument as minor units of
 * Australian dollars, so 1250 becomes AUD 12.50.
 */
package com.melravia.model;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

public class MoneyValue extends Value<Money> {

    public MoneyValue(Money detail) {
        setValue(detail);
    }

    public MoneyValue(Long detail) {
        this(Money.ofMinor(CurrencyUnit.AUD, detail));
    }

    @Override
    public int compareTo(Value<Money> other) {
        return compareToValue(other);
    }

    public int compareToValue(Value<Money> other) {
        // Joda Money's compareTo throws when the two amounts use different currencies.
        return getValue().compareTo(other.getValue());
    }

    @Override
    public boolean isNegative() {
        return getValue().isNegative();
    }

    @Override
    public boolean isZero() {
        return getValue().isZero();
    }
}
