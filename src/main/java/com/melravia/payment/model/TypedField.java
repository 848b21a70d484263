package com.melravia.payment.model;

/**
 * One input field a biller asks for when an account is linked; the value is shown as the hint.
 */
public class TypedField {

    public enum FieldType {
        STRING,
        NUMBER,
        UNKNOWN
    }

    private String name;
    private String value;
    private FieldType fieldType;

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

    public FieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }
}
