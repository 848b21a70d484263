package com.melravia.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.melravia.model.PaymentMethod;
import com.melravia.pay24.data.PinProtectedCryptographer;
import com.melravia.pay24.data.SecureRandomSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.SecureRandom;

import javax.inject.Provider;

/**
 * cc.db keeps a card's holder, expiry and token encrypted with the key derived from the PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredCardTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private PinProtectedCryptographer unlockedWith(String pin) {
        PrefsSecretStore pinStore = new PrefsSecretStore(context);
        pinStore.random = new Provider<SecureRandom>() {
            @Override
            public SecureRandom get() {
                return SecureRandomSource.getSecureRandom();
            }
        };
        PinProtectedCryptographer cryptographer = new PinProtectedCryptographer();
        cryptographer.writeChars(pinStore.transform(pin.toCharArray()));
        return cryptographer;
    }

    @Test
    public void cardReadsBackOnlyWithItsPinKey() throws Exception {
        PaymentMethod card = new PaymentMethod();
        card.setName("Work card");
        card.setCardType(PaymentMethod.CardType.VISA);
        card.setMaskedNumber("4111 **** **** 1111");
        card.setHolder("J SMITH");
        card.setExpiryMonthAndYear(5, 2030);
        card.setToken("TK7731");

        DatabaseHelper2 store = new DatabaseHelper2(context, unlockedWith("1357"));
        Long id = store.insert(card).getPaymentId();
        store.close();

        PaymentMethod read = new DatabaseHelper2(context, unlockedWith("1357")).find(id);
        assertEquals("J SMITH", read.getHolder());
        assertEquals("TK7731", read.getToken());
        assertEquals(Integer.valueOf(5), read.getExpiryMonth());
        assertEquals(Integer.valueOf(2030), read.getExpiryYear());
        assertEquals(PaymentMethod.CardType.VISA, read.getCardType());

        DatabaseHelper2 other = new DatabaseHelper2(context, unlockedWith("2468"));
        PaymentMethod locked = other.find(id);
        assertEquals("4111 **** **** 1111", locked.getMaskedNumber());
        assertNotEquals("J SMITH", locked.getHolder());
        assertNotEquals("TK7731", locked.getToken());

        // a new PIN saves the cards again under its own key
        other.save(read);
        assertEquals("J SMITH", other.find(id).getHolder());
        assertEquals(1, other.findAll2().size());
    }
}
