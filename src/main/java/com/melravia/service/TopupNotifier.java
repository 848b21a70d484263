package com.melravia.service;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Bill;
import com.melravia.model.PaymentMethod;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Adjustment;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Limit;
import com.melravia.ledger.model.Query2;
import com.melravia.ledger.model.Statement;

import java.util.Collection;
import java.util.Map;

/**
 * Asynchronous topup notifications; results arrive through the nested callback interfaces.
 */
public interface TopupNotifier {

    /**
     * Balance subscribers get list and status events plus one completion call.
     */
    interface BalanceCallback extends ListCallback {

        void onComplete(Account2 account);

    }

    /**
     * Purchase callbacks add the final adjustment and the confirm request (the id to confirm it
     * with and the total in minor units) to the list and status events.
     */
    interface PurchaseCallback extends ListCallback {

        void onResult(Account2 account, Adjustment adjustment);

        void onStatus(Account2 account, String confirmId, Long total);

    }

    /**
     * Balances and stored cards as they arrive, with progress, and the end of a call that failed
     * or was cancelled.
     */
    interface ListCallback {

        void onBalances(Account2 account, Collection<ItemGroup> group);

        void onStoredCards(Account2 account, Collection<Bill> items);

        void onProgress(Account2 account, Integer progress, String status);

        void onError(Account2 account, PaymentException error);

        void onCancel(Account2 account);

    }

    /**
     * Delivers query items and a finish call along with status events.
     */
    interface ResultCallback extends StatusCallback {

        void onItems(Account2 account, Collection<Query2> items);

        void onFinished(Account2 account);

    }

    /**
     * Shared lifecycle events; progress and status may be null.
     */
    interface StatusCallback {

        void onStart(Account2 account);

        void onFailure(Account2 account, PaymentException error);

        void onProgress(Account2 account, Integer progress, String status);

    }

    /**
     * Balance subscriptions report through ResultCallback, while purchase subscriptions use
     * BalanceCallback.
     */
    void subscribeBalances(Account2 account, TopupNotifier.ResultCallback callback);

    void subscribePurchases(Account2 account, TopupNotifier.BalanceCallback callback);

    Statement getPurchaseRecord(Account2 account, Limit limit, String reference);

    /**
     * The outcome is reported only through the callback, never as a return value.
     */
    void submitPurchase(Account2 account,
        Limit limit,
        String reference,
        String account1Info,
        Map<String, String> paramaters,
        long cardId,
        PaymentMethod definition,
        TopupNotifier.PurchaseCallback callback);

    void refresh();

    void setAutoRenew(Account2 account, String limitName, boolean enabled);

}
