/*
 * Card validation contract: convert a payment method to a CardResult, and map a card number to its
 * type.
 */
package com.melravia.validation;

import com.melravia.model.PaymentMethod;
import com.melravia.model.PaymentMethod.CardType;

public interface CardValidator extends Converter<PaymentMethod, CardResult>
{
    public CardType detectType(String number);
}
