package com.melravia.codec;

import com.google.common.io.BaseEncoding;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Salted PIN hashes. The stored text is the salt and the PBKDF2 hash of the PIN, both in hex and
 * joined by a colon, so a PIN can be checked against the stored text alone.
 */
public final class PinHasher {

    private static final String ALGORITHM = "PBKDF2WithHmacSHA1";
    private static final int ITERATIONS = 1000;
    private static final int KEY_BITS = 160;
    private static final BaseEncoding HEX = BaseEncoding.base16().lowerCase();
    private static final SecureRandom RANDOM = new SecureRandom();

    private PinHasher() {
    }

    public static byte[] generateSalt(int length) {
        byte[] salt = new byte[length];
        RANDOM.nextBytes(salt);
        return salt;
    }

    public static String hash(char[] pin, byte[] salt) {
        return HEX.encode(salt) + ":" + HEX.encode(derive(pin, salt));
    }

    /**
     * False for stored text that is not in the "salt:hash" form.
     */
    public static boolean matches(char[] pin, String stored) {
        int sep = stored.indexOf(':');
        if (sep < 0) {
            return false;
        }
        try {
            byte[] salt = HEX.decode(stored.substring(0, sep));
            byte[] expected = HEX.decode(stored.substring(sep + 1));
            return MessageDigest.isEqual(expected, derive(pin, salt));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static byte[] derive(char[] pin, byte[] salt) {
        PBEKeySpec spec = new PBEKeySpec(pin, salt, ITERATIONS, KEY_BITS);
        try {
            return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } finally {
            spec.clearPassword();
        }
    }
}
