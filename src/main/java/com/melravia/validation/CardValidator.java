package com.melravia.validation;

import com.melravia.core.model.PaymentMethod;
import com.melravia.core.model.PaymentMethod.CardType;

public interface CardValidator extends Converter<PaymentMethod, CardResult>
{
    public CardType detectType(String number);
}
