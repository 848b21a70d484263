/*
 * Loads an account's balances and stored cards by subscribing to the TopupNotifier on
 * callbackExecutor, then saves what arrives and passes it on. loadById first looks the account up
 * in balanceStore, while load uses the given object, and both end in fetchCards. Balance groups go
 * to cardCache, card lists to cardRegistry and the account itself is merged into balanceStore, but
 * only when the account has an id. Unlike BasePurchasePresenter, events reach the LoaderCallback
 * directly on the notifier's thread, with no scheduler hop. The last progress event is kept for
 * getPercentage, and onComplete asks the notifier to refresh.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.executor.Percentage;
import com.melravia.model.Bill;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Registry;
import com.melravia.purchase.ExecutingTask;
import com.melravia.service.TopupNotifier;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemStore;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CardBalanceLoaderImpl extends ExecutingTask implements CardBalanceLoader {

    private static final Logger log = LoggerFactory.getLogger(CardBalanceLoaderImpl.class);

    /**
     * Package-private and injected from outside; balanceStore is the EntryStore used for both the
     * account lookup and the account merges.
     */
    TopupNotifier useCase;
    EntryStore balanceStore;
    ItemStore cardCache;
    GroupedRepository cardRegistry;

    private long accountId;
    /**
     * Null until the first progress event, and kept across loads, so getPercentage may report an
     * earlier load.
     */
    private Percentage lastResult;

    @Override
    public void loadById(final long id, final LoaderCallback callback) {
        // accountId is kept in a field, and a second load replaces it. Each load reports to the
        // callback it was given.
        this.accountId = id;
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loadByIdNow(id, callback);
            }
        });
    }

    @Override
    public void load(final Account2 container, final LoaderCallback callback) {
        // A null id is stored as 0.
        this.accountId = (container.getId() != null) ? container.getId() : 0;
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loadNow(container, callback);
            }
        });
    }

    /**
     * Only a WrappedPaymentException from the lookup reaches the callback; any other exception
     * goes up to the executor.
     */
    public void loadByIdNow(long id, LoaderCallback callback) {
        try {
            Account2 i = balanceStore.findById(id);
            loadNow(i, callback);
        } catch (WrappedPaymentException e) {
            callback.onError(e);
        }
    }

    /**
     * Public and synchronous, so a caller can run the load on its own thread instead of through
     * callbackExecutor.
     */
    public void loadNow(Account2 item, LoaderCallback callback) {
        fetchCards(item, callback);
    }

    /**
     * The CompletionListener side of this class; a load's own end is reported through the
     * subscription's onComplete, which calls only the LoaderCallback and not this method.
     */
    @Override
    public void onComplete() {
        useCase.refresh();
    }

    @Override
    public long getAccountId() {
        return accountId;
    }

    /**
     * Returns the Percentage stored by the last onProgress, or null if none has arrived yet.
     */
    @Override
    public Percentage getPercentage() {
        return lastResult;
    }

    /**
     * Every subscription event is sent on to the same LoaderCallback; balances, cards and progress
     * pass through this class first so they can be saved or recorded.
     */
    private void fetchCards(Account2 item, final LoaderCallback callback) {
        useCase.subscribePurchases(item, new TopupNotifier.BalanceCallback() {

            @Override
            public void onBalances(Account2 item, Collection<ItemGroup> result) {
                CardBalanceLoaderImpl.this.onBalances(item, result, callback);
            }

            @Override
            public void onStoredCards(Account2 accountId, Collection<Bill> result) {
                CardBalanceLoaderImpl.this.onStoredCards(accountId, result, callback);
            }

            @Override
            public void onProgress(Account2 item, final Integer percent, String description) {
                CardBalanceLoaderImpl.this.onProgress(item, percent, description, callback);
            }

            @Override
            public void onComplete(Account2 item) {
                callback.onComplete();
            }

            @Override
            public void onCancel(Account2 item) {
                callback.onCancel();
            }

            @Override
            public void onError(Account2 item, PaymentException error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Saves before building the registry, so an exception while saving means the callback gets
     * onError and no onBalances.
     */
    private void onBalances(Account2 item, Collection<ItemGroup> balances, LoaderCallback callback) {
        try {
            // The update time is set even when the account has no id and is therefore not
            // saved.
            item.setInstant(org.joda.time.DateTime.now());
            if (item.getId() != null) {
                for (ItemGroup i : balances) {
                    cardCache.save(i);
                }
                balanceStore.merge(item);
            }

            Registry registry = Registry.of(balances);
            callback.onBalances(item, registry);
        } catch (PaymentException e) {
            callback.onError(e);
        }
    }

    protected void onStoredCards(Account2 item, Collection<Bill> categories, LoaderCallback callback) {
        try {
            // Card replacement needs a non-null list, account and id; a null list leaves the
            // stored cards as they are.
            if ((categories != null) && (item != null) && (item.getId() != null)) {
                log.info("Stored payment card count: {}", categories.size());
                // Cards are saved under the id of item.
                cardRegistry.replaceByGroup(item.getId(), categories);
            }

            // Runs whenever the id is set, whether or not cards were replaced.
            if (item.getId() != null) {
                balanceStore.merge(item);
            }

            // The callback gets the list as received, null included, once the stores are updated.
            callback.onStoredCards(item, categories);
        } catch (PaymentException e) {
            callback.onError(e);
        }
    }

    private void onProgress(Account2 item, Integer progress, String message, LoaderCallback callback) {
        // Each progress event creates a new Percentage with 1000 as its second argument, the same
        // scale BasePurchasePresenter uses; it is kept in lastResult before the callback sees it.
        lastResult = new Percentage(progress, 1000, message);
        callback.onProgress(lastResult, message);
    }
}
