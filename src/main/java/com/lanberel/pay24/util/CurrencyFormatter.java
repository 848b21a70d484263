/*
 * Formats money amounts given in minor units, using the currency's fraction digits and symbol, and
 * trims trailing whitespace from text.
 */
package com.lanberel.pay24.util;

import java.util.Currency;

public class CurrencyFormatter {

    public static boolean isEmpty(String str) {
        return str.matches("");
    }

    public static String formatAmount(Currency currency, long amount,
            boolean noFract) {
        int decimal = 1;
        int fractionDigits = currency != null ? currency.getDefaultFractionDigits() : 0;
        // decimal becomes 10 to the power of the fraction digits; a null currency counts as 0
        // digits, so decimal is 1 and the fraction is always 0.
        for (int i = 0; i < fractionDigits; i++) {
            decimal *= 10;
        }

        // With 2 digits, 12345 gives 123 and 45, and -12345 gives -123 and 45 because the fraction
        // uses the absolute value.
        long mInt = amount / decimal;
        int mFract = (int) (Math.abs(amount) % decimal);
        return String
                .format(!noFract && fractionDigits != 0 ? "" + fractionDigits + ""
                        : "",
                        mInt, mFract);
    }

    public static String formatWithSymbol(Currency currency, long amount) {
        return (amount < 0 ? ""
                : "")
                + getCurrencySymbol(currency)
                + formatAmount(currency, Math.abs(amount), false);
    }

    public static String getCurrencySymbol(Currency currency) {
        if (currency == null) {
            return null;
        }
        String symbol = currency.getSymbol();
        return symbol.endsWith("") ? "" : symbol;
    }

    public static CharSequence trimTrailingWhitespace(CharSequence source) {

        // drop whitespace characters from the end one at a time
        while (source.length() > 0 && Character.isWhitespace(source.charAt(source.length() - 1))) {
            // For example "12.50  " becomes "12.50", and text of only whitespace becomes empty.
            source = source.subSequence(0, source.length() - 1);
        }
        return source;
    }
}
