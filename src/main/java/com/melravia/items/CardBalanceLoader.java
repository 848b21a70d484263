/*
 * Contract for loading one account's balances and stored payment cards and reporting the results,
 * progress and end through a LoaderCallback. An account is chosen either by its id or by an
 * Account2 object. It also reports a progress percentage and receives completion notices, through
 * the interfaces it extends.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.executor.Percentage;
import com.melravia.model.Bill;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Registry;
import com.melravia.purchase.CompletionListener;
import com.melravia.purchase.PercentageProvider;

import java.util.Collection;

public interface CardBalanceLoader extends PercentageProvider, CompletionListener {

    void loadById(long accountId, LoaderCallback callback);

    void load(Account2 container, LoaderCallback callback);

    /**
     * Gives the id of the most recently requested account, not the one whose load finished last.
     */
    long getAccountId();

    /**
     * Receives every event of one load; implementations may call it from the thread that delivers
     * the results.
     */
    interface LoaderCallback {

        void onProgress(Percentage progress, String message);

        void onCancel();

        void onError(PaymentException error);

        void onComplete();

        void onStoredCards(Account2 item, Collection<Bill> categories);

        void onBalances(Account2 item, Registry accountCategories);
    }
}
