// Stand-in for the CreditCardEntry widgets (not served from Maven Central): card brands, told apart by the number's
// prefix, each with its number length.
package com.devmarvel.creditcardentry.library;

public enum CardType {
    VISA("4", 16),
    MASTERCARD("5[1-5]|2[2-7]", 16),
    AMEX("3[47]", 15);

    private final String prefix;
    final int length;

    CardType(String prefix, int length) {
        this.prefix = prefix;
        this.length = length;
    }

    /** The brand of a number given as digits only, or null when no brand's prefix matches. */
    static CardType forDigits(String digits) {
        for (CardType type : values()) {
            if (digits.matches("(" + type.prefix + ").*")) {
                return type;
            }
        }
        return null;
    }

    /** The number is this brand's length and passes the Luhn check. */
    boolean isComplete(String digits) {
        if (digits.length() != length) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
