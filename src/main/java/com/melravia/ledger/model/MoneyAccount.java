package com.melravia.ledger.model;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

/**
 * Stores a set of monetary amounts with status values.
 */
public class MoneyAccount extends ItemGroup<Object, Object> {


    /**
     * Obtains the net amount from the inner calculation.
     */
    @Override
    public Object value() {
        // Uses the total of all counted items, ignoring status, so null comes back when no
        // currency or no counted amount is found.
        return totalMoney();
    }

    /**
     * Pass the name to the superclass constructor.
     */
    public MoneyAccount(String name) {
        // The name may be null; it is also used as the registry key when the group is registered.
        super(name);
    }

    /**
     * Find the first non-null currency in the group.
     * 
     * @return A currency unit or null.
     */
    public CurrencyUnit findCurrency() {
        // Checks the items in list order, so the first MoneyItem with a currency sets the unit for
        // every total.
        for(Item item : getItems()) {
            if(!(item instanceof MoneyItem)) continue;
            MoneyItem money = (MoneyItem) item;
            if(money.getCurrency() == null) continue;
            return money.getCurrency();
        }
        return null;
    }

    /**
     * Calculates the total amount for all the items in the group for which the
     * will-count flag has been enabled.
     * 
     * @return A monetary amount, or null.
     */
    public Money totalMoney() {
        // Without a currency no sum can be built, so a group with no currency-bearing item yields
        // null.
        CurrencyUnit currency = findCurrency();
        if(currency == null) return null;
        // Item type is matched exactly by class, so subclasses of MoneyItem are left out of the
        // total.
        Iterable<? extends Item> iterable =
                com.google.common.collect.Iterables.filter(itemsOfType(MoneyItem.class),
                        // Filter for items by the will-count flag.
                        new com.google.common.base.Predicate<Item>() {
                            @Override
                            public boolean apply(Item input) {
                                // Only items flagged to count and holding both a value and a
                                // currency take part.
                                return input.isFlag() && ((MoneyItem) input).getMoney() != null;
                            }
                        });
        // Transform the set of monetary items into a list of monetary amounts.
        Iterable<Money> monetaryAmounts =
                com.google.common.collect.Iterables.transform(iterable, new com.google.common.base.Function<Item, Money>() {
                    @Override
                    public Money apply(Item input) {
                        return ((MoneyItem) input).getMoney();
                    }
                });
        // Money.total needs at least one amount, so an empty selection returns null before the sum
        // is formed.
        if(com.google.common.collect.Lists.newArrayList(monetaryAmounts).size() == 0) return null;
        // Summing fails if an amount has a currency different from the first one found.
        return Money.total(currency, monetaryAmounts);
    }

    /**
     * Calculates the total amount for the items in the group for which the
     * will-count and available-status flags have been enabled.
     * 
     * @return A monetary amount, or null.
     */
    public Money totalAvailable() {
        // Same steps as totalMoney, but limited to items whose status is in ALL_STATUSES, which
        // holds only AVAILABLE.
        CurrencyUnit currency = findCurrency();
        if(currency == null) return null;
        Iterable<? extends Item> iterable =
                com.google.common.collect.Iterables.filter(itemsWithStatusesOfType(Item.ALL_STATUSES, MoneyItem.class),
                        new com.google.common.base.Predicate<Item>() {
                            @Override
                            public boolean apply(Item input) {
                                return input.isFlag() && ((MoneyItem) input).getMoney() != null;
                            }
                        });
        Iterable<Money> monetaryAmounts =
                com.google.common.collect.Iterables.transform(iterable, new com.google.common.base.Function<Item, Money>() {
                    @Override
                    public Money apply(Item input) {
                        return ((MoneyItem) input).getMoney();
                    }
                });
        if(com.google.common.collect.Lists.newArrayList(monetaryAmounts).size() == 0) return null;
        return Money.total(currency, monetaryAmounts);
    }

    /**
     * Calculates the total amount for the items in the group for which the
     * will-count and pending-status flags have been enabled.
     * 
     * @return A monetary amount, or null.
     */
    public Money totalPending() {
        // Same steps as totalMoney, but limited to PENDING or UNCONFIRMED items.
        CurrencyUnit currency = findCurrency();
        if(currency == null) return null;
        Iterable<? extends Item> iterable =
                com.google.common.collect.Iterables.filter(itemsWithStatusesOfType(Item.PENDING_STATUSES, MoneyItem.class),
                        new com.google.common.base.Predicate<Item>() {
                            @Override
                            public boolean apply(Item input) {
                                return input.isFlag() && ((MoneyItem) input).getMoney() != null;
                            }
                        });
        Iterable<Money> monetaryAmounts =
                com.google.common.collect.Iterables.transform(iterable, new com.google.common.base.Function<Item, Money>() {
                    @Override
                    public Money apply(Item input) {
                        return ((MoneyItem) input).getMoney();
                    }
                });
        if(com.google.common.collect.Lists.newArrayList(monetaryAmounts).size() == 0) return null;
        return Money.total(currency, monetaryAmounts);
    }

    /**
     * Adds an item and returns this object for method chaining.
     * 
     * @param item A money item.
     * @return This object.
     */
    public MoneyAccount add2(MoneyItem item) {
        // No check on type, duplicates or null; the item goes straight into the shared list.
        getItems().add(item);
        return this;
    }
}
