package com.melravia.ledger.model;

import com.melravia.model.Value;
import org.joda.money.Money;

/**
 * Stores a monetary amount.
 */
public class MoneyRecord extends Binding<Money, Value<Money>> {
}
