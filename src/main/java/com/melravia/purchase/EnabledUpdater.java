/*
 * Contract for applying an enabled flag asynchronously and reporting success or a PaymentException
 * through its nested Callback.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;

public interface EnabledUpdater {

    public void updateEnabled(boolean enabled, Callback callback);

    public interface Callback {

        public void onSuccess();
        public void onError(PaymentException ex);

    }

}
