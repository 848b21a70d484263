/*
 * Contract for creating a PIN from three strings, with the outcome reported to a PinCallback as
 * either success or a PaymentException.
 */
package com.melravia.b.f.pin;

import com.melravia.common.exception.PaymentException;
import com.melravia.purchase.RunnableTask;

public interface PinPresenterView2 extends RunnableTask {

    interface PinCallback {
        void onSuccess();
        void onError(PaymentException e);
    }

    /**
     * Create the PIN
     */
    void createPin(String pin, String pin1, String pin2, PinCallback callback);
}
