/*
 * Shows one purchase's invoice, biller, account and payment outcome, and turns button clicks into
 * navigation or presenter calls. In onViewCreated it attaches itself to the
 * PurchaseDetailPresenter and gives it purchaseId, while onStart and onStop forward to the
 * presenter. The presenter then drives the screen through the PurchaseDetailView methods. Among
 * these, showPurchase stores the invoice's provider, biller and account in fields that the retry
 * and view-invoice actions read later. An activity that implements Listener receives the result
 * when the cancel/ignore action completes.
 */
package com.melravia.pay24.ui.history.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melravia.model.Payment;
import com.melravia.payment.model.OrderDetails;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.alert.AlertConfig;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.invoice.InvoiceItem;
import com.melravia.pay24.ui.invoice.detail.InvoiceDetailActivity_;
import com.melravia.pay24.ui.invoice.payment.InvoicePaymentActivity_;
import com.melravia.pay24.ui.view.ButtonTintHelper;

public class PaymentStatusFragmentBase extends BaseFragment<PurchaseDetailComponent2> implements PurchaseDetailView {

    // FIELDS

    private Listener listener;

    /**
     * Saved by bindInvoice; openPaymentRetry and openInvoiceDetail read provider, so showPurchase
     * must have run before those buttons are clicked.
     */
    private PaymentDetails provider;
    private RequestParams account;
    private OrderInfo biller;

    /**
     * Dependencies assigned by PaymentStatusFragmentMembersInjector's static setters, which is why
     * they are package-private.
     */
    PurchaseDetailPresenter presenter;

    AccountViewRenderer binder;

    Context context;

    /**
     * Set from the fragment arguments by the subclass; it is 0 when the argument is missing.
     */
    long purchaseId;

    String invoiceAccountId;

    /**
     * View fields are filled by the subclass once the view exists and nulled in onDestroyView; any
     * method that uses them outside that window throws NullPointerException.
     */
    ImageView billerIconView;

    TextView billerNameView;

    TextView accountNameView;

    TextView accountNumberView;

    TextView balanceView;

    TextView balanceDueDaysView;

    TextView balanceDueDateView;

    View dataLayout;

    // Status

    TextView paymentStatusText;

    ImageView paymentStatusIcon;

    TextView paymentStatusMessageView;

    ProgressBar progressBar;

    ViewGroup paymentDateLayout;

    TextView paymentDateView;

    TextView paymentTimeView;

    ViewGroup transactionIdLayout;

    TextView transactionIdView;

    ViewGroup cardLayout;

    TextView cardNumberView;

    View retryButtonLayout;

    Button retryButton;

    View viewButtonLayout;

    Button viewButton;

    View cancelIgnoreButtonLayout;

    Button cancelIgnoreButton;

    /**
     * Short date format for the payment date; the time is rendered separately with timeFormatter.
     */
    private org.joda.time.format.DateTimeFormatter amountFormatter = org.joda.time.format.DateTimeFormat.shortDate();
    private org.joda.time.format.DateTimeFormatter timeFormatter = org.joda.time.format.DateTimeFormat.mediumTime();

    // LIFECYCLE

    @Override
    protected void injectComponent(PurchaseDetailComponent2 component) {
        component.injectFragment(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The listener is set only when the host activity implements it; otherwise
        // finishWithResult does nothing.
        if (activity instanceof Listener) {
            listener = (Listener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // attachView has to come before presenter.start in onStart, because start calls back into
        // the view right away.
        presenter.attachView(this);
        presenter.setPurchaseId(purchaseId);
    }

    @Override
    public void onStart() {
        super.onStart();

        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.stop();
    }

    // EVENTS


    public void resetButtons() {
        ButtonTintHelper.fixButtonTint(retryButton);
        ButtonTintHelper.fixButtonTint(cancelIgnoreButton);
        ButtonTintHelper.fixButtonTint(viewButton);
    }

    @Override
    public void showPurchase(Payment purchase, InvoiceItem invoiceItem) {
        // The cast assumes the presenter passes an OrderDetails; any other Payment throws
        // ClassCastException.
        bindInvoice((OrderDetails) purchase, invoiceItem);
    }

    @Override
    public void setViewButtonVisible(boolean visible) {
        viewButtonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRetryButtonVisible(boolean visible) {
        retryButtonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCancelIgnoreVisible(boolean visible) {
        cancelIgnoreButtonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Exception e) {
        // Shows the same cancel/ignore error title and message for every exception, passing null
        // as the OK action.
        alertCallbacks.showAlert(this, AlertConfig.builder(context)
                .setTitle(R.string.title_dialog_invoice_cancel_ignore_error)
                .setMessage(R.string.msg_dialog_invoice_cancel_ignore_error)
                .setPositiveButton(R.string.alert_button_ok, null)
                .build());
    }

    @Override
    public void finishWithResult() {
        // Reads the field once, so the null check and the call use the same reference even if
        // onDetach clears the field in between.
        Listener callback = this.listener;
        if (callback != null) {
            callback.onInvoiceSelected(account, provider);
        }
    }

    public void openPaymentRetry() {
        InvoicePaymentActivity_.intent(getActivity())
                .invoiceId(provider.getCode())
                .invoiceAccountId(provider.getMemo())
                .start();
    }

    public void openInvoiceDetail() {
        InvoiceDetailActivity_.intent(getActivity())
                .setInvoiceId(provider.getCode())
                .setInvoiceAccountId(provider.getMemo())
                .start();
    }

    public void cancelIgnoreInvoice() {
        presenter.cancelIgnoreInvoice();
    }


    // HELPERS

    private void bindInvoice(OrderDetails purchase, InvoiceItem invoice) {
        provider = invoice.getInvoice();
        biller = invoice.getBiller();
        account = invoice.getPayment();

        binder.setLogoImage(billerIconView, biller);
        binder.setSummaryText(accountNameView, provider);
        binder.setTextFromLogo(billerNameView, biller);
        binder.setRequestText(accountNumberView, account);

        // The amount comes from the purchase itself. The status below checks isEnabled first, so
        // an enabled purchase shows Ignored even when its state is SUCCEEDED, and any state other
        // than SUCCEEDED shows Failed.
        binder.setOrderAmount(balanceView, purchase);

        // status
        if (purchase.isEnabled()) {
            // ignored
            paymentStatusText.setText("Ignored");
            paymentStatusIcon.setImageResource(R.drawable.ac_cancel_holo_light);
        }
        else if (Payment.PaymentState.SUCCEEDED.equals(purchase.getState())) {
            // paid
            paymentStatusText.setText("Succeeded");
            paymentStatusIcon.setImageResource(R.drawable.ac_tick_holo_green);
        }
        else {
            // failed
            paymentStatusText.setText("Failed");
            paymentStatusIcon.setImageResource(R.drawable.ac_cancel_holo_red);
        }

        // Each optional row is shown only when its value exists and is hidden otherwise, so
        // binding again never leaves an earlier row visible.
        if (purchase.getAuthCode() != null) {
            paymentStatusMessageView.setText(purchase.getAuthCode());
            paymentStatusMessageView.setVisibility(View.VISIBLE);
        }
        else {
            paymentStatusMessageView.setVisibility(View.GONE);
        }

        if (purchase.getEndDate() != null) {
            paymentDateLayout.setVisibility(View.VISIBLE);
            // The same end date is rendered twice: as a short date in one view and as a medium
            // time in the other.
            paymentDateView.setText(purchase.getEndDate().toString(amountFormatter));
            paymentTimeView.setText(purchase.getEndDate().toString(timeFormatter));
        }
        else {
            paymentDateLayout.setVisibility(View.GONE);
        }

        if (purchase.getNote() != null) {
            transactionIdLayout.setVisibility(View.VISIBLE);
            transactionIdView.setText(purchase.getNote());
        }
        else {
            transactionIdLayout.setVisibility(View.GONE);
        }

        // The card row needs both values and joins them with a spaced hyphen; for example, type X
        // and value Y give "X - Y".
        if (purchase.getCardType() != null && purchase.getRedirectUrl() != null) {
            cardLayout.setVisibility(View.VISIBLE);
            cardNumberView.setText(purchase.getCardType().toString() + " - " + purchase.getRedirectUrl());
        }
        else {
            cardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // While loading, the spinner shows and all three buttons are disabled, so no action can
        // start while a request is running.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        cancelIgnoreButton.setEnabled(!loading);
        retryButton.setEnabled(!loading);
        viewButton.setEnabled(!loading);
    }

    @Override
    public void setDataVisible(boolean visible) {
        dataLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // INNER CLASSES



    public interface Listener {

        void onInvoiceSelected(RequestParams account, PaymentDetails provider);
    }
}
