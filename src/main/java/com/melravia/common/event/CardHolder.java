/*
 * Stores one PaymentDetails value given to the constructor; the class declares no getter for it.
 */
package com.melravia.common.event;

import com.melravia.payment.model.PaymentDetails;

/**
 * Payment details holder
 */
public class CardHolder {

    private PaymentDetails card;

    public CardHolder(PaymentDetails card) {
        this.card = card;
    }

}
