/*
 * Presents one invoice: after attachView and init, start hides the content, fires three
 * asynchronous requests (the invoice by id and account, the link list and the biller list), and
 * synchronously fills the provider picker from the repositories. Each success callback stores its
 * result in a field and calls showInvoiceIfReady, so the invoice appears only after the last of
 * the three arrives, in any order, and only if a matching link and biller exist. Every failure is
 * logged and passed to view.showError. sendInvoice then marks the loaded invoice active, saves it
 * and hands it to the view.
 */
package com.melravia.pay24.ui.invoice.detail;

import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.Details;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.common.repository.StringRepository;
import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.b.f.async.InvoicePurchaser;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceDetailPresenterImpl2 implements InvoiceDetailPresenter2 {
    private InvoiceDetailView view;
    /**
     * Set only by init; fetchData sends both ids, so init must run before start.
     */
    private String invoiceId;
    private String accountId;

    private Logger logger = LoggerFactory.getLogger(InvoiceDetailPresenterImpl2.class);

    @Inject
    Provider<AsyncService> invoiceServiceProvider;
    @Inject
    Provider<AsyncService> invoiceListServiceProvider;
    @Inject
    Provider<FullInvoiceLoader> fullInvoiceLoaderProvider;
    @Inject
    Provider<InvoiceLoader> invoiceLoaderProvider;
    @Inject
    Provider<InvoiceBillerListFetcher> billerListFetcherProvider;
    @Inject
    Provider<InvoicePurchaser> invoicePurchaserProvider;

    @Inject
    SettingsRepository settingsRepository;
    @Inject
    KeyedRepository keyedRepository;
    @Inject
    StringRepository stringRepository;

    private AsyncService invoiceService;
    private InvoiceLoader invoiceLoader;
    private InvoiceBillerListFetcher billerListFetcher;
    private InvoicePurchaser invoicePurchaser;

    /**
     * The three results showInvoiceIfReady waits for; each stays null until its callback succeeds,
     * and none is cleared when start runs again.
     */
    private PaymentDetails paymentDetails;
    private Collection<RequestParams> invoiceLinks;
    private Collection<OrderInfo> invoiceProviders;
    private InvoiceItem invoiceItem;

    /**
     * On error nothing is retried and paymentDetails keeps whatever it held before, so the content
     * hidden by fetchData stays hidden unless an earlier result exists.
     */
    private AsyncService.Callback invoiceCallback = new AsyncService.Callback() {
        @Override
        public void onSuccess(PaymentDetails source) {
            paymentDetails = source;
            showInvoiceIfReady();
        }

        @Override
        public void onError(PaymentException error) {
            logger.warn("Error getting invoice", error);
            view.showError(error);
        }
    };

    private FullInvoiceLoader.LoadCallback invoiceListCallback = new FullInvoiceLoader.LoadCallback() {
        @Override
        public void onSuccess(Collection<PaymentDetails> data) {
            // Picks the first invoice whose code equals invoiceId; invoiceId.equals throws if init
            // was never called, and a list with no match is ignored without any error shown.
            Optional<PaymentDetails> selected = Iterables.tryFind(data, new Predicate<PaymentDetails>() {
                @Override
                public boolean apply(PaymentDetails input) {
                    return invoiceId.equals(input.getCode());
                }
            });
            if (selected.isPresent()) {
                paymentDetails = selected.get();
                showInvoiceIfReady();
            }
        }

        @Override
        public void onFailure(PaymentException exception) {
            logger.warn("Error getting invoice list", exception);
            view.showError(exception);
        }
    };

    private InvoiceLoader.LoadCallback invoiceLinkListCallback = new InvoiceLoader.LoadCallback() {
        @Override
        public void onSuccess(Collection<RequestParams> data) {
            invoiceLinks = data;
            showInvoiceIfReady();
        }

        @Override
        public void onFailure(PaymentException exception) {
            logger.warn("Error getting invoice link list", exception);
            view.showError(exception);
        }
    };

    private InvoiceBillerListFetcher.Callback invoiceProviderListCallback = new InvoiceBillerListFetcher.Callback() {
        @Override
        public void onSuccess(Collection<OrderInfo> data) {
            invoiceProviders = data;
            showInvoiceIfReady();
        }

        @Override
        public void onError(PaymentException exception) {
            logger.warn("Error getting invoice provider list", exception);
            view.showError(exception);
        }
    };

    @Override
    public void attachView(InvoiceDetailView view) {
        this.view = view;
    }

    @Override
    public void stop() {
    }

    @Override
    public void init(String invoiceId, String invoiceAccountId) {
        this.invoiceId = invoiceId;
        this.accountId = invoiceAccountId;
    }

    @Override
    public void start() {
        fetchData();
        try {
            List<String> keys = Lists.newArrayList(stringRepository.findAll2());
            Details settings = settingsRepository.findCurrent();
            // Default provider choice: the stored reference when settings and its reference exist,
            // else the first key, else null; e.g. no settings and keys [a, b] give a, a reference
            // x gives x, and no settings with no keys give null.
            String selected = settings == null || settings.getReference() == null ?
                    keys.size() > 0 ? keys.get(0) : null :
                    settings.getReference();
            // A copy gets the "-- Other --" entry so it is always last after the repository keys,
            // and the default is chosen before it is added, so it is never the preselected item.
            List<String> allKeys = Lists.newArrayList(keys);
            allKeys.add("-- Other --");
            view.showProviders(allKeys);
            view.showSelectedProvider(selected);
        } catch (WrappedPaymentException e) {
            logger.error("Error starting Email Setup presenter", e);
        }
    }

    private void fetchData() {
        view.setContentVisible(false);
        view.setEditable(false);
        view.setLoading(false);
        // Collaborators are taken from their providers on every start, and all three requests go
        // out at once without waiting for each other.
        invoiceService = invoiceServiceProvider.get();
        invoiceLoader = invoiceLoaderProvider.get();
        billerListFetcher = billerListFetcherProvider.get();
        invoiceService.fetch(invoiceId, accountId, invoiceCallback);
        invoiceLoader.loadInvoices(invoiceLinkListCallback);
        billerListFetcher.fetchBillers(invoiceProviderListCallback);
    }

    // Shows the invoice once the invoice, its links and the providers have all arrived.
    private void showInvoiceIfReady() {
        if (paymentDetails != null && invoiceLinks != null && invoiceProviders != null) {
            // Objects.equal is null-safe, so a link with no name matches an invoice with no memo.
            Optional<RequestParams> requestParamsOptional = Iterables.tryFind(invoiceLinks, new Predicate<RequestParams>() {
                @Override
                public boolean apply(RequestParams input) {
                    return Objects.equal(input.getName(), paymentDetails.getMemo());
                }
            });
            // No matching link or biller ends the method silently: no error is shown, and the
            // content hidden in fetchData stays hidden.
            if (!requestParamsOptional.isPresent())
                return;

            final RequestParams requestParams = requestParamsOptional.get();

            Optional<OrderInfo> orderInfoOptional = Iterables.tryFind(invoiceProviders, new Predicate<OrderInfo>() {
                @Override
                public boolean apply(OrderInfo input) {
                    return Objects.equal(input.getType(), requestParams.getSource());
                }
            });
            if (!orderInfoOptional.isPresent())
                return;

            OrderInfo orderInfo = orderInfoOptional.get();

            // Each callback success after all three are present rebuilds invoiceItem and shows it
            // again.
            invoiceItem = new InvoiceItem(paymentDetails, orderInfo, requestParams);
            view.showInvoice(invoiceItem);
            updateView();
        }
    }

    private void updateView() {
        Money fee = paymentDetails.getFee();
        boolean positiveFee = fee == null || fee.isPositive();
        // Editable and loading are set as opposites: with invoicePurchaser set, editing is on and
        // loading off; with it null, the reverse.
        boolean hasPurchaser = invoicePurchaser != null;
        view.setContentVisible(true);
        view.setSendVisible(true);
        view.setEditable(hasPurchaser);
        view.setLoading(!hasPurchaser);
    }

    @Override
    public void sendInvoice() {
        // Needs a loaded invoice: before the invoice callback succeeds paymentDetails is null and
        // this throws NullPointerException. The active flag is set before saving, so a failed save
        // leaves the in-memory object active while the view only gets the error.
        paymentDetails.setActive(true);
        try {
            keyedRepository.save(paymentDetails);
            view.onInvoiceSelected(paymentDetails);
        } catch (WrappedPaymentException e) {
            view.showError(e);
        }
    }
}
