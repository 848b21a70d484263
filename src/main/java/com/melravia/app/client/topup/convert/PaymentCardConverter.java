/*
 * Turns a service payment card into a new Bill that carries only the card type, looked up from the
 * card's type string by CardType.fromName; no other card field is copied.
 */
package com.melravia.app.client.topup.convert;

import com.melravia.app.client.topup.model.TopupServicePaymentCard;
import com.melravia.model.Bill;
import com.melravia.model.PaymentMethod.CardType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentCardConverter extends AbstractConverter<TopupServicePaymentCard, Bill> {

    private static final Logger logger = LoggerFactory.getLogger(PaymentCardConverter.class);

    @Override
    public Bill convert(TopupServicePaymentCard result) {
        Bill bill = new Bill();
        bill.setCardType(CardType.fromName(result.getType()));
        return bill;
    }

}
