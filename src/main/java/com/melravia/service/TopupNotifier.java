package com.melravia.service;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Bill;
import com.melravia.model.PaymentMethod;
import com.melravia.core.model.ledger.Account;
import com.melravia.ledger.model.Adjustment;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Limit;
import com.melravia.core.model.ledger.Query;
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
    interface BalanceCallback extends ListCallback, StatusCallback {

        void onComplete(Account account);

    }

    /**
     * Purchase callbacks add the final adjustment and timestamped status text to the list and
     * status events.
     */
    interface PurchaseCallback extends ListCallback, StatusCallback {

        void onResult(Account account, Adjustment adjustment);

        void onStatus(Account account, String statusText, Long timestamp);

    }

    interface ListCallback {

        void onBalances(Account account, Collection<ItemGroup> group);

        void onCards(Account account, Collection<Bill> items);

    }

    /**
     * Delivers query items and a finish call along with status events.
     */
    interface ResultCallback extends StatusCallback {

        void onItems(Account account, Collection<Query> items);

        void onFinished(Account account);

    }

    /**
     * Shared lifecycle events; progress and status may be null.
     */
    interface StatusCallback {

        void onStart(Account account);

        void onFailure(Account account, PaymentException error);

        void onProgress(Account account, Integer progress, String status);

    }

    /**
     * Balance subscriptions report through ResultCallback, while purchase subscriptions use
     * BalanceCallback.
     */
    void subscribeBalances(Account account, TopupNotifier.ResultCallback callback);

    void subscribePurchases(Account account, TopupNotifier.BalanceCallback callback);

    Statement getPurchaseRecord(Account account, Limit limit, String reference);

    /**
     * The outcome is reported only through the callback, never as a return value.
     */
    void submitPurchase(Account account,
        Limit limit,
        String reference,
        String account1Info,
        Map<String, String> paramaters,
        long cardId,
        PaymentMethod definition,
        TopupNotifier.PurchaseCallback callback);

    void refresh();

    void setAutoRenew(Account account, String limitName, boolean enabled);

}
