package com.melravia.payment.model;

/**
 * A name and value pair shown under an invoice.
 */
public class AdditionalInfo {
    private String name;
    private String value;

    public AdditionalInfo() {
    }

    public AdditionalInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
