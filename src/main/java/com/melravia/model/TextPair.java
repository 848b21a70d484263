/*
 * Holds a primary and a secondary piece of text, with fluent setters that return the same
 * instance. copy() builds a new pair that refers to the same two CharSequence objects. clone()
 * returns that copy instead of calling Object.clone.
 */
package com.melravia.model;

public class TextPair {
    private CharSequence primary;
    private CharSequence secondary;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public CharSequence getPrimary() {
        return primary;
    }

    public void setPrimary(CharSequence primary) {
        this.primary = primary;
    }

    public TextPair withPrimary(CharSequence primary) {
        setPrimary(primary);
        return this;
    }

    public CharSequence getSecondary() {
        return secondary;
    }

    public void setSecondary(CharSequence secondary) {
        this.secondary = secondary;
    }

    public TextPair withSecondary(CharSequence secondary) {
        setSecondary(secondary);
        return this;
    }

    public TextPair copy() {
        return new TextPair()
                .withPrimary(primary)
                .withSecondary(secondary);
    }
}
