/*
 * Declares an asynchronous load that stores a registry's groups and a collection of bills under a
 * timestamp. It reports success or a PaymentException through a Callback. In PurchaseLoadTask,
 * either the registry or the bills may be null, and the matching write is then skipped.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Bill;
import com.melravia.ledger.model.Registry;
import com.melravia.purchase.RunnableTask;
import java.util.Collection;

public interface PurchaseLoader extends RunnableTask {

    void load(long timestamp, Registry response, Collection<Bill> bills, Callback callback);

    public interface Callback {

        void onSuccess();

        void onError(PaymentException e);

    }

}
