package com.melravia.pay24.data;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

/**
 * Source of the SecureRandom used to derive keys. The SUN provider's SHA1PRNG, seeded before its
 * first use, gives the same bytes for the same seed, so a key generated from stored key bytes can
 * be generated again (the SHA1PRNG of the first provider, Conscrypt, ignores the seed).
 */
public class SecureRandomSource {

    public static SecureRandom getSecureRandom() {
        try {
            return SecureRandom.getInstance("SHA1PRNG", "SUN");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
