/*
 * Contract for saving a PaymentMethod asynchronously; the Callback receives the receipt on success
 * or a PaymentException on failure.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;

public interface ReceiptLoader {

    public void loadReceipt(Callback callback, PaymentMethod receipt);

    public interface Callback {
        public void onSuccess(PaymentMethod receipt);
        public void onError(PaymentException ex);
    }

}
