/*
 * Pairs a payment card with a collection of extras for a purchase. The setters keep the passed
 * references, so later changes to that collection show through.
 */
package com.melravia.app.client.topup.model;

import java.util.Collection;

public class TopupServicePurchaseRequest {

    private TopupServicePaymentCard creditCard;

    private Collection<TopupServicePurchaseRequestExtra> extra;

    public TopupServicePaymentCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(TopupServicePaymentCard creditCard) {
        this.creditCard = creditCard;
    }

    public Collection<TopupServicePurchaseRequestExtra> getExtra() {
        return extra;
    }

    public void setExtra(Collection<TopupServicePurchaseRequestExtra> extra) {
        this.extra = extra;
    }

}
