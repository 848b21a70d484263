package com.melravia.purchase;

import com.melravia.common.event.ReceiptHolder;
import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.common.repository.ItemRepository;

public class ReceiptLoadTask extends BaseTask implements ReceiptLoader {

    /**
     * Link to underlying implementation of receipts model
     */
    ItemRepository receiptService;
    /**
     * Receives a holder for each newly inserted receipt.
     */
    de.greenrobot.event.EventBus receiptCache;

    /**
     * Callback that runs when the process is finished or an error occurs
     */
    private Callback callback;
    private PaymentMethod receipt;

    /**
     * Saves the receipt in the background: updates it when it has a payment id,
     * otherwise inserts it and publishes a holder for it
     * @param callback   callback notified on completion or error
     * @param receipt receipt to save
     */
    public void loadReceipt(final Callback callback, final PaymentMethod receipt) {
        // The state is kept in fields, so each task sets both values just before it runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (ReceiptLoadTask.this) {
                    ReceiptLoadTask.this.callback = callback;
                    ReceiptLoadTask.this.receipt = receipt;
                    fetchReceipt();
                }
            }
        });
    }

    /**
     * A receipt with a payment id is updated; one without an id is inserted. Only an insert
     * publishes a ReceiptHolder.
     */
    public void fetchReceipt() {
        if (receipt.getPaymentId() != null) {
            try {

                receiptService.updateEntity(receipt);

                callback.onSuccess(receipt);
            } catch (PaymentException ex) {
                callback.onError(ex);
            }
        } else {
            try {
                receiptService.insert(receipt);

                // Published after the insert succeeds, so it is never sent for a failed insert.
                receiptCache.post(new ReceiptHolder(receipt));

                callback.onSuccess(receipt);
            } catch (PaymentException ex) {
                callback.onError(ex);
            }
        }
    }

}
