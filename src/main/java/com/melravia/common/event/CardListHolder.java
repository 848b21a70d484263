/*
 * Holds the PaymentDetails collection reference passed to the constructor, without copying it, and
 * declares no getter.
 */
package com.melravia.common.event;

import com.melravia.payment.model.PaymentDetails;

import java.util.Collection;

/**
 * Payment details collection holder
 */
public class CardListHolder {

    private Collection<PaymentDetails> cards;

    public CardListHolder(Collection<PaymentDetails> cards) {
        this.cards = cards;
    }

}
