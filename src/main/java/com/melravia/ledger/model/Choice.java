/*
 * A named list of string values with an optional note, built by chaining with-methods that each
 * return the same instance.
 */
package com.melravia.ledger.model;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import java.util.List;

public class Choice {
    private List<String> values = Lists.newArrayList();
    private String name;
    private String note;

    public Choice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a Guava immutable snapshot, so values added later do not appear in a list already
     * handed out, and callers cannot change the internal list through it.
     */
    public List<String> getValues() {
        return ImmutableList.copyOf(values);
    }

    public void addValue(String value) {
        values.add(value);
    }

    public Choice withValue(String value) {
        addValue(value);
        return this;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Choice withNote(String note) {
        setNote(note);
        return this;
    }
}
