/*
 * Deletes a transaction entry by id on the base task's executor, then reports success and posts a
 * request event carrying that id.
 */
package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.event.RequestBuilder;
import com.melravia.common.exception.PaymentException;
import com.melravia.purchase.BaseTask;
import com.melravia.common.repository.EntryStore;

public class PaymentCompleterTask extends BaseTask implements PaymentCompleter {

    EntryStore transactionStore;
    EventBus client;

    private Callback callback;
    private long purchaseId;

    /**
     * run reads the id and callback from fields later, so a second call made before the first run
     * executes replaces both values.
     */
    @Override
    public void complete(long purchaseId, Callback callback) {
        this.callback = callback;
        this.purchaseId = purchaseId;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            transactionStore.deleteById(purchaseId);
            // onSuccess fires before the post, so a failure in client.post never reaches the
            // callback. A failed delete skips both the success call and the post.
            callback.onSuccess();
            client.post(new RequestBuilder().withTimestamp(purchaseId));
        } catch (PaymentException e) {
            callback.onError(e);
        }
    }

}
