/*
 * Declares an asynchronous load of one Quote by id, with the result or a PaymentException
 * delivered to a Callback.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.ledger.model.Quote;

public interface DetailLoader {

    void loadDetail(long accountId, Callback callback);

    public interface Callback {

        void onLoaded(Quote detail);
        void onError(PaymentException e);
    }

}
