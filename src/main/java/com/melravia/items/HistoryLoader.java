/*
 * Declares an asynchronous load of the full Quote history, delivered as a collection or as a
 * PaymentException through a Callback.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.ledger.model.Quote;
import java.util.Collection;

public interface HistoryLoader {

    void loadHistory(Callback callback);

    public interface Callback {

        void onLoaded(Collection<Quote> history);
        void onError(PaymentException e);
    }

}
