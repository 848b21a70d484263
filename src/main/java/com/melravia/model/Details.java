/*
 * Plain mutable holder for six text fields and a count, with no behaviour beyond getters and
 * setters. Setters store their argument as given, with no trimming, validation or null check.
 */
package com.melravia.model;

public class Details {

    private String code;
    private String label;
    private String reference;
    private String note;
    private String extra;
    private String subtitle;
    /**
     * Defaults to 0 when never set, while every text field above defaults to null; a caller cannot
     * tell an unset count from a real zero.
     */
    private int count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
