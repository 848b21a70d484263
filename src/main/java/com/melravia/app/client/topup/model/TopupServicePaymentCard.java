package com.melravia.app.client.topup.model;

/**
 * A payment card as the top-up service sends and receives it; a stored card carries only the
 * stored flag.
 */
public class TopupServicePaymentCard {

    private boolean stored;

    private String name;

    private String type;

    private String number;

    private Integer expiryMonth;

    private Integer expiryYear;

    private String cvv;

    public void setStored(boolean stored) {
        this.stored = stored;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setExpiry(int month, int year) {
        this.expiryMonth = month;
        this.expiryYear = year;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

}
