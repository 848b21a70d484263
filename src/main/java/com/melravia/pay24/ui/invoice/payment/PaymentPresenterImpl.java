/*
 * Drives the invoice payment screen. start hides the controls and sends two asynchronous requests:
 * one for the invoice with its items and summary, and one for the stored cards. Each callback
 * stores what it receives, then calls updateViewIfReady on the UI thread. That method renders only
 * once all four results are non-null, so the two replies may arrive in either order. submitPayment
 * validates any partial amount and keeps the payment service instance in pendingPayment while the
 * request runs; the payment callback clears it. updateButtons derives every control's state from
 * the filtered cards, the invoice fee and pendingPayment.
 */
package com.melravia.pay24.ui.invoice.payment;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.melravia.b.f.async.InvoiceLookupService;
import com.melravia.b.f.async.InvoicePaymentService;
import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.payment.model.Basket;
import com.melravia.payment.model.ContactInfo;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.ui.common.BasePresenter;
import com.melravia.purchase.PurchaseListLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaymentPresenterImpl extends BasePresenter<PaymentView> implements PaymentPresenter {
    /**
     * Injected providers; get is called at each use, in start and in submitPayment, rather than
     * once at injection.
     */
    javax.inject.Provider<InvoiceLookupService> invoiceService;
    javax.inject.Provider<PurchaseListLookup> cardService;
    javax.inject.Provider<InvoicePaymentService> paymentService;
    private String invoiceId;
    /**
     * Holds the merchantId argument of setInvoiceIds; start passes it as the second lookup
     * argument.
     */
    private String invoiceKey;
    /**
     * Non-null exactly while a purchase request is outstanding; updateButtons treats that as the
     * submitting state.
     */
    private InvoicePaymentService pendingPayment;
    private PaymentDetails invoice;
    private RequestParams invoiceItems;
    private OrderInfo invoiceSummary;
    /**
     * Raw list from the card service until updateViewIfReady replaces it with the filtered list.
     */
    private Collection<PaymentMethod> cards;
    /**
     * Null means pay the full fee; every re-render resets it to null.
     */
    private Money partialAmount;
    private Logger logger = LoggerFactory.getLogger(PaymentPresenterImpl.class);
    private InvoiceLookupService.LookupCallback invoiceCallback = new InvoiceLookupService.LookupCallback() {
        @Override
        public void onResult(PaymentDetails updatedInvoice, RequestParams items, OrderInfo summary) {
            // All three fields are written on the callback's thread before the UI-thread render,
            // which reads them together.
            invoice = updatedInvoice;
            invoiceItems = items;
            invoiceSummary = summary;
            view.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateViewIfReady();
                }
            });
        }

        @Override
        public void onFailure(final PaymentException error) {
            logger.warn("Error getting invoice", error);
            view.showApiError(error);
        }
    };
    private PurchaseListLookup.Callback cardListCallback = new PurchaseListLookup.Callback() {
        @Override
        public void onSuccess(final Collection<PaymentMethod> data) {
            cards = data;
            view.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty but non-null list still reaches a full render, where canPay comes
                    // out false. A null list leaves cards null, so updateViewIfReady returns
                    // early.
                    if (data == null || data.size() == 0) {
                        view.showNoCards();
                    }
                    updateViewIfReady();
                }
            });
        }

        @Override
        public void onError(final PaymentException error) {
            logger.warn("Error getting payment card list", error);
            view.showApiError(error);
        }
    };
    private InvoicePaymentService.PaymentCallback paymentCallback = new InvoicePaymentService.PaymentCallback() {
        @Override
        public void onSuccess(final Basket basket) {
            // The pending state is cleared first, so the buttons leave the submitting state before
            // the result is shown.
            resetPendingPayment();
            // A null success flag is treated as unpaid.
            view.showPaymentResult(basket, basket.isSuccess() != null ? basket.isSuccess() : false);
        }

        @Override
        public void onFailureWithResult(final Basket basket, PaymentException error) {
            resetPendingPayment();
            // The failed basket is shown as a result, treating a null success flag as false, and
            // the error is then shown as well.
            view.showPaymentResult(basket, basket.isSuccess() != null ? basket.isSuccess() : false);
            view.showApiError(error);
        }

        @Override
        public void onFailure(PaymentException error) {
            logger.warn("Error making payment", error);
            // With no basket, only the error is shown after the buttons return to idle.
            resetPendingPayment();
            view.showApiError(error);
        }
    };

    @Override
    public void setInvoiceIds(String invoiceId, String merchantId) {
        this.invoiceId = invoiceId;
        this.invoiceKey = merchantId;
    }

    @Override
    public void start() {
        // Everything is hidden or disabled until both replies have arrived and updateViewIfReady
        // runs updateButtons.
        view.setInvoiceVisible(false);
        view.setProgressVisible(false);
        view.setCardSelectorEnabled(false);
        view.setPayVisible(false);
        view.setCancelVisible(false);
        view.setConfirmEnabled(false);
        // Both requests are started without waiting for each other; their callbacks meet in
        // updateViewIfReady.
        invoiceService.get().lookupInvoice(invoiceId, invoiceKey, invoiceCallback);
        cardService.get().fetchAll(cardListCallback);
    }

    @Override
    public void stop() {
    }

    private void updateViewIfReady() {
        // Returns until the invoice, its items, its summary and the card list have all arrived.
        if (cards == null || invoice == null || invoiceItems == null || invoiceSummary == null) {
            return;
        }
        // Any earlier partial amount is dropped, and showPartialAmount(null) below clears the
        // field to match.
        partialAmount = null;
        // Reassigning cards means the later updateButtons and the card selector both see only the
        // filtered list.
        cards = filterCards(cards);
        view.showSettings(invoiceSummary);
        view.showSettingsDetails(invoiceSummary);
        view.showInvoice(invoice);
        view.showInvoiceDetails(invoice);
        view.showCards(cards);
        view.showAmountHint(invoice.getFee());
        view.showPartialAmount(null);
        view.resetForm();
        updateButtons();
    }

    private void updateButtons() {
        Money amountDue = invoice.getFee();
        // Example: two cards and a fee of 10.00 give true; a fee of 0.00, a null fee or an empty
        // filtered list give false.
        boolean canPay = cards != null && cards.size() > 0 && amountDue != null && amountDue.isPositive();
        boolean isSubmitting = pendingPayment != null;
        // While submitting, cancel and progress are shown, pay is hidden and the amount is locked;
        // otherwise the reverse.
        view.setCancelVisible(isSubmitting);
        view.setProgressVisible(isSubmitting);
        view.setPayVisible(!isSubmitting && canPay);
        view.setEmptyVisible(!isSubmitting);
        view.setCardSelectorEnabled(canPay);
        view.setAmountEnabled(!isSubmitting);
        // Confirm needs both canPay and a true result from invoiceSummary.isCancelled().
        view.setConfirmEnabled(canPay && invoiceSummary.isCancelled());
        view.setInvoiceVisible(true);
    }

    // keeps only the cards whose type is listed by the invoice summary
    private List<PaymentMethod> filterCards(Collection<PaymentMethod> cardList) {
        // A null history leaves the allowed list empty, which removes every card.
        List<ContactInfo> history = invoiceSummary.getHistory();
        final List<String> allowed = new ArrayList<String>();

        if (history != null) {
            for (ContactInfo listItem : history) {
                allowed.add(listItem.getLine1());
            }
        }

        return Lists.newArrayList(Iterables.filter(cardList, new com.google.common.base.Predicate<PaymentMethod>() {
            @Override
            public boolean apply(PaymentMethod paymentMethod) {
                // A card is kept only when the string form of its card type equals the getLine1
                // value of some history entry.
                return allowed.contains(paymentMethod.getCardType().toString());
            }
        }));
    }

    @Override
    public void submitPayment() {
        // The selection is read before validation and passed to purchase as returned by the view.
        PaymentMethod card = view.selectedCard();

        if (invoice.getFee() == null) {
            // The cast passes an args array holding one null element, not a null array.
            view.showError(PaymentView.PaymentErrorType.INVALID_PARTIAL_PAYMENT_AMOUNT, (Object) null);
            return;
        }
        // Example with a fee of 50.00: a partial amount of 60.00 or 0.00 shows the error with the
        // fee, 20.00 proceeds, and null proceeds as a full payment.
        if (partialAmount != null && (partialAmount.isNegativeOrZero() || partialAmount.isGreaterThan(invoice.getFee()))) {
            view.showError(PaymentView.PaymentErrorType.INVALID_PARTIAL_PAYMENT_AMOUNT, invoice.getFee());
            return;
        }

        // pendingPayment is set before updateButtons, so the buttons switch to the submitting
        // state before the request starts.
        pendingPayment = paymentService.get();
        view.showProgress(null, null, "Submitting Payment...");
        updateButtons();
        // partialAmount may be null here; the payment service receives it unchanged.
        pendingPayment.purchase(invoiceItems, invoice, card, partialAmount, paymentCallback);
    }

    @Override
    public void setPartialAmount(Money amount) {
        // No validation happens here; the amount is checked only in submitPayment.
        partialAmount = amount;
    }

    private void resetPendingPayment() {
        // Cleared before updateButtons so the controls are recomputed in the idle state.
        pendingPayment = null;
        updateButtons();
    }
}
