// Stand-in for the CreditCardEntry widgets (not served from Maven Central): the card as typed into a CreditCardForm.
package com.devmarvel.creditcardentry.library;

public class CreditCard {

    private final String cardNumber;
    private final CardType cardType;

    CreditCard(String cardNumber, CardType cardType) {
        this.cardNumber = cardNumber;
        this.cardType = cardType;
    }

    /** The number as shown, digits in groups separated by spaces. */
    public String getCardNumber() {
        return cardNumber;
    }

    /** The brand that the number's prefix belongs to, or null when it belongs to none. */
    public CardType getCardType() {
        return cardType;
    }
}
