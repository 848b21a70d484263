/*
 * Contract for starting a purchase for an account and for cancelling it. Every outcome of a
 * purchase comes back through one PresenterCallback: balances, contract updates, progress, the
 * final result, an error or a cancel.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Payment;
import com.melravia.model.PaymentMethod;
import com.melravia.model.Value;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Adjustment;
import com.melravia.ledger.model.Contract;
import com.melravia.ledger.model.Registry;

import java.util.Map;

public interface Presenter<T> {

    /**
     * The amount is passed as a String and the plan as a Value of the presenter's type T.
     */
    void purchase(Account2 item, String amount,
                  Map<String, String> billInputs, PaymentMethod method, Value<T> itemPrice, PresenterCallback callback);

    /**
     * Takes no callback; any cancel notice arrives through the callback given to purchase.
     */
    void cancel();

    /**
     * BasePurchasePresenter calls each of these on its scheduler.
     */
    interface PresenterCallback {

        void onBalances(Account2 item, Registry registry);

        void onUpdate(Contract purchase);

        void onCancel();

        void onError(PaymentException error);

        void onProgress(Payment.Fraction progress, String message);

        void onResult(Adjustment result);
    }
}
