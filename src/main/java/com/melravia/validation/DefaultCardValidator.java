/*
 * Validates a card payment method and returns the first failure as a CardResult, or
 * CardResult.VALID. convert checks the nickname, holder name, number digits, length and checksum,
 * expiry and then CVV, in that fixed order. It calls detectType to pick the card type from the
 * number's prefix, and reads per-type allowed lengths from the static tables, which the static
 * blocks fill once.
 */
package com.melravia.validation;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.melravia.model.PaymentMethod;
import com.melravia.model.PaymentMethod.CardType;
import com.melravia.validation.CardResult.CardError;
import com.melravia.b.l.checksum.LuhnCheck;
import com.melravia.util2.ArrayUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DefaultCardValidator implements CardValidator
{
    /**
     * Allowed digit counts per type; e.g. a 15-digit number starting with 4 is detected as VISA
     * but fails NUMBER_LENGTH.
     */
    private static final Map<CardType, int[]> NUMBER_LENGTHS = Maps.newHashMap();
    static
    {
        NUMBER_LENGTHS.put(CardType.VISA, new int[] { 16, 13 });
        NUMBER_LENGTHS.put(CardType.MASTERCARD, new int[] { 16 });
        NUMBER_LENGTHS.put(CardType.DINERS, new int[] { 14 });
        NUMBER_LENGTHS.put(CardType.AMEX, new int[] { 15 });
    }

    public static final Map<CardType, int[]> GROUPINGS = Maps.newHashMap();
    static
    {
        GROUPINGS.put(CardType.VISA, new int[] { 4, 8, 12 });
        GROUPINGS.put(CardType.MASTERCARD, new int[] { 4, 8, 12 });
        GROUPINGS.put(CardType.DINERS, new int[] { 4, 10 });
        GROUPINGS.put(CardType.AMEX, new int[] { 4, 6, 5 });
    }

    /**
     * No listed prefix starts another type's prefix, so at most one type matches and HashMap
     * iteration order can't change detectType's answer.
     */
    public static final Map<CardType, List<String>> PREFIXES = Maps.newHashMap();
    static
    {
        PREFIXES.put(CardType.VISA, Arrays.asList("4"));
        PREFIXES.put(CardType.MASTERCARD, Arrays.asList("5"));
        PREFIXES.put(CardType.DINERS, Arrays.asList("30", "36", "38"));
        PREFIXES.put(CardType.AMEX, Arrays.asList("34", "37"));
    }

    private static final Map<CardType, int[]> CVV_LENGTHS = Maps.newHashMap();
    static
    {
        CVV_LENGTHS.put(CardType.VISA, new int[] { 3 });
        CVV_LENGTHS.put(CardType.MASTERCARD, new int[] { 3 });
        CVV_LENGTHS.put(CardType.DINERS, new int[] { 3 });
        CVV_LENGTHS.put(CardType.AMEX, new int[] { 4 });
    }

    @Override
    public CardResult convert(PaymentMethod method)
    {
        // The number comes from getHolder, the holder name from getMaskedNumber, the nickname from
        // getName and the cvc from getToken. Each must be non-null once its check is reached,
        // because none of them is null-checked.
        String number = method.getHolder();
        String name = method.getMaskedNumber();
        String nickname = method.getName();
        Integer expiryMonth = method.getExpiryMonth();
        Integer expiryYear = method.getExpiryYear();
        org.joda.time.DateTime expiry = method.getExpiry();
        String cvc = method.getToken();

        // A length is never negative, so only a nickname longer than 40 characters fails; an empty
        // one passes.
        if (!(nickname.length() >= 0 && nickname.length() <= 40))
        {
            return new CardResult(CardError.NICKNAME_LENGTH, 0, 40);
        }

        if (!(name.length() >= 1 && name.length() <= 40))
        {
            return new CardResult(CardError.NAME_LENGTH, 1, 40);
        }

        // Only ASCII letters and whitespace pass; e.g. "Ann Lee" passes and "O'Neil" fails on the
        // apostrophe.
        for (char c : name.toCharArray())
        {
            if (c < 'A' || c > 'Z')
            {
                if (c < 'a' || c > 'z')
                {
                    if (!Character.isWhitespace(c))
                    {
                        return new CardResult(CardError.NAME_FORMAT);
                    }
                }
            }
        }

        for (char c : number.toCharArray())
        {
            if (!Character.isDigit(c))
            {
                return new CardResult(CardError.NUMBER_FORMAT);
            }
        }

        // Although the type is detected here, a number under 4 digits, empty included, reports
        // NUMBER_LENGTH before TYPE_UNKNOWN; e.g. "412" gives NUMBER_LENGTH.
        CardType type = detectType(method.getHolder());

        if (number.length() < 4)
        {
            return new CardResult(CardError.NUMBER_LENGTH);
        }

        if (type == null)
        {
            return new CardResult(CardError.TYPE_UNKNOWN);
        }

        if (!ArrayUtils.contains(NUMBER_LENGTHS.get(type), number.length()))
        {
            return new CardResult(CardError.NUMBER_LENGTH);
        }

        // Reached only with a known type and an allowed length, so a checksum failure implies both
        // of those passed.
        if (!LuhnCheck.isValid(number))
        {
            return new CardResult(CardError.NUMBER_CHECKSUM);
        }

        if (expiryMonth == null || expiryYear == null)
        {
            return new CardResult(CardError.EXPIRY_MISSING);
        }

        // The month range is tested before the combined expiry. A null getExpiry also counts as a
        // format error, and an expiry before the current instant counts as late.
        if (expiryMonth != null && (expiryMonth < 1 || expiryMonth > 12))
        {
            return new CardResult(CardError.EXPIRY_FORMAT);
        }

        if (expiry == null)
        {
            return new CardResult(CardError.EXPIRY_FORMAT);
        }

        if (expiry.isBeforeNow())
        {
            return new CardResult(CardError.EXPIRY_LATE);
        }

        if (!ArrayUtils.contains(CVV_LENGTHS.get(type), cvc.length()))
        {
            // On a wrong length the type's CVV length array goes into the result's items.
            return new CardResult(CardError.CVV_LENGTH, Arrays.asList(CVV_LENGTHS.get(type)));
        }

        // Length is tested before characters, so for a VISA "12a" gives CVV_FORMAT while "12"
        // gives CVV_LENGTH.
        for (char c : cvc.toCharArray())
        {
            if (!Character.isDigit(c))
            {
                return new CardResult(CardError.CVV_FORMAT);
            }
        }

        return CardResult.VALID;
    }

    @Override
    public CardType detectType(final String number)
    {
        if (number == null)
        {
            return null;
        }

        for (Map.Entry<CardType, List<String>> entry : PREFIXES.entrySet())
        {
            if (Iterables.any(entry.getValue(), new Predicate<String>() {
                @Override
                public boolean apply(String input)
                {
                    return number.startsWith(input);
                }
            }))
            {
                return entry.getKey();
            }
        }

        return null;
    }
}
