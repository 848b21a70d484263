package com.melravia.payment.model;

/**
 * One response message of a payment: its code, the field it refers to and the message text.
 */
public class BasketItem {
    private Integer code;
    private String field;
    private String unit;

    public BasketItem(Integer code, String field, String unit) {
        this.code = code;
        this.field = field;
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
