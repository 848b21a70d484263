/*
 * Maps a card number's first digits to a CardType by testing four anchored patterns in turn after
 * removing spaces.
 */
package com.melravia.util.parse;

import com.melravia.model.PaymentMethod.CardType;

import java.util.regex.Pattern;

/**
 * Detects the card brand from the leading digits of a card number; returns null when none matches.
 */
public class CardBrandDetector
{
    /**
     * Needs a 4 plus three more digits: "4111" matches, "41" gives null. The patterns start on
     * disjoint digits, so their order does not affect the result.
     */
    private static final Pattern visaPattern = Pattern.compile("^4[0-9]{3}?");
    private static final Pattern mastercardPattern = Pattern.compile("^5[1-5][0-9]{2}");
    private static final Pattern amexPattern = Pattern.compile("^3[47][0-9]{2}");
    private static final Pattern dinersPattern = Pattern.compile("^3(?:0[0-5]|[68][0-9])[0-9]");

    public static CardType detect(CharSequence cardNumberEdit)
    {
        // Only spaces are removed: "5105 1051" becomes "51051051", a Mastercard match.
        String cardNumber = cardNumberEdit.toString().replace(" ", "");

        if(visaPattern.matcher(cardNumber).find()) {
            return CardType.VISA;
        }
        else if(mastercardPattern.matcher(cardNumber).find()) {
            return CardType.MASTERCARD;
        }
        else if(amexPattern.matcher(cardNumber).find()) {
            return CardType.AMEX;
        }
        else if(dinersPattern.matcher(cardNumber).find()) {
            return CardType.DINERS;
        }
        else {
            return null;
        }
    }
}
