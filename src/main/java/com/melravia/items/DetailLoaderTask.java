/*
 * Loads one Quote by id and hands it to a DetailLoader callback. loadDetail wraps getDetail in a
 * Runnable on the injected executor, so the lookup and either callback call happen on the
 * executor's thread. A PaymentException goes to onError instead of onLoaded.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.ledger.model.Quote;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.RecordStore;

public class DetailLoaderTask implements DetailLoader {

    EntryStore transactionStore;
    ItemStore accountStore;
    RecordStore detailStore;
    TaskExecutor executor;

    @Override
    public void loadDetail(final long accountId, final Callback callback) {
        executor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    callback.onLoaded(getDetail(accountId));
                } catch (PaymentException e) {
                    callback.onError(e);
                }
            }

        });
    }

    /**
     * This can be called directly for a synchronous lookup that skips the executor and the
     * callback.
     */
    public Quote getDetail(long timestamp) throws WrappedPaymentException {
        return transactionStore.findSummary(timestamp);
    }

}
