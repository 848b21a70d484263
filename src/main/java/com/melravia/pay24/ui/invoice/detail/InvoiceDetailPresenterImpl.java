/*
 * Drives the invoice detail screen by fetching the invoice, the invoice link list and the biller
 * list in parallel, then joining them into an InvoiceItem once all three have arrived. Every load
 * callback stores its result and calls showInvoiceDetails, which returns early until the last one
 * lands, so callbacks may arrive in any order. Ignore and delete start a task and keep it in a
 * field while running; their callbacks clear that field and redraw the buttons. attachView and
 * setInvoiceIds must precede start, and the provider fields must be injected first.
 */
package com.melravia.pay24.ui.invoice.detail;

import android.net.Uri;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Option;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceAccountDeleter;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.b.f.async.InvoicePurchaser;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import java.util.Collection;

import javax.inject.Provider;

import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceDetailPresenterImpl implements InvoiceDetailPresenter {
    private Logger logger = LoggerFactory.getLogger(InvoiceDetailPresenterImpl.class);

    /**
     * Filled by InvoiceDetailPresenterImplMembersInjector; each get() yields the task instance
     * that the matching field below then holds.
     */
    Provider<InvoiceAccountDeleter> deleteInvoiceAccountProvider;

    Provider<AsyncService> getInvoiceProvider;

    Provider<AsyncService> linkedInvoiceProvider;

    Provider<FullInvoiceLoader> invoiceListProvider;

    Provider<InvoiceLoader> invoiceLinkListProvider;

    Provider<InvoiceBillerListFetcher> providerListProvider;

    Provider<InvoicePurchaser> ignoreInvoiceProvider;

    private InvoiceDetailScreen view;
    private AsyncService invoiceTask;
    private AsyncService linkedInvoiceTask;
    private InvoiceLoader invoiceLinkListTask;
    private InvoiceBillerListFetcher providerListTask;


    private String invoiceId;
    private String invoiceAccountId;

    /**
     * Non-null exactly while a delete or ignore is running; updateButtons reads both to decide
     * whether progress shows and buttons stay disabled.
     */
    private InvoiceAccountDeleter deleteInvoiceAccountTask;
    private InvoicePurchaser ignoreInvoiceTask;

    /**
     * The three loaded pieces; start skips the reload only when all three are non-null.
     */
    private PaymentDetails invoice;
    private Collection<RequestParams> invoiceLinks;
    private Collection<OrderInfo> invoiceProviders;

    /**
     * Last joined result; ignoreInvoice and deleteBiller read the payment and invoice from it, so
     * they need details shown first.
     */
    private InvoiceItem detailData;


    /**
     * Both outcomes clear the running task before telling the view, so the buttons are redrawn
     * without progress first.
     */
    private InvoiceAccountDeleter.Callback deleteCallback = new InvoiceAccountDeleter.Callback() {
        @Override
        public void onSuccess(RequestParams result) {
            clearBillerState();
            view.showBillerDeleted(result);
        }

        @Override
        public void onError(PaymentException error) {
            logger.warn("Error deleting invoice account", error);
            clearBillerState();
            view.showError(error);
        }
    };


    private InvoicePurchaser.PurchaseCallback ignoreCallback = new InvoicePurchaser.PurchaseCallback() {
        @Override
        public void onSuccess(Option result) {
            clearIgnoreState();
            view.showIgnored(detailData.getPayment(), detailData.getInvoice());
        }

        @Override
        public void onFailure(PaymentException error) {
            logger.warn("Error ignoring invoice", error);
            clearIgnoreState();
            view.showError(error);
        }
    };

    /**
     * Shared by the first fetch and by the confirmed fetch in handleConfirm; the new invoice
     * replaces the old and the join reruns.
     */
    private AsyncService.Callback invoiceCallback = new AsyncService.Callback() {
        @Override
        public void onSuccess(PaymentDetails result) {
            invoice = result;
            showInvoiceDetails();
        }

        @Override
        public void onError(PaymentException e) {
            logger.warn("Error getting invoice", e);
            view.showError(e);
        }
    };

    private FullInvoiceLoader.LoadCallback invoiceListCallback = new FullInvoiceLoader.LoadCallback() {
        @Override
        public void onSuccess(Collection<PaymentDetails> invoices) {
            com.google.common.base.Optional<PaymentDetails> find = com.google.common.collect.Iterables
                    .tryFind(invoices, new com.google.common.base.Predicate<PaymentDetails>() {
                        @Override
                        public boolean apply(PaymentDetails input) {
                            return invoiceId.equals(input.getCode());
                        }
                    });
            if (find.isPresent()) {
                invoice = find.get();
                showInvoiceDetails();
            }
        }

        @Override
        public void onFailure(PaymentException error) {
            logger.warn("Error getting invoice list", error);
            view.showError(error);
        }
    };

    private InvoiceLoader.LoadCallback invoiceLinkListCallback = new InvoiceLoader.LoadCallback() {
        @Override
        public void onSuccess(Collection<RequestParams> invoices) {
            invoiceLinks = invoices;
            showInvoiceDetails();
        }

        // A failed load leaves its field null, so the next start refetches all three.
        @Override
        public void onFailure(PaymentException error) {
            logger.warn("Error getting invoice link list", error);
            view.showError(error);
        }
    };

    private InvoiceBillerListFetcher.Callback providerListCallback = new InvoiceBillerListFetcher.Callback() {
        @Override
        public void onSuccess(Collection<OrderInfo> result) {
            invoiceProviders = result;
            showInvoiceDetails();
        }

        @Override
        public void onError(PaymentException error) {
            logger.warn("Error getting invoice provider list", error);
            view.showError(error);
        }
    };

    @Override
    public void attachView(InvoiceDetailScreen mvpView) {
        view = mvpView;
    }

    @Override
    public void setInvoiceIds(String invoiceId, String invoiceAccountId) {
        this.invoiceId = invoiceId;
        this.invoiceAccountId = invoiceAccountId;
    }

    @Override
    public void start() {
        // Any one missing piece reloads all three: if only the link list failed, invoiceLinks
        // stays null and the invoice and billers are fetched again too.
        if (invoice == null || invoiceLinks == null || invoiceProviders == null) {
            loadInvoiceData();
        } else {
            showInvoiceDetails();
        }
    }

    private void loadInvoiceData() {
        // Blanks and disables the whole screen first so nothing stale shows while the three
        // requests run.
        view.setContentVisible(false);
        view.setEnabled(false);
        view.setProgressVisible(false);
        view.setButtonsEnabled(false, false);
        view.setHeaderVisible(false);
        view.setPaperButtonVisible(false);
        view.setPayVisible(false);
        view.setMoneyVisible(false);
        view.setHasLink(false);
        view.setIgnoreVisible(false);
        view.setLoading(false);

        invoiceTask = getInvoiceProvider.get();
        invoiceLinkListTask = invoiceLinkListProvider.get();
        providerListTask = providerListProvider.get();

        invoiceTask.fetch(invoiceId, invoiceAccountId, invoiceCallback);
        invoiceLinkListTask.loadInvoices(invoiceLinkListCallback);
        providerListTask.fetchBillers(providerListCallback);
    }

    private void showInvoiceDetails() {
        if (invoice != null && invoiceLinks != null && invoiceProviders != null) {
            // The link is the one whose name equals the invoice memo, then the biller is the one
            // whose type equals that link's source; Objects.equal counts two nulls as equal. If
            // either lookup finds nothing, nothing is shown and the screen stays blank.
            com.google.common.base.Optional<RequestParams> linkFinder = com.google.common.collect.Iterables.tryFind(invoiceLinks, new com.google.common.base.Predicate<RequestParams>() {
                @Override
                public boolean apply(RequestParams input) {
                    return com.google.common.base.Objects.equal(input.getName(), invoice.getMemo());
                }
            });
            if (linkFinder.isPresent()) {
                final RequestParams link = linkFinder.get();
                com.google.common.base.Optional<OrderInfo> billerFinder = com.google.common.collect.Iterables.tryFind(invoiceProviders, new com.google.common.base.Predicate<OrderInfo>() {
                    @Override
                    public boolean apply(OrderInfo input) {
                        return com.google.common.base.Objects.equal(input.getType(), link.getSource());
                    }
                });
                if (billerFinder.isPresent()) {
                    OrderInfo orderInfo = billerFinder.get();
                    detailData = new InvoiceItem(invoice, orderInfo, link);
                    view.showInvoice(detailData);
                    // Link count is the number of charges, or null when the invoice has no charge
                    // list.
                    view.showLinkCount(invoice.getCharges() != null ? invoice.getCharges().size() : null);
                    updateButtons();
                }
            }
        }
    }

    private void updateButtons() {
        // Pay and amount show only for a positive fee, so a fee of zero or none hides both. Active
        // true shows the paper button, false shows the header, null shows neither. While a delete
        // or ignore runs, progress shows and the first button flag is false.
        Money inv = invoice.getFee();
        boolean canPay = inv != null && inv.isPositive();
        boolean balanceDue = deleteInvoiceAccountTask != null || ignoreInvoiceTask != null;
        view.setPayVisible(canPay);
        view.setMoneyVisible(canPay);
        view.setHeaderVisible(invoice.getActive() != null && !invoice.getActive());
        view.setPaperButtonVisible(invoice.getActive() != null && invoice.getActive());
        view.setHasLink(invoice.getSummary() != null);
        view.setIgnoreVisible(false);
        view.setLoading(true);
        view.setContentVisible(true);
        view.setEnabled(true);
        view.setProgressVisible(balanceDue);
        view.setButtonsEnabled(!balanceDue, true);
    }

    @Override
    public void retry() {
        // Only hides the error; data is refetched on the next start if any piece is missing.
        view.hideError();
    }

    @Override
    public void ignoreInvoice() {
        // The task is stored before the request starts so any button redraw in between keeps
        // progress shown.
        ignoreInvoiceTask = ignoreInvoiceProvider.get();
        view.showProgressMessage(null, null, "Ignoring Invoice...");
        view.setProgressVisible(true);
        view.setButtonsEnabled(false, true);
        ignoreInvoiceTask.purchaseInvoice(detailData.getPayment(), detailData.getInvoice(), ignoreCallback);
    }

    @Override
    public void deleteBiller() {
        deleteInvoiceAccountTask = deleteInvoiceAccountProvider.get();
        view.showProgressMessage(null, null, "Deleting Biller...");
        view.setProgressVisible(true);
        view.setButtonsEnabled(false, true);
        deleteInvoiceAccountTask.delete(detailData.getPayment(), deleteCallback);
    }

    @Override
    public void dismiss() {
        view.finish();
    }

    @Override
    public void openInvoiceLink() {
        try {
            // The summary is parsed as a URI; any exception ends the call without showing a link.
            Uri linkUri = Uri.parse(invoice.getSummary());
            view.showInvoiceLink(linkUri);
        } catch (Exception e) {

        }
    }

    @Override
    public void handleConfirm(boolean confirmed) {
        // Confirmed refetches only the invoice through the linked provider, reusing
        // invoiceCallback; otherwise everything is reloaded.
        if (confirmed) {
            linkedInvoiceTask = linkedInvoiceProvider.get();
            linkedInvoiceTask.fetch(invoiceId, invoiceAccountId, invoiceCallback);
        } else {
            loadInvoiceData();
        }
    }

    @Override
    public void stop() {
    }

    private void clearBillerState() {
        // Cleared before updateButtons, which reads it to decide progress and button state.
        deleteInvoiceAccountTask = null;
        updateButtons();
    }

    private void clearIgnoreState() {
        ignoreInvoiceTask = null;
        updateButtons();
    }

}
