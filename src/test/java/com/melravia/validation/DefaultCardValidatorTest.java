package com.melravia.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melravia.model.PaymentMethod;
import com.melravia.model.PaymentMethod.CardType;
import com.melravia.validation.CardResult.CardError;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultCardValidatorTest {

    private final DefaultCardValidator validator = new DefaultCardValidator();

    private static PaymentMethod card(String number, int expiryYear, String cvc) {
        PaymentMethod card = new PaymentMethod().withName("Travel card");
        card.setHolder(number);
        card.setMaskedNumber("Jane Citizen");
        card.setExpiryMonthAndYear(12, expiryYear);
        card.setToken(cvc);
        return card;
    }

    @Test
    public void detectsTheCardTypeFromItsPrefix() {
        assertEquals(CardType.VISA, validator.detectType("4111111111111111"));
        assertEquals(CardType.AMEX, validator.detectType("378282246310005"));
        assertEquals(CardType.DINERS, validator.detectType("30569309025904"));
        assertNull(validator.detectType("9111111111111111"));
    }

    @Test
    public void acceptsACompleteCurrentCard() {
        assertTrue(validator.convert(card("4111111111111111", DateTime.now().getYear() + 2, "123")).isNull());
    }

    @Test
    public void rejectsWrongChecksumExpiryAndSecurityCode() {
        int nextYear = DateTime.now().getYear() + 1;
        assertEquals(CardError.NUMBER_CHECKSUM, validator.convert(card("4111111111111112", nextYear, "123")).getValue());
        assertEquals(CardError.NUMBER_LENGTH, validator.convert(card("411111111111", nextYear, "123")).getValue());
        assertEquals(CardError.EXPIRY_LATE, validator.convert(card("4111111111111111", 2001, "123")).getValue());
        CardResult amex = validator.convert(card("378282246310005", nextYear, "123"));
        assertEquals(CardError.CVV_LENGTH, amex.getValue());
    }
}
