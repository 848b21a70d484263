/*
 * Holds a bill's amount and card type, with a Long id that the Identifiable methods read and
 * write.
 */
package com.melravia.model;

import com.melravia.db.mapper.Identifiable;

public class Bill implements Identifiable {

    private Long billId;
    /**
     * A primitive long, so unlike the id it has no null state and starts at 0.
     */
    private long billAmount;
    private PaymentMethod.CardType cardType;

    @Override
    public Object readId() {
        return getBillId();
    }

    @Override
    public void writeId(Object id) {
        // The cast accepts only a Long or null; any other id type throws ClassCastException.
        setBillId((Long) id);
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public long getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(long billAmount) {
        this.billAmount = billAmount;
    }

    public PaymentMethod.CardType getCardType() {
        return cardType;
    }

    public void setCardType(PaymentMethod.CardType cardType) {
        this.cardType = cardType;
    }
}
