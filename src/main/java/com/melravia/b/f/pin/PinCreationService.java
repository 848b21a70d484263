package com.melravia.b.f.pin;

import com.melravia.common.exception.PaymentException;

/**
 * Checks a PIN and reports the outcome to a callback
 */
public interface PinCreationService {

    /**
     * Exactly one method is called per checkPin.
     */
    interface PinCheckCallback {
        void onSuccess();
        void onError(PaymentException e);
    }

    /**
     * Whether the array is copied or cleared is up to the implementation.
     */
    void checkPin(char[] pin, PinCheckCallback callback);
}
