package com.melravia.ledger.model;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

/**
 * Adds a monetary value to a basic transaction item. A currency unit specifies
 * the unit of measure.
 */
public class MoneyItem extends Item {

    /**
     * The currency is kept apart from the amount, which sits in the shared numeric field as minor
     * units.
     */
    private CurrencyUnit currency;

    public CurrencyUnit getCurrency() {
        return currency;
    }

    public void setCurrency(CurrencyUnit currency) {
        this.currency = currency;
    }

    /**
     * Specifies the currency for the monetary amount.
     * 
     * @param currency A currency unit.
     * @return This object for method chaining.
     */
    public MoneyItem withCurrency(CurrencyUnit currency) {
        setCurrency(currency);
        return this;
    }

    /**
     * Combines the machine-frendly value and the known currency into a
     * monetary amount. The amount is assumed to represent a quantity of standard
     * fractional units.
     * 
     * @return A monetary amount, or null.
     */
    public Money getMoney() {
        // The stored number is read as minor units; for a currency with two decimals, 1250 gives
        // 12.50.
        Long data = getMinutes();
        CurrencyUnit unit = getCurrency();
        // Both parts are needed, so a value without a currency, or a currency without a value,
        // gives null.
        if(data == null || unit == null) return null;
        return Money.ofMinor(getCurrency(), data);
    }

    /**
     * Splits a monetary amount into a machine-friendly value and a currency
     * unit, and stores each of them in their respective properties.
     * 
     * @param money A monetary amount, or null.
     * @return This object for method-chaining.
     */
    public MoneyItem setMoney(Money money) {
        // Clears or sets both parts together so they never describe different amounts.
        setCurrency(money != null ? money.getCurrencyUnit() : null);
        // Stored as minor units; an amount of 12.50 in a two-decimal currency is stored as 1250.
        setMinutes(money != null ? money.getAmountMinor().longValue() : null);
        return this;
    }

    /**
     * Sets the initial status.
     * 
     * @param status An item status.
     * @return This object for method chaining.
     */
    public MoneyItem status(Status status) {
        setStatus(status);
        return this;
    }

    /**
     * Specifies whether this item contributes to the account balance or not.
     * 
     * @param flag True or false.
     * @return This object for chaining.
     */
    public MoneyItem flag(boolean flag) {
        setFlag(flag);
        return this;
    }

    /**
     * Sets the moment associated to this item.
     * 
     * @param instant An instant value.
     * @return This object for chaining.
     */
    public MoneyItem instant(org.joda.time.DateTime instant) {
        setInstant(instant);
        return this;
    }

    /**
     * Sets the text associated to this item.
     * 
     * @param text A short test.
     * @return This object for chaining.
     */
    public MoneyItem text(String text) {
        setText(text);
        return this;
    }
}
