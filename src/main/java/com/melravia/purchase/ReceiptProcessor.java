package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;

public interface ReceiptProcessor {

    /**
     * Returns at once; the callback is called later on an executor thread.
     */
    public void process(PaymentMethod receipt, Callback callback);

    public interface Callback {

        /** Notifies that processing finished successfully */
        public void onSuccess();

        /** Notifies about an error */
        public void onError(PaymentException ex);

    }

}
