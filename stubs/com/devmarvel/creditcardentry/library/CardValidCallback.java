// Stand-in for the CreditCardEntry widgets (com.devmarvel:creditcardentry), a library that is not served from Maven
// Central: told when the card number typed into a CreditCardForm is complete and valid.
package com.devmarvel.creditcardentry.library;

public interface CardValidCallback {
    void cardValid(CreditCard card);
}
