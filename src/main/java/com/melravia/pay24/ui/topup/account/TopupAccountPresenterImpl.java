/*
 * Drives the top-up account list: it loads the account quotes, runs one balance-loading top-up per
 * account, deletes accounts, and pushes every result to the attached view. A view must be attached
 * and members injected before start, which registers on the event bus, shows a loading state and
 * requests the list. Running top-ups live in the topups list, and each TopupCallback removes its
 * own loader and clears its account's progress when it ends. Every refresh goes through
 * updateView, which does nothing until the first list arrives.
 */
package com.melravia.pay24.ui.topup.account;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.melravia.common.exception.PaymentException;
import com.melravia.core.event.InvoicePaidEvent;
import com.melravia.model.Bill;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Quote;
import com.melravia.ledger.model.Registry;
import com.melravia.common.executor.Percentage;
import com.melravia.items.CardBalanceLoader;
import com.melravia.items.HistoryLoader;
import com.melravia.items.PaymentCompleter;

import de.greenrobot.event.EventBus;

import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TopupAccountPresenterImpl implements TopupAccountPresenter {
    private Logger logger = LoggerFactory.getLogger(TopupAccountPresenterImpl.class);

    /**
     * Kept as a provider and called at each list load, rather than holding one loader.
     */
    Provider<HistoryLoader> invoiceProviderLoaderProvider;

    Provider<PaymentCompleter> topupAccountRemoverProvider;

    Provider<CardBalanceLoader> topupProvider;

    EventBus eventBus;

    private TopupAccountView view;

    private HistoryLoader invoiceProviderLoader;

    private PaymentCompleter topupAccountRemover;

    /**
     * Null until the first list load succeeds; updateView and onAttach do nothing while it is
     * null.
     */
    private Collection<Quote> accounts;

    /**
     * Loaders for running top-ups; enableTopup keeps at most one per account id, and updateView
     * shows loading while any remain.
     */
    private List<CardBalanceLoader> topups = Lists.newArrayList();

    private final HistoryLoader.Callback providerListListener = new HistoryLoader.Callback() {
        @Override
        public void onLoaded(Collection<Quote> accounts) {
            // Clearing the reference marks the list load finished before the view is refreshed.
            invoiceProviderLoader = null;
            TopupAccountPresenterImpl.this.accounts = accounts;
            updateView();
        }

        @Override
        public void onError(PaymentException e) {
            logger.warn("Error getting invoice provider list from network", e);
            invoiceProviderLoader = null;
            // With the loader cleared this turns loading off; the error is shown with a null
            // account because it concerns the whole list.
            updateLoadingState();
            showBackendError(e);
        }
    };

    private final PaymentCompleter.Callback deleteListener = new PaymentCompleter.Callback() {
        @Override
        public void onSuccess() {
            topupAccountRemover = null;
            loadInvoiceProviders();
        }

        @Override
        public void onError(PaymentException e) {
            logger.warn("Error deleting topup account", e);
            topupAccountRemover = null;
            showBackendError(e);
        }
    };

    @Override
    public void attachView(TopupAccountView view) {
        this.view = view;
    }

    @Override
    public void start() {
        eventBus.register(this);
        // Both empty and content states stay hidden until the first list arrives, when updateView
        // sets them from the account count.
        view.setLoading(true);
        view.setEmptyVisible(false);
        view.setContentVisible(false);
        loadInvoiceProviders();
    }

    @Override
    public void stop() {
        eventBus.unregister(this);
    }

    @Override
    public void onAccountClick(Quote quote) {
    }

    @Override
    public void enableTopup(final Quote quote) {
        // Returns early when a loader for this account id is already running, so repeated calls
        // never start two top-ups for one account.
        if (Iterables.tryFind(topups, new Predicate<CardBalanceLoader>() {
            @Override
            public boolean apply(CardBalanceLoader topup) {
                return topup.getAccountId() == quote.getAccount().getId().longValue();
            }
        }).isPresent()) {
            return;
        }

        view.setEntry(null);

        Account2 account = quote.getAccount();
        CardBalanceLoader topup = topupProvider.get();
        // Added before loading starts so the duplicate check and the callback's removal both see
        // it.
        topups.add(topup);
        view.showTopupProgress(account, new Percentage(0, null));
        topup.loadById(account.getId(), new TopupCallback(topup, quote));
    }

    @Override
    public void disableTopup(Quote quote) {
        Optional<CardBalanceLoader> topupOpt = Iterables.tryFind(topups, new Predicate<CardBalanceLoader>() {
            @Override
            public boolean apply(CardBalanceLoader topup) {
                return topup.getAccountId() == quote.getAccount().getId().longValue();
            }
        });

        if (!topupOpt.isPresent()) {
            return;
        }

        // Ends the running loader, clears the account's progress indicator, then drops the loader
        // so updateView can stop showing loading once none remain.
        topupOpt.get().onComplete();
        notifyTopupSuccess(quote.getAccount());
        topups.remove(topupOpt.get());
        updateView();
    }

    @Override
    public void onAttach() {
        Collection<Quote> accounts = this.accounts;
        if (accounts == null) {
            return;
        }

        // Starts a top-up for each account whose validation is satisfied by its payment request;
        // enableTopup skips accounts that already have one running.
        for (Quote quote : accounts) {
            Account2 account = quote.getAccount();

            if (account != null && account.getValidation().isSatisfiedBy(account.getPaymentRequest())) {
                enableTopup(quote);
            }
        }
    }

    @Override
    public void onResume() {
        loadInvoiceProviders();
    }

    @Override
    public void onRetry() {
        loadInvoiceProviders();
    }

    @Override
    public void onReload() {
        loadInvoiceProviders();
    }

    @Override
    public void startEdit(Quote quote) {
        view.setEntry(null);
        view.showEditor(quote);
    }

    @Override
    public void deleteTopupAccount(Quote quote) {
        topupAccountRemover = topupAccountRemoverProvider.get();
        topupAccountRemover.complete(quote.getAccount().getId(), deleteListener);
    }

    /**
     * Called by the event bus on the main thread while registered between start and stop; a paid
     * invoice only redraws the current list.
     */
    public void onEventMainThread(InvoicePaidEvent invoicePayedEvent) {
        updateView();
    }


    /**
     * Replaces any earlier loader reference; every response goes to the same listener, which
     * stores whatever list arrives.
     */
    private void loadInvoiceProviders() {
        invoiceProviderLoader = invoiceProviderLoaderProvider.get();
        invoiceProviderLoader.loadHistory(providerListListener);
    }

    private void updateLoadingState() {
        boolean loading = invoiceProviderLoader != null;
        view.setLoading(loading);
    }


    private void showBackendError(PaymentException e) {
        view.showTopupError(null, e);
    }

    /**
     * Passing null progress ends the account's progress display; every end path of a top-up goes
     * through here.
     */
    private void notifyTopupSuccess(Account2 account) {
        view.showTopupProgress(account, null);
    }

    /**
     * Copies fresh account and registry data onto the loaded quote with the same account id; does
     * nothing if no such quote is loaded.
     */
    private void notifyTopupDone(Account2 account, Registry registry) {
        Quote quote = findAccountItem(account);

        if (quote == null) {
            return;
        }

        quote.setAccount(account);
        quote.setRegistry(registry);
    }

    private void updateTopupAccount(Account2 account) {
        Quote quote = findAccountItem(account);
        if (quote == null) {
            return;
        }
        quote.setAccount(account);
    }

    /**
     * Matches on account id with Objects.equal, which treats two null ids as equal; returns null
     * when nothing matches, and expects accounts to be non-null.
     */
    private Quote findAccountItem(final Account2 account) {
        return Iterables.tryFind(accounts, new Predicate<Quote>() {
            @Override
            public boolean apply(Quote item) {
                return Objects.equal(item.getAccount().getId(), account.getId());
            }
        }).orNull();
    }

    private void updateView() {
        if (accounts == null) {
            return;
        }

        // Loading follows running top-ups only, which is what clears the loading state set in
        // start; e.g. three quotes and one running top-up give loading on, empty off, content on.
        view.setLoading(!topups.isEmpty());
        view.setEmptyVisible(accounts.size() == 0);
        view.setContentVisible(accounts.size() > 0);
        view.showAccounts(accounts);
    }

    /**
     * Keeps the loader it belongs to so each end path removes exactly that loader from topups.
     */
    private class TopupCallback implements CardBalanceLoader.LoaderCallback {
        private CardBalanceLoader topup;
        private Quote account;

        public TopupCallback(CardBalanceLoader topup, Quote account) {
            this.topup = topup;
            this.account = account;
        }

        @Override
        public void onProgress(Percentage progress, String message) {
            view.showTopupProgress(account.getAccount(), progress);
        }

        @Override
        public void onBalances(Account2 account, Registry registry) {
            notifyTopupDone(account, registry);
            updateView();
        }

        @Override
        public void onStoredCards(Account2 account, Collection<Bill> operations) {
            updateView();
        }

        @Override
        public void onComplete() {
            // onComplete, onError and onCancel all remove this loader, clear progress, write the
            // quote's account back and refresh; onError also shows the failure for this account.
            topups.remove(topup);
            notifyTopupSuccess(account.getAccount());
            updateTopupAccount(account.getAccount());
            updateView();
        }

        @Override
        public void onError(PaymentException error) {
            notifyTopupSuccess(account.getAccount());
            topups.remove(topup);
            updateTopupAccount(account.getAccount());
            updateView();
            view.showTopupError(account.getAccount(), error);
        }

        @Override
        public void onCancel() {
            notifyTopupSuccess(account.getAccount());
            topups.remove(topup);
            updateTopupAccount(account.getAccount());
            updateView();
        }
    }
}
