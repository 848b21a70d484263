/*
 * Contract for a lookup that reports either a PaymentDetails result or a PaymentException through
 * a Callback, instead of returning a value.
 */
package com.melravia.b.f.async;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.PaymentDetails;

/**
 * Async operation interface.
 */
public interface AsyncService {

    interface Callback {
        void onSuccess(PaymentDetails topupInvoice);

        void onError(PaymentException e);
    }

    void fetch(String scope, String pid, Callback callback);
}
