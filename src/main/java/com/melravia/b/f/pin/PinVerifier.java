/*
 * Contract for checking a PIN given as a character array, reporting either a boolean result or the
 * number of attempts left.
 */
package com.melravia.b.f.pin;

import com.melravia.purchase.RunnableTask;

public interface PinVerifier extends RunnableTask {

    interface PinVerifyCallback {
        void onResult(boolean result);
        void onAttemptsLeft(int remainingAttempts);
    }

    void verifyPin(PinVerifyCallback callback, char[] pin);
}
