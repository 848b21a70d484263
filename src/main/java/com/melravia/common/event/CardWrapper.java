/*
 * Carries one PaymentDetails value set at construction and returned unchanged by getCard; the
 * field is never reassigned.
 */
package com.melravia.common.event;

import com.melravia.payment.model.PaymentDetails;

/**
 * Payment details wrapper
 */
public class CardWrapper {

    private PaymentDetails card;

    public CardWrapper(PaymentDetails card) {
        this.card = card;
    }

    public PaymentDetails getCard() {
        return card;
    }

}
