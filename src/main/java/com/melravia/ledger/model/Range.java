/*
 * An integer range with min, max, mode flags and a label, set through setters or chained
 * with-methods.
 */
package com.melravia.ledger.model;

public class Range {
    private String label;
    private int min;
    private int max;
    private int mode;

    /**
     * Starts at min 0, max 100 and mode 3. Property's getMinLength, getMaxLength and getFlags
     * return these same values when a property has no rules, so no rules and one default Range
     * give the same result.
     */
    public Range() {
        min = 0;
        max = 100;
        mode = 3;
    }

    /**
     * Mode flags of this range, 3 by default.
     *
     * @return The mode flags of the range
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Range withMode(int mode) {
        setMode(mode);
        return this;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public Range withMin(int min) {
        setMin(min);
        return this;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public Range withMax(int max) {
        setMax(max);
        return this;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Range withLabel(String label) {
        setLabel(label);
        return this;
    }
}
