/*
 * Concrete form fragment: it inflates the invoice config layout, finds its views once the view
 * exists, wires the submit button and then starts the presenter. During onCreate its own
 * OnViewChangedNotifier is installed, so the registration made while reading arguments goes to
 * this fragment. onViewCreated fires that notifier, which runs onViewChanged and initPresenter.
 * Each presenter callback that reaches this class from another thread is posted to the main thread
 * before it touches views.
 */
package com.melravia.pay24.ui.invoice.config;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InvoiceConfigFragment extends InvoiceConfigFormFragment implements HasViews, OnViewChangedListener {
    private View view;
    private final OnViewChangedNotifier injectHelper = new OnViewChangedNotifier();


    @Override
    public void onCreate(final android.os.Bundle bundle) {
        // Installs this fragment's notifier only for the length of onCreate and then restores the
        // previous one, so registrations from other fragments go to their own notifiers.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injectHelper);
        injectDependencies(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups in that window
        // leave the view fields null.
        return view == null ? null : (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // A view from the superclass takes precedence; the invoice config layout is inflated only
        // when it supplies none.
        view = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (view == null) {
            view = layoutInflater.inflate(R.layout.fragment_invoice_config, viewGroup, false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are found again by onViewChanged when a new view is created.
        view = null;
        layout_invoice_account_fields = null;
        btn_invoice_config_submit = null;
        iv_invoice_biller_icon = null;
        tv_invoice_biller_name = null;
        layout_action_progress = null;
    }

    private void injectDependencies(final Bundle bundle) {
        // Registers with the notifier that onCreate installed, so this fragment's onViewChanged
        // runs when injectHelper is notified.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public void onViewCreated(final android.view.View view, final android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged against this fragment's new view.
        injectHelper.notifyViewChanged(this);
    }


    public static InvoiceConfigFragmentBuilder builder() {
        return new InvoiceConfigFragmentBuilder();
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        // Any id missing from the layout leaves its field null.
        layout_invoice_account_fields = finder.internalFindViewById(R.id.layout_invoice_account_fields);
        btn_invoice_config_submit = finder.internalFindViewById(R.id.btn_invoice_config_submit);
        iv_invoice_biller_icon = finder.internalFindViewById(R.id.iv_invoice_biller_icon);
        tv_invoice_biller_name = finder.internalFindViewById(R.id.tv_invoice_biller_name);
        layout_action_progress = finder.internalFindViewById(R.id.layout_action_progress);
        // The click handler is set only when the button was found.
        if (btn_invoice_config_submit != null) {
            btn_invoice_config_submit.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(final android.view.View view) {
                    InvoiceConfigFragment.this.submit();
                }
            });
        }
        // Runs on every view creation, so attachView and bindInvoice are repeated for each
        // recreated view.
        initPresenter();
    }

    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            // Keys that are absent leave the defaults: isNewAccount false and billerId null.
            if (args.containsKey("isNewAccount")) {
                isNewAccount = args.getBoolean("isNewAccount");
            }
            if (args.containsKey("billerId")) {
                // Stored as Serializable by the builder, hence the cast; a null Long passes
                // through.
                billerId = (java.lang.Long) args.getSerializable("billerId");
            }
        }
    }

    @Override
    public void setConfirmEnabled(final boolean isEnabled) {
        // Runs directly on the main thread; from any other thread the call is posted to it with no
        // delay and completes after this method returns.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setConfirmEnabled(isEnabled);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InvoiceConfigFragment.super.setConfirmEnabled(isEnabled);
                }
            }, 0L);
        }
    }

    @Override
    public void setProgressVisible(final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setProgressVisible(visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InvoiceConfigFragment.super.setProgressVisible(visible);
                }
            }, 0L);
        }
    }

    @Override
    public void showProgressDialog(final Integer phase, final Integer phases, final String label) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showProgressDialog(phase, phases, label);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InvoiceConfigFragment.super.showProgressDialog(phase, phases, label);
                }
            }, 0L);
        }
    }

    @Override
    public void confirmInvoice(final OrderInfo account, final RequestParams invoice) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.confirmInvoice(account, invoice);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InvoiceConfigFragment.super.confirmInvoice(account, invoice);
                }
            }, 0L);
        }
    }

    @Override
    public void setFormEnabled(final boolean missedLines) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFormEnabled(missedLines);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InvoiceConfigFragment.super.setFormEnabled(missedLines);
                }
            }, 0L);
        }
    }

    @Override
    public void showInvoice(final RequestParams invoice) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showInvoice(invoice);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InvoiceConfigFragment.super.showInvoice(invoice);
                }
            }, 0L);
        }
    }

    @Override
    public void showError(final PaymentException e) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(e);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InvoiceConfigFragment.super.showError(e);
                }
            }, 0L);
        }
    }

    /**
     * Collects arguments under the same keys readArguments reads, and build returns the concrete
     * subclass typed as the base form fragment.
     */
    public static class InvoiceConfigFragmentBuilder extends FragmentBuilder<InvoiceConfigFragmentBuilder, InvoiceConfigFormFragment> {

        @Override
        public InvoiceConfigFormFragment build() {
            final InvoiceConfigFragment fragment = new InvoiceConfigFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public InvoiceConfigFragmentBuilder isNewAccount(final boolean isNewAccount) {
            args.putBoolean("isNewAccount", isNewAccount);
            return this;
        }

        public InvoiceConfigFragmentBuilder billerId(final Long billerId) {
            args.putSerializable("billerId", billerId);
            return this;
        }
    }
}
