/*
 * Replaces the PIN with a fresh random four-digit one, running on the executor inherited from
 * BaseTask. It formats the digits into a one-time string that is recorded with the login and the
 * given pin, and deletes every stored payment method. It then closes the preferences and stores a
 * salted hash of the digits, with the flag set and the count zeroed.
 */
package com.melravia.b.f.pin;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.melravia.codec.PinHasher;
import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.common.repository.ItemRepository;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.purchase.BaseTask;
import com.melravia.service.AuditLog;

/**
 * Creates a random PIN, passes it on in the given format and stores its hash.
 */
public class RandomPinCreator extends BaseTask implements PinPresenterView2 {

    private static Logger log = LoggerFactory.getLogger(RandomPinCreator.class);

    @Inject
    SecureRandom secureRandom;

    @Inject
    ItemRepository accountStore;

    @Inject
    AuditLog pinStore;

    @Inject
    SettingsRepository pinSettings;

    @Inject
    PreferenceStore pinPreferences;

    /**
     * The request lives in these fields, so a createPin call made before the previous run reads
     * them replaces its values.
     */
    private String login;
    private String format;
    private String pin;
    private PinCallback callback;

    @Override
    public void createPin(String login, String pin, String cvc, PinCallback callback) {
        this.callback = callback;
        this.pin = pin;
        this.login = login;
        this.format = cvc;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            String seed = generateRandomDigits();
            // format must take one argument. For example, the pattern "Code %s" with digits 3871
            // gives "Code 3871"; a bad pattern throws into the catch below.
            String otp = String.format(Locale.getDefault(), format, seed);
            pinStore.record(login, pin, otp);
            Collection<PaymentMethod> paymentMethods = accountStore.findAll2();
            for (PaymentMethod cur : paymentMethods) {
                accountStore.delete(cur.getPaymentId());
            }
            pinPreferences.close();
            char[] pwd = seed.toCharArray();
            byte[] salt = PinHasher.generateSalt(6);
            String hashed = PinHasher.hash(pwd, salt);
            pinPreferences.setText(hashed);
            pinPreferences.setFlag(true);
            pinPreferences.setCount(0);
            callback.onSuccess();
        } catch (Exception e) {
            log.error("Error creating random PIN", e);
            callback.onError(new PaymentException(e));
        }
    }

    // four random digits, no digit equal to the one before it
    private String generateRandomDigits() {
        int[] digits = new int[4];
        byte[] ar = new byte[1];

        StringBuilder sb = new StringBuilder(4);

        int i = 0;
        while (i < digits.length) {
            secureRandom.nextBytes(ar);
            // Bytes from -120 to 119 are kept and the other 16 are redrawn. Each remainder
            // magnitude from 0 to 9 then comes from 24 of the 240 kept values (for example, 37 and
            // -37 both give 7), so every digit is equally likely.
            if (ar[0] < (byte) 0x78 && ar[0] >= (byte) -0x78) {
                int number = Math.abs(ar[0] % 10);
                if (i > 0 && digits[i - 1] == number) {
                    continue;
                }
                digits[i] = number;
                sb.append(String.valueOf(number));
                i++;
            }
        }
        return sb.toString();
    }
}
