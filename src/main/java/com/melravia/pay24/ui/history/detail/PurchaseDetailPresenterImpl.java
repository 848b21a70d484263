/*
 * Loads one purchase and the invoice data around it, then drives the detail view. start hides the
 * buttons and data, shows loading and fetches the purchase. On success, three more lookups for
 * provider, account and biller are started without waiting on each other, and each result lands in
 * its own field. Once all have arrived, updateInvoiceIfReady builds the InvoiceItem, sets button
 * visibility and shows the data. Every failure shows an error and ends loading, and
 * cancelIgnoreInvoice sends the loaded data to the payment use case.
 */
package com.melravia.pay24.ui.history.detail;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Option;
import com.melravia.model.Payment;
import com.melravia.payment.model.OrderDetails;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.purchase.PaymentLookup;
import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.InvoiceBillerFetcher;
import com.melravia.b.f.async.InvoiceLookup;
import com.melravia.b.f.async.PurchaseCallback;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurchaseDetailPresenterImpl implements PurchaseDetailPresenter {

    // BOUND FIELDS

    Provider<PurchaseCallback> invoicePaymentProvider;

    Provider<PaymentLookup> purchaseProvider;

    Provider<AsyncService> providerListProvider;

    Provider<InvoiceLookup> accountProvider;

    Provider<InvoiceBillerFetcher> billerProvider;

    private PurchaseDetailView view;

    private long purchaseId;

    private PurchaseCallback invoicePaymentUseCase;

    private PaymentLookup purchaseUseCase;

    private AsyncService providerListUseCase;

    private InvoiceLookup accountUseCase;

    private InvoiceBillerFetcher billerUseCase;

    /**
     * Each Optional stays null until its callback runs, and fromNullable turns a null result into
     * absent, so a lookup that returns nothing still counts as arrived.
     */
    private OrderDetails purchase;
    private com.google.common.base.Optional<PaymentDetails> providerOptional;
    private com.google.common.base.Optional<RequestParams> accountOptional;
    private com.google.common.base.Optional<OrderInfo> billerOptional;

    private InvoiceItem invoice;

    // LOGGER

    private Logger log = LoggerFactory.getLogger(PurchaseDetailPresenterImpl.class);

    // CALLBACKS

    private PaymentLookup.Callback purchaseCallback = new PaymentLookup.Callback() {

        @Override
        public void onSuccess(Payment payment) {
            OrderDetails orderDetails = (OrderDetails)payment;
            // Stored before the lookups start because loadAccount and loadBiller read this field,
            // not their parameter.
            purchase = orderDetails;

            loadProviders(orderDetails);
            loadAccount(orderDetails);
            loadBiller(orderDetails);
        }

        @Override
        public void onError(PaymentException e) {
            // On any fetch error a warning is logged, the error is shown and loading is turned
            // off.
            log.warn("Error getting invoice provider list", e);
            view.showError(e);
            view.setLoading(false);
        }
    };

    private AsyncService.Callback providerListCallback = new AsyncService.Callback() {

        @Override
        public void onSuccess(PaymentDetails paymentDetails) {
            // Example: if the provider arrives first and then the biller, both calls to
            // updateInvoiceIfReady do nothing because accountOptional is still null; the account
            // result then completes the set and the screen is shown.
            providerOptional = com.google.common.base.Optional.fromNullable(paymentDetails);

            updateInvoiceIfReady();
        }

        @Override
        public void onError(PaymentException e) {
            log.warn("Error getting invoice provider list", e);
            view.showError(e);
            view.setLoading(false);
        }
    };

    private InvoiceBillerFetcher.Callback billerCallback = new InvoiceBillerFetcher.Callback() {

        @Override
        public void onSuccess(OrderInfo orderInfo) {
            billerOptional = com.google.common.base.Optional.fromNullable(orderInfo);

            updateInvoiceIfReady();
        }

        @Override
        public void onError(PaymentException e) {
            log.warn("Error getting invoice biller", e);
            view.showError(e);
            view.setLoading(false);
        }
    };

    private InvoiceLookup.LookupCallback accountCallback = new InvoiceLookup.LookupCallback() {

        @Override
        public void onSuccess(RequestParams payment) {
            accountOptional = com.google.common.base.Optional.fromNullable(payment);

            updateInvoiceIfReady();
        }

        @Override
        public void onError(PaymentException e) {
            log.warn("Error getting invoice account", e);
            view.showError(e);
            view.setLoading(false);
        }
    };

    private PurchaseCallback.ResultListener invoicePaymentCallback = new PurchaseCallback.ResultListener() {

        @Override
        public void onSuccess(Option option) {
            // The view passes this on to the hosting activity's listener; loading is not turned
            // off here.
            view.finishWithResult();
        }

        @Override
        public void onError(PaymentException e) {
            view.showError(e);
            view.setLoading(false);
        }
    };

    // METHODS

    @Override
    public void attachView(PurchaseDetailView view) {
        this.view = view;
    }

    @Override
    public void stop() { }

    @Override
    public void setPurchaseId(long id) {
        this.purchaseId = id;
    }

    @Override
    public void start() {
        // Buttons and data are hidden before the fetch, so nothing from a previous display shows
        // while the purchase loads.
        view.setCancelIgnoreVisible(false);
        view.setRetryButtonVisible(false);
        view.setViewButtonVisible(false);

        purchaseUseCase = purchaseProvider.get();

        view.setDataVisible(false);
        view.setLoading(true);

        // Results come back through purchaseCallback, which starts the three follow-up lookups.
        purchaseUseCase.fetch(purchaseId, purchaseCallback);
    }

    @Override
    public void cancelIgnoreInvoice() {
        view.setLoading(true);

        invoicePaymentUseCase = invoicePaymentProvider.get();
        // Needs the loaded data, since a still-null accountOptional or providerOptional throws
        // NullPointerException here; the cancel/ignore button only becomes visible in
        // updateInvoiceIfReady, after both are set.
        invoicePaymentUseCase.execute(accountOptional.orNull(), providerOptional.orNull(), purchase, invoicePaymentCallback);
    }

    private void loadProviders(OrderDetails orderDetails) {
        // fetch other data required
        providerListUseCase = providerListProvider.get();
        // The provider lookup uses the purchase's first and third values; the account lookup uses
        // the second and third, and the biller lookup only the second.
        providerListUseCase.fetch(orderDetails.getFirst(), orderDetails.getThird(), providerListCallback);
    }

    private void loadAccount(OrderDetails orderDetails) {
        accountUseCase = accountProvider.get();
        accountUseCase.lookup(purchase.getSecond(), purchase.getThird(), accountCallback);
    }

    private void loadBiller(OrderDetails orderDetails) {
        billerUseCase = billerProvider.get();
        billerUseCase.fetchBiller(purchase.getSecond(), billerCallback);
    }

    private void updateInvoiceIfReady() {
        // Runs after every lookup result and acts only once all four values are present.
        if (purchase != null && providerOptional != null && accountOptional != null && billerOptional != null) {
            invoice = new InvoiceItem(providerOptional.orNull(), billerOptional.orNull(), accountOptional.orNull());

            // Cancel/ignore shows for an enabled purchase, retry only for state FAILED, and view
            // in every case; for example, a FAILED purchase that is not enabled gets retry and
            // view.
            view.setCancelIgnoreVisible(purchase.isEnabled());
            view.setRetryButtonVisible(Payment.PaymentState.FAILED.equals(purchase.getState()));
            view.setViewButtonVisible(true); // always

            view.showPurchase(purchase, invoice);

            // The data is revealed and loading ended only after showPurchase has been called with
            // the new invoice.
            view.setDataVisible(true);
            view.setLoading(false);
        }
    }
}
