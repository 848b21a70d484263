/*
 * Checks a PIN against the hash kept in the injected preference store, and keeps a failure count
 * in that same store. A match resets the count to zero and a miss adds one, but only when
 * updateAttempts is true. A null stored hash always fails.
 */
package com.melravia.lock;

import com.melravia.common.repository.PreferenceStore;
import com.melravia.codec.PinHasher;

public class PinVerifier implements PinChecker {

    /**
     * Package-private so PinVerifierMembersInjector in this package can assign it directly.
     */
    PreferenceStore store;

    @Override
    public boolean verify(char[] text, boolean updateAttempts) {
        String pinHash = store.getText();
        boolean verified = pinHash != null && PinHasher.matches(text, pinHash);
        if (verified) {
            if (updateAttempts)
                store.setCount(0);
            return true;
        }
        else {
            if (updateAttempts) {
                int count = store.getCount();
                store.setCount(++count);
            }
            return false;
        }
    }

    @Override
    public int getRemainingAttempts() {
        // three failed attempts are allowed
        return 3 - store.getCount();
    }
}
