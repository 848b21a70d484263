/*
 * Implements ReceiptProcessor by deleting the receipt's record, keyed by payment id, on the
 * injected executor, then reporting success or the PaymentException to the callback. It does not
 * extend BaseTask; ReceiptProcessTaskMembersInjector sets its fields.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.model.PaymentMethod;
import com.melravia.common.repository.ItemRepository;

public class ReceiptProcessTask implements ReceiptProcessor {

    TaskExecutor executor;

    Scheduler scheduler;

    ItemRepository service;
    de.greenrobot.event.EventBus storage;

    @Override
    public void process(final PaymentMethod receipt, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Both callbacks run on the executor thread, not the caller's.
                try {
                    saveReceipt(receipt);
                    callback.onSuccess();
                } catch (PaymentException ex) {
                    callback.onError(ex);
                }
            }
        });
    }

    /**
     * Only getPaymentId is read; the rest of the receipt is not used.
     */
    public void saveReceipt(final PaymentMethod receipt) throws PaymentException {
        // Delete the record by its payment id
        service.delete(receipt.getPaymentId());
    }


}
