/*
 * Contract for saving a PIN with a Callback for success or PaymentException; it extends
 * RunnableTask, so PinSaveTask can pass itself to the executor.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;

/**
 * Saves a PIN
 */
public interface PinSaver extends RunnableTask {

    public void savePin(String pin, Callback callback);

    public interface Callback {

        public void onSuccess();

        public void onError(PaymentException ex);

    }

}
