package com.melravia.payment.model;

/**
 * Four text lines of a biller; the mappers fill them by position (payment type id, name,
 * description and surcharge).
 */
public class ContactInfo {
    private String line1;
    private String line2;
    private String city;
    private String postcode;

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }
}
