/*
 * Declares an asynchronous task that completes a payment by id and reports success or a
 * PaymentException through a Callback.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.purchase.RunnableTask;

public interface PaymentCompleter extends RunnableTask {

    void complete(long id, Callback callback);

    public interface Callback {

        void onSuccess();

        void onError(PaymentException e);

    }

}
