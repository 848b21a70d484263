/*
 * Fragment that shows one invoice's details and forwards user actions to a presenter, which drives
 * the screen back through the InvoiceDetailScreen methods. The presenter, renderer, both contexts
 * and the base-class helpers are injected; the presenter is attached and given the invoice ids in
 * onViewCreated, then started and stopped together with the fragment. Results that leave this
 * screen reach the host activity through InvoiceDetailListener, or go through a payment activity
 * started with request code 1, whose result is handed back to the presenter. The interactive flag
 * decides whether the hide, pay and delete-biller buttons can appear at all.
 */
package com.melravia.pay24.ui.invoice.detail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.alert.AlertConfig;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;
import com.melravia.pay24.ui.invoice.InvoiceItem;
import com.melravia.pay24.ui.invoice.payment.InvoicePaymentActivity_;
import com.melravia.pay24.ui.invoice.payment.PaymentActivity;
import com.melravia.pay24.ui.view.ButtonTintHelper;
import com.melravia.pay24.util.MathUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoiceDetailFragment2 extends BaseFragment<InvoiceDetailComponent> implements InvoiceDetailScreen {

    /**
     * Set from the arguments; when false, setMoneyVisible, setPayVisible and setLoading keep their
     * buttons GONE no matter what the presenter asks for.
     */
    boolean interactive;
    /**
     * Passed to the presenter in onViewCreated and to the payment activity in hideError.
     */
    String invoiceId;
    String invoiceAccountId;

    /**
     * View fields are package-private so the injected subclass can assign them by id and clear
     * them when the view is destroyed.
     */
    ImageView billerIconView;
    TextView billerNameView;

    TextView accountNameView;
    TextView accountNumberView;
    TextView balanceView;
    TextView balanceDueDaysView;
    TextView balanceDueDateView;
    LinearLayout additionalInfoLayout;
    LinearLayout paymentListLayout;
    LinearLayout paymentsCountLayout;
    TextView paymentsCountLabelView;
    TextView paymentsCountValueView;

    Button suppressPaperButton;
    TextView suppressPaperOnView;
    Button viewPdfButton;
    Button viewUrlButton;
    
    Button hideButton;
    Button payButton;
    Button deleteBillerButton;
    
    View headerLayout;
    View dataLayout;
    
    ViewGroup detailButtonsLayout;
    ProgressButtonOverlay progressOverlay;

    /**
     * Renderer that fills the header and data views from an InvoiceItem in bindInvoice.
     */
    AccountViewRenderer detailBinding;

    InvoiceDetailPresenter presenter;
    /**
     * appContext builds the confirmation dialogs, while context is the one passed to the
     * renderer's text styling.
     */
    Context appContext;
    Context context;

    /**
     * Holds the host activity only if it implements InvoiceDetailListener, otherwise null; finish,
     * showIgnored and showBillerDeleted then do nothing.
     */
    private InvoiceDetailListener listener;

    private Logger log = LoggerFactory.getLogger(InvoiceDetailFragment2.class);
    
    @Override
    protected void injectComponent(InvoiceDetailComponent component) {
        component.inject(this);
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof InvoiceDetailListener)
            listener = (InvoiceDetailListener) activity;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view is attached to the presenter again with
        // the same ids.
        presenter.attachView(this);
        presenter.setInvoiceIds(invoiceId, invoiceAccountId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter.start and presenter.stop follow the fragment's onStart and onStop, so the
        // presenter runs only between those two calls.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the request code that hideError uses for the payment activity. The result code
        // is not checked, and a missing intent or extra means no refresh.
        if (requestCode == 1) {
            boolean shouldRefresh =
                    data != null && data.getBooleanExtra(PaymentActivity.SHOULD_REFRESH_EXTRA, false);
            presenter.handleConfirm(shouldRefresh);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_invoice_detail, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the delete-biller item is handled here; returning false lets other handlers process
        // the remaining items.
        if (itemId == R.id.mi_invoice_detail_delete_biller) {
            showDeleteDialog();
            return true;
        }
        return false;
    }

    /**
     * Called after the views are bound. The button row starts INVISIBLE, which unlike GONE keeps
     * its layout space, until setButtonsEnabled shows it; each action button gets its tint
     * adjusted, and the overlay's cancel button is removed.
     */
    public void hideActions() {
        detailButtonsLayout.setVisibility(View.INVISIBLE);
        ButtonTintHelper.fixButtonTint(suppressPaperButton);
        ButtonTintHelper.fixButtonTint(viewUrlButton);
        ButtonTintHelper.fixButtonTint(viewPdfButton);
        ButtonTintHelper.fixButtonTint(hideButton);
        ButtonTintHelper.fixButtonTint(deleteBillerButton);
        ButtonTintHelper.fixButtonTint(payButton);
        progressOverlay.setCancelButtonVisibility(View.GONE);
    }

    @Override
    public void showInvoice(InvoiceItem item) {
        bindInvoice(item);
    }

    /**
     * Splits the item into invoice, biller and payment and lets the renderer fill each view; the
     * text views are styled with the injected context, and the two linear layouts with the hosting
     * activity.
     */
    private void bindInvoice(InvoiceItem item) {
        PaymentDetails invoice = item.getInvoice();
        OrderInfo biller = item.getBiller();
        RequestParams payment = item.getPayment();

        detailBinding.setLogoImage(billerIconView, biller);
        detailBinding.setSummaryText(accountNameView, invoice);
        detailBinding.setRequestText(accountNumberView, payment);
        detailBinding.setTextFromLogo(billerNameView, biller);

        detailBinding.styleTextView(context, balanceView, invoice);
        detailBinding.styleTextViewSecondary(context, balanceDueDateView, invoice);
        detailBinding.styleTextViewAlt(context, balanceDueDaysView, invoice);
        detailBinding.styleLinearLayout(getActivity(), additionalInfoLayout, invoice);
        detailBinding.styleLinearLayoutAlt(getActivity(), paymentListLayout, invoice);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // viewAnimator comes from the base class and is injected by BaseFragmentInjector.
        if (visible)
            viewAnimator.slideInFromLeft(progressOverlay);
        else
            viewAnimator.hide(progressOverlay);
    }

    @Override
    public void setButtonsEnabled(boolean enabled, boolean animate) {
        log.debug("Action button layout visibility {}", enabled);
        // With animate, the row slides in or is hidden through the animator; without it,
        // visibility switches at once between VISIBLE and INVISIBLE. In both cases only the paper,
        // PDF and link buttons change their enabled state, while the hide, pay and delete buttons
        // stay as they are.
        if (animate) {
            if (enabled)
                viewAnimator.slideInFromLeft(detailButtonsLayout);
            else
                viewAnimator.hide(detailButtonsLayout);
        } else {
            detailButtonsLayout.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        }
        suppressPaperButton.setEnabled(enabled);
        viewPdfButton.setEnabled(enabled);
        viewUrlButton.setEnabled(enabled);
    }

    @Override
    public void setContentVisible(boolean visible) {
        // Header and data go GONE together, so hidden content takes no space.
        headerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        dataLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressMessage(Integer done, Integer total, String message) {
        progressOverlay.setProgress(MathUtils.permilleOf(done, total), message);
    }

    /**
     * Each visibility setter below controls one view: setHeaderVisible the suppress-paper button,
     * setPaperButtonVisible suppressPaperOnView, setHasLink the PDF button, setIgnoreVisible the
     * link button, setMoneyVisible the hide button, setPayVisible the pay button, setLoading the
     * delete-biller button, and setEnabled the payments-count row.
     */
    @Override
    public void setHeaderVisible(boolean visible) {
        suppressPaperButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPaperButtonVisible(boolean visible) {
        suppressPaperOnView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHasLink(boolean visible) {
        viewPdfButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setIgnoreVisible(boolean visible) {
        viewUrlButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMoneyVisible(boolean visible) {
        // Needs both interactive and visible to be true: interactive false with visible true still
        // gives GONE.
        hideButton.setVisibility(interactive && visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPayVisible(boolean visible) {
        log.debug("Pay button visibility {}", visible);
        payButton.setVisibility(interactive && visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoading(boolean loading) {
        deleteBillerButton.setVisibility(interactive && loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        paymentsCountLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(PaymentException exception) {
        alertCallbacks.showError(this, exception);
    }

    @Override
    public void showLinkCount(Integer count) {
        // A null count clears both texts. Otherwise the number goes into the value view and the
        // label gets a leading space plus the plural form chosen by count; in English, 1 picks the
        // singular form and 3 the plural.
        paymentsCountValueView.setText(count != null ? Integer.toString(count) : null);
        paymentsCountLabelView.setText(count != null ? " " +
                getResources().getQuantityString(R.plurals.lbl_payments_suffix, count) : null);
    }

    public void payInvoice() {
        // Bound to the pay button by the injected subclass; it calls the presenter's retry.
        presenter.retry();
    }

    public void showIgnoreDialog() {
        // Only the positive button has a listener, which calls presenter.ignoreInvoice; the
        // negative button is given null.
        alertCallbacks.showAlert(
                this,
                AlertConfig
                        .builder(appContext)
                        .setTitle(R.string.title_dialog_invoice_ignore_confirm)
                        .setMessage(R.string.msg_dialog_invoice_ignore_confirm)
                        .setPositiveButton(R.string.btn_dialog_invoice_ignore_confirm_positive, new AlertConfig.ButtonListener() {
                            @Override
                            public void onClick(int which) {
                                presenter.ignoreInvoice();
                            }
                        })
                        .setNegativeButton(R.string.btn_dialog_invoice_ignore_confirm_negative, null)
                        .build()
        );
    }

    public void showDeleteDialog() {
        // Reached from the delete-biller button and from the options menu item; confirming calls
        // presenter.deleteBiller.
        alertCallbacks.showAlert(this,
                AlertConfig
                        .builder(appContext)
                        .setTitle(R.string.title_dialog_invoice_delete_biller_confirm)
                        .setMessage(R.string.msg_dialog_invoice_delete_biller_confirm)
                        .setPositiveButton(R.string.btn_dialog_invoice_delete_biller_confirm_positive, new AlertConfig.ButtonListener() {
                            @Override
                            public void onClick(int which) {
                                presenter.deleteBiller();
                            }
                        })
                        .setNegativeButton(R.string.btn_dialog_invoice_delete_biller_confirm_negative, null)
                        .build()
        );
    }

    public void suppressPaper() {
        // Bound to the suppress-paper button; forwards to presenter.dismiss.
        presenter.dismiss();
    }

    public void viewPdf() {
        // Bound to the PDF button; forwards to presenter.openInvoiceLink.
        presenter.openInvoiceLink();
    }

    @Override
    public void finish() {
        // Without a host that implements the listener, closing has no effect.
        if (listener != null)
            listener.onInvoiceClosed();
    }

    @Override
    public void hideError() {
        // Starts the payment activity for this invoice with request code 1; onActivityResult turns
        // its result into presenter.handleConfirm.
        InvoicePaymentActivity_
                .intent(this)
                .invoiceId(invoiceId)
                .invoiceAccountId(invoiceAccountId)
                .startForResult(1);
    }

    @Override
    public void showInvoiceLink(Uri uri) {
        try {
            // If no app can handle the view intent, the failure is only logged and the user is
            // shown nothing.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            log.warn("No activity found to view invoice link", e);
        }
    }

    @Override
    public void showIgnored(RequestParams biller, PaymentDetails account) {
        if (listener != null)
            listener.onBillerAccountSelected(biller, account);
    }

    @Override
    public void showBillerDeleted(RequestParams biller) {
        if (listener != null)
            listener.onBillerSelected(biller);
    }

    /**
     * Implemented by the host activity to receive navigation events; onAttach checks for it.
     */
    public interface InvoiceDetailListener {
        void onInvoiceClosed();
        void onBillerSelected(RequestParams biller);
        void onBillerAccountSelected(RequestParams biller, PaymentDetails account);
    }

}
