/*
 * Loads the entries shown on the provider screen. start fetches payment requests through a
 * PaymentView, and for a new account the callback chains a biller fetch before both lists are
 * merged. deliverResults builds one Labeled list, with billers first (new accounts only) followed
 * by the payment requests, and hands it to the view. When the pending biller fetch returns
 * nothing, submitAccount retries with the other fetcher and the refresh callback. The new-account
 * flag is read when results arrive, so it should be set before start.
 */
package com.melravia.pay24.ui.invoice.config;

import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Labeled;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.payment.model.OrderInfo;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.items.PaymentView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceProviderSelectPresenterImpl implements InvoiceProviderSelectPresenter {

    private static Logger logger = LoggerFactory.getLogger(InvoiceProviderSelectPresenterImpl.class);
    Provider<PaymentView> accountUseCaseProvider;
    Provider<InvoiceBillerListFetcher> invoiceUseCaseProvider;
    Provider<InvoiceBillerListFetcher> pendingInvoiceUseCaseProvider;
    private InvoiceProviderSelectView presenterView;
    private PaymentView accountUseCase;
    private InvoiceBillerListFetcher invoiceUseCase;
    private InvoiceBillerListFetcher pendingInvoiceUseCase;
    private Collection<OrderInfo> loadedAccounts;
    private Collection<PaymentRequest> loadedProperties;
    /**
     * Chooses the path: false shows only payment requests, true also fetches and lists billers.
     */
    private boolean isNewAccount;

    @Override
    public void attachView(InvoiceProviderSelectView view) {
        this.presenterView = view;
    }

    @Override
    public void stop() {
    }

    @Override
    public void setNewAccount(boolean isNewAccount) {
        this.isNewAccount = isNewAccount;
    }

    @Override
    public void start() {
        presenterView.showRefreshing(false);
        // A fresh PaymentView is taken from its provider on every start.
        accountUseCase = accountUseCaseProvider.get();
        accountUseCase.requestItems(itemsCallback);
    }

    @Override
    public void submitAccount() {
        // Does nothing unless the new-account flag is set.
        if (isNewAccount){
            presenterView.showRefreshing(true);
            invoiceUseCase = invoiceUseCaseProvider.get();
            invoiceUseCase.fetchBillers(invoiceRefreshCallback);
        }
    }

    private void deliverResults() {
        try {
            List<Labeled> labels = com.google.common.collect.Lists.newArrayList();
            // Billers are added only for a new account with a loaded list. Example: 2 billers and
            // 3 payment requests give 5 entries with the billers first.
            if (isNewAccount && loadedAccounts != null){
                labels.addAll(loadedAccounts);
            }
            labels.addAll(loadedProperties);

            presenterView.showProviders(labels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PaymentView.PaymentViewError itemsCallback = new PaymentView.PaymentViewError() {
        @Override
        public void onItemsLoaded(Collection<PaymentRequest> paymentRequests) {
            loadedProperties = paymentRequests;
            // With the flag set the list is held back until the biller fetch finishes; otherwise
            // it is shown at once.
            if (isNewAccount){
                pendingInvoiceUseCase = pendingInvoiceUseCaseProvider.get();
                pendingInvoiceUseCase.fetchBillers(invoicesCallback);
            } else {
                presenterView.showRefreshing(false);
                deliverResults();
            }
        }
    };

    private InvoiceBillerListFetcher.Callback invoicesCallback = new InvoiceBillerListFetcher.Callback() {
        @Override
        public void onSuccess(Collection<OrderInfo> orderInfos) {
            // A null or empty pending result falls back to submitAccount, which with the flag set
            // shows refreshing and fetches again through invoiceRefreshCallback.
            if (orderInfos==null || orderInfos.size()==0) {
                submitAccount();
            } else {
                loadedAccounts = orderInfos;
                presenterView.showRefreshing(false);
                deliverResults();
            }
        }

        @Override
        public void onError(PaymentException ex) {
                // On failure the payment requests are still delivered; loadedAccounts may be null
                // here, which deliverResults skips.
                presenterView.showRefreshing(false);
                presenterView.showLoadError(ex);
                deliverResults();
        }

    };

    private InvoiceBillerListFetcher.Callback invoiceRefreshCallback = new InvoiceBillerListFetcher.Callback() {
        @Override
        public void onSuccess(Collection<OrderInfo> orderInfos) {
            // Replaces the biller list even with a null or empty result; null is skipped when
            // merging.
            loadedAccounts = orderInfos;
            presenterView.showRefreshing(false);
            deliverResults();
        }

        @Override
        public void onError(PaymentException e) {
            presenterView.showRefreshing(false);
            // Unlike the pending fetch's error path, nothing is delivered here, so the view keeps
            // its current list.
            presenterView.showLoadError(e);
        }
    };

}
