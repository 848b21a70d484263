/*
 * Declares an asynchronous account-recording task that reports back through a Callback with a
 * success call and a PaymentException error call.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.ledger.model.Account2;
import com.melravia.purchase.RunnableTask;

public interface AccountRecorder extends RunnableTask {

    void recordAccount(Account2 response, Callback callback);

    public interface Callback {

        void onSuccess();

        void onError(PaymentException e);

    }

}
