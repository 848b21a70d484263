/*
 * Concrete invoice detail fragment: inflates the paper suppression layout, reads the invoice and
 * account ids from its arguments, binds the inherited view fields, and wires the send button and
 * email field to the base handlers. onCreate registers this fragment with its own notifier,
 * onCreateView inflates, onViewCreated lets the base attach the presenter and then binds views and
 * hides the content, and onDestroyView drops the view references. The overridden view methods from
 * showProviders onward each run the base method at once on the main thread and post it to the main
 * thread otherwise.
 */
package com.melravia.pay24.ui.invoice.detail;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import java.util.List;

/**
 * InvoiceDetailFragment subclass that inflates the paper suppression layout and binds its views
 */
public final class SuppressPaperFragment extends InvoiceDetailFragment implements
        org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Null before onCreateView and after onDestroyView, which makes every lookup return null then.
     */
    private View rootView;

    /**
     * Holds this fragment's view-change listeners; onViewCreated fires it to bind views.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewFinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes viewFinder the current notifier while initialize registers this fragment, and
        // restores the previous one afterwards so later registrations don't land on it. initialize
        // runs before super.onCreate, so the ids are read from arguments before the base class
        // runs.
        final org.androidannotations.api.view.OnViewChangedNotifier previousViewFinder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewFinder);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewFinder);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a wrong view type for an id fails only where the result is
        // assigned.
        return rootView == null ? null : (T) rootView
                .findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the layout when the base class supplies no view; attachToRoot is
        // false because the fragment manager adds the returned view to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_invoice_suppress_paper, container, false
            );
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears every bound view so the old hierarchy is not held after destruction;
        // onViewChanged binds fresh ones when a new view is created.
        super.onDestroyView();
        rootView = null;
        billerIcon = null;
        billerName = null;
        accountName = null;
        accountSpinner = null;
        emailField = null;
        suppressButton = null;
        headerView = null;
        dataView = null;
        buttonsLayout = null;
        progressOverlay = null;
    }

    private void initialize(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to viewFinder.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base call attaches the presenter and runs init before the view fields are bound
        // below, so during init those fields are still null.
        super.onViewCreated(view, savedInstanceState);
        viewFinder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }


    /**
     * Entry point for creating the fragment with its ids as arguments.
     */
    public static SuppressPaperFragment.Builder builder() {
        return new SuppressPaperFragment.Builder();
    }

    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder<Builder, InvoiceDetailFragment> {

        /**
         * The argument keys below must match those read in readArguments.
         */
        public InvoiceDetailFragment build() {
            SuppressPaperFragment fragment = new SuppressPaperFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Builder withInvoiceId(String invoiceId) {
            args.putString("invoiceId", invoiceId);
            return this;
        }

        public Builder withInvoiceAccountId(String invoiceAccountId) {
            args.putString("invoiceAccountId", invoiceAccountId);
            return this;
        }
    }

    /**
     * Binds each view by id; a view missing from the layout leaves its field null. The click and
     * text listeners are attached only when their views exist, and the text watcher forwards each
     * finished edit to onEmailChanged. hideContent runs last because it dereferences
     * buttonsLayout, suppressButton and progressOverlay.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
        billerIcon = (ImageView) viewFinder.internalFindViewById(R.id.iv_invoice_biller_icon);
        billerName = (TextView) viewFinder.internalFindViewById(R.id.tv_invoice_biller_name);
        accountName = (TextView) viewFinder.internalFindViewById(R.id.tv_invoice_account_name);
        accountSpinner = (Spinner) viewFinder.internalFindViewById(R.id.spin_email_entry_account);
        emailField = (EditText) viewFinder.internalFindViewById(R.id.et_email_entry_email);
        suppressButton = (Button) viewFinder.internalFindViewById(R.id.btn_invoice_suppress_paper);
        headerView = viewFinder.internalFindViewById(R.id.layout_invoice_header);
        dataView = viewFinder.internalFindViewById(R.id.layout_invoice_data);
        buttonsLayout = (ViewGroup) viewFinder.internalFindViewById(R.id.layout_invoice_detail_buttons);
        progressOverlay = (ProgressButtonOverlay) viewFinder.internalFindViewById(R.id.layout_action_progress);
        if (suppressButton != null) {
            suppressButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _view) {
                    onSuppressClicked();
                }
            });
        }
        // Looks up the same id as emailField a second time, as a TextView.
        TextView emailView = (TextView) viewFinder.internalFindViewById(R.id.et_email_entry_email);
        if (emailView != null) {
            emailView.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    onEmailChanged(emailView, s);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }

        hideContent();
    }

    private void readArguments() {
        Bundle args = this.getArguments();
        // A missing bundle or key leaves the corresponding id unchanged.
        if (args != null) {
            if (args.containsKey("invoiceId")) {
                this.invoiceId = args.getString("invoiceId");
            }
            if (args.containsKey("invoiceAccountId")) {
                this.invoiceAccountId = args.getString("invoiceAccountId");
            }
        }
    }

    /**
     * On the main thread the base method runs at once; from any other thread it is posted through
     * UiThreadExecutor with no delay, so the call returns before the view changes. Because only
     * off-thread calls are queued, calls from mixed threads can take effect out of call order.
     */
    @Override
    public void showProviders(final List<String> providers) {
        Thread currentThread = Thread.currentThread();
        Looper looper = Looper.getMainLooper();
        if (currentThread == looper.getThread()) {
            super.showProviders(providers);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SuppressPaperFragment.super.showProviders(providers);
                }
            }, 0L);
        }
    }

    /**
     * Needs showProviders to have taken effect first, since the base method searches the list it
     * stores.
     */
    @Override
    public void showSelectedProvider(final String provider) {
        Thread currentThread = Thread.currentThread();
        Looper looper = Looper.getMainLooper();
        if (currentThread == looper.getThread()) {
            super.showSelectedProvider(provider);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SuppressPaperFragment.super.showSelectedProvider(provider);
                }
            }, 0L);
        }
    }

    /**
     * Parameters are final so the posted Runnable can capture them.
     */
    @Override
    public void showInvoice(final InvoiceItem invoice) {
        Thread currentThread = Thread.currentThread();
        Looper looper = Looper.getMainLooper();
        if (currentThread == looper.getThread()) {
            super.showInvoice(invoice);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SuppressPaperFragment.super.showInvoice(invoice);
                }
            }, 0L);
        }
    }

    /**
     * Same dispatch rule; editable true slides the progress overlay in.
     */
    @Override
    public void setEditable(final boolean editable) {
        Thread currentThread = Thread.currentThread();
        Looper looper = Looper.getMainLooper();
        if (currentThread == looper.getThread()) {
            super.setEditable(editable);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SuppressPaperFragment.super.setEditable(editable);
                }
            }, 0L);
        }
    }

    /**
     * Loading also toggles the send button's enabled state, so this must reach the main thread
     * like every other view change.
     */
    @Override
    public void setLoading(final boolean loading) {
        Thread currentThread = Thread.currentThread();
        Looper looper = Looper.getMainLooper();
        if (currentThread == looper.getThread()) {
            super.setLoading(loading);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SuppressPaperFragment.super.setLoading(loading);
                }
            }, 0L);
        }
    }

    /**
     * Toggles the header and data sections together.
     */
    @Override
    public void setContentVisible(final boolean contentVisible) {
        Thread currentThread = Thread.currentThread();
        Looper looper = Looper.getMainLooper();
        if (currentThread == looper.getThread()) {
            super.setContentVisible(contentVisible);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SuppressPaperFragment.super.setContentVisible(contentVisible);
                }
            }, 0L);
        }
    }

    /**
     * Shows or removes the send button; GONE frees its layout space.
     */
    @Override
    public void setSendVisible(final boolean sendVisible) {
        Thread currentThread = Thread.currentThread();
        Looper looper = Looper.getMainLooper();
        if (currentThread == looper.getThread()) {
            super.setSendVisible(sendVisible);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SuppressPaperFragment.super.setSendVisible(sendVisible);
                }
            }, 0L);
        }
    }

    /**
     * Off-thread errors are shown only once the posted task runs.
     */
    @Override
    public void showError(final PaymentException e) {
        Thread currentThread = Thread.currentThread();
        Looper looper = Looper.getMainLooper();
        if (currentThread == looper.getThread()) {
            super.showError(e);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SuppressPaperFragment.super.showError(e);
                }
            }, 0L);
        }
    }

    /**
     * Forwards to the host callback on the main thread; nothing happens if the fragment is
     * detached by then, since callback is null.
     */
    @Override
    public void onInvoiceSelected(final PaymentDetails invoice) {
        Thread currentThread = Thread.currentThread();
        Looper looper = Looper.getMainLooper();
        if (currentThread == looper.getThread()) {
            super.onInvoiceSelected(invoice);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    SuppressPaperFragment.super.onInvoiceSelected(invoice);
                }
            }, 0L);
        }
    }
}
