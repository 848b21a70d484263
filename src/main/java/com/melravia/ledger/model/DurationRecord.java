package com.melravia.ledger.model;

import com.melravia.model.Value;

/**
 * Stores a duration.
 */
public class DurationRecord extends Binding<org.joda.time.Duration, Value<org.joda.time.Duration>> {
}
