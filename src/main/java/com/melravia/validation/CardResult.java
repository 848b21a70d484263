/*
 * Card validation result: a CardError code, or none for VALID. DefaultCardValidator uses the list
 * constructor to attach allowed CVV lengths and the min/max constructor to attach length bounds.
 */
package com.melravia.validation;

import java.util.List;

public class CardResult extends BaseResult<CardResult.CardError>
{
    /**
     * Shared no-error instance; its isNull() is true.
     */
    public static final CardResult VALID = new CardResult(null);

    public CardResult(CardError value)
    {
        super(value);
    }

    public CardResult(CardError value, List<?> cvvLengths)
    {
        super(value, cvvLengths);
    }

    public CardResult(CardError value, Integer min, Integer max)
    {
        super(value, min, max);
    }

    public enum CardError
    {
        TYPE_UNKNOWN,
        NICKNAME_LENGTH,
        NICKNAME_FORMAT,
        NAME_LENGTH,
        NAME_FORMAT,
        NUMBER_LENGTH,
        NUMBER_FORMAT,
        NUMBER_CHECKSUM,
        EXPIRY_MISSING,
        EXPIRY_FORMAT,
        EXPIRY_LATE,
        CVV_LENGTH,
        CVV_FORMAT
    }
}
