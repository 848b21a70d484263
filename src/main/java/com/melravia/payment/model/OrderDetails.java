package com.melravia.payment.model;

import com.melravia.model.Payment;

/**
 * A recorded invoice payment. The four keys hold the invoice code, the biller id, the link id and
 * the id of the server's charge; enabled marks an ignored invoice rather than a payment.
 */
public class OrderDetails extends Payment {
    private String first;
    private String second;
    private String third;
    private String fourth;
    private boolean enabled;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public String getFourth() {
        return fourth;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
