/*
 * Contract for starting a purchase from an account and a contract, with a callback that receives
 * only errors.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Contract;

public interface PurchaseStarter {

    void start(Account2 item, Contract contract, boolean finishPayment, Callback callback);

    interface Callback {
        void onError(PaymentException exception);
    }
}
