/*
 * Extends the invoice detail fragment with the wiring it needs at runtime: it reads the argument
 * bundle into fields, inflates the layout, looks up each view by id into the parent's fields,
 * attaches click handlers, and clears those references when the view is destroyed. onCreate
 * briefly makes this instance's notifier the current one while registering itself, so the later
 * notifyViewChanged call in onViewCreated reaches onViewChanged. That binding runs only after the
 * parent's onViewCreated has attached the presenter. Most screen methods are overridden to move
 * onto the main thread before running the parent's version, and instances are built by the nested
 * builder, which stores the arguments that readArguments reads back.
 */
package com.melravia.pay24.ui.invoice.detail;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;
import com.melravia.pay24.ui.invoice.InvoiceItem;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InjectedInvoiceDetailFragment extends InvoiceDetailFragment2 implements HasViews, OnViewChangedListener {
    /**
     * Root view returned from onCreateView; it is null before the view exists and after
     * onDestroyView, and internalFindViewById returns null during those periods.
     */
    private View contentView;
    /**
     * Per-instance notifier that collects this fragment's view-changed listener; it is the current
     * notifier only during the swap in onCreate.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs helper as the current notifier and returns the one it
        // displaced, so the registration inside initInjection lands on helper; putting parent back
        // afterwards leaves the previous notifier in place for any later registrations.
        OnViewChangedNotifier parent = OnViewChangedNotifier.replaceNotifier(helper);
        // Arguments are read before the parent's onCreate runs, so interactive, invoiceId and
        // invoiceAccountId are already set when it does.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(parent);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only inside this fragment's own root view; the generic cast is unchecked, so a
        // wrong target type fails at the caller's assignment rather than here.
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    @Override
    public View onCreateView (
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) { 
        // A view built by the parent is preferred; only when it is null is the invoice detail
        // layout inflated, with attachToRoot false because the fragment framework adds the
        // returned view to the container itself.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null)
            contentView = inflater.inflate(R.layout.fragment_invoice_detail, container, false);
        return contentView;
    }
    
    @Override
    public void onDestroyView() {
        // Every view field is cleared so the fragment instance, which can outlive its view, does
        // not keep the destroyed hierarchy reachable; onViewChanged assigns them again when a new
        // view is created.
        super.onDestroyView();
        contentView = null;
        billerIconView = null;
        billerNameView = null;
        accountNameView = null;
        accountNumberView = null;
        balanceView = null;
        balanceDueDaysView = null;
        balanceDueDateView = null;
        additionalInfoLayout = null;
        paymentListLayout = null;
        paymentsCountLayout = null;
        paymentsCountLabelView = null;
        paymentsCountValueView = null;
        suppressPaperButton = null;
        suppressPaperOnView = null;
        viewPdfButton = null;
        viewUrlButton = null;
        hideButton = null;
        payButton = null;
        deleteBillerButton = null;
        headerLayout = null;
        dataLayout = null;
        detailButtonsLayout = null;
        progressOverlay = null;
    }

    private void initInjection(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to helper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The parent's onViewCreated runs first, attaching the presenter and handing it the
        // invoice ids, and only then are the view fields looked up and the click handlers bound.
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as the lookup source, so the lookups go through
        // internalFindViewById on contentView.
        helper.notifyViewChanged((HasViews) this);
    }

    /**
     * Creation entry point; the builder's build returns this injected subclass with the argument
     * bundle already set.
     */
    public static InvoiceDetailFragmentBuilder newBuilder() {
        return new InvoiceDetailFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews injector) {
        // Each lookup goes through internalFindViewById, so an id missing from the inflated layout
        // leaves its field null.
        this.billerIconView = injector.internalFindViewById(R.id.iv_invoice_biller_icon);
        this.billerNameView = injector.internalFindViewById(R.id.tv_invoice_biller_name);
        this.accountNameView = injector.internalFindViewById(R.id.tv_invoice_account_name);
        this.accountNumberView = injector.internalFindViewById(R.id.tv_invoice_account_number);
        this.balanceView = injector.internalFindViewById(R.id.tv_invoice_balance);
        this.balanceDueDaysView = injector.internalFindViewById(R.id.tv_invoice_balance_due_days);
        this.balanceDueDateView = injector.internalFindViewById(R.id.tv_invoice_balance_due_date);
        this.additionalInfoLayout = injector.internalFindViewById(R.id.layout_invoice_additional_info);
        this.paymentListLayout = injector.internalFindViewById(R.id.layout_invoice_payment_list);
        this.paymentsCountLayout = injector.internalFindViewById(R.id.layout_invoice_payments_count);
        this.paymentsCountLabelView = injector.internalFindViewById(R.id.tv_invoice_payments_count_label);
        this.paymentsCountValueView = injector.internalFindViewById(R.id.tv_invoice_payments_count_value);
        this.suppressPaperButton = injector.internalFindViewById(R.id.btn_invoice_suppress_paper);
        this.suppressPaperOnView = injector.internalFindViewById(R.id.tv_invoice_suppress_paper_on);
        this.viewPdfButton = injector.internalFindViewById(R.id.btn_invoice_view_pdf);
        this.viewUrlButton = injector.internalFindViewById(R.id.btn_invoice_view_url);
        this.hideButton = injector.internalFindViewById(R.id.btn_invoice_hide);
        this.payButton = injector.internalFindViewById(R.id.btn_invoice_pay);
        this.deleteBillerButton = injector.internalFindViewById(R.id.btn_invoice_delete_biller);
        this.headerLayout = injector.internalFindViewById(R.id.layout_invoice_header);
        this.dataLayout = injector.internalFindViewById(R.id.layout_invoice_data);
        this.detailButtonsLayout = (ViewGroup) injector.internalFindViewById(R.id.layout_invoice_detail_buttons);
        this.progressOverlay = (ProgressButtonOverlay) injector.internalFindViewById(R.id.layout_action_progress);
        // Click handlers are attached only to buttons that were found; each calls the parent's
        // method directly through the qualified super.
        if (payButton != null) {
            payButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    InjectedInvoiceDetailFragment.super.payInvoice();
                }
            });
        }

        if (hideButton != null) {
            hideButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    InjectedInvoiceDetailFragment.super.showIgnoreDialog();
                }
            });
        }

        if (deleteBillerButton != null) {
            deleteBillerButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    InjectedInvoiceDetailFragment.super.showDeleteDialog();
                }
            });
        }

        if (suppressPaperButton != null) {
            suppressPaperButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    InjectedInvoiceDetailFragment.super.suppressPaper();
                }
            });
        }

        if (viewPdfButton != null) {
            viewPdfButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    InjectedInvoiceDetailFragment.super.viewPdf();
                }
            });
        }

        // hideActions uses detailButtonsLayout, progressOverlay and the buttons, so it has to run
        // after every lookup above.
        hideActions();
    }

    private void readArguments() {
        // A missing key leaves its field at its default (false or null), and a null bundle leaves
        // all three fields untouched; the keys are the same ones the builder writes.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("interactive")) {
                interactive = args.getBoolean("interactive");
            }
            if (args.containsKey("invoiceId")) {
                invoiceId = args.getString("invoiceId");
            }

            if (args.containsKey("invoiceAccountId")) {
                invoiceAccountId = args.getString("invoiceAccountId");
            }
        }
    }

    public void showInvoice(final InvoiceItem item) {
        // Compares the calling thread with the main looper's thread. Off the main thread, the
        // parent's call is posted through UiThreadExecutor with an empty id and no delay, and this
        // method returns at once, so the caller continues before the view changes; on the main
        // thread the call runs synchronously. Using the qualified super stops the posted task from
        // re-entering this override. Every override below follows the same pattern.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.showInvoice(item);
                }
            }, 0);
            return;
        }
        super.showInvoice(item);
    }

    public void setProgressVisible(final boolean visible) {
        // When posted, the flag is captured as a final local, so the task uses the value from the
        // moment of the call.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.setProgressVisible(visible);
                }
            }, 0);
            return;
        }
        super.setProgressVisible(visible);
    }

    public void setButtonsEnabled(final boolean enabled, final boolean animate) {
        // Both flags are captured together, so the posted task applies the pair exactly as passed.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.setButtonsEnabled(enabled, animate);
                }
            }, 0);
            return;
        }
        super.setButtonsEnabled(enabled, animate);
    }

    public void setContentVisible(final boolean visible) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.setContentVisible(visible);
                }
            }, 0);
            return;
        }
        super.setContentVisible(visible);
    }

    public void showProgressMessage(final Integer done, final Integer total, final String message) {
        // The Integer arguments are passed on as they are, nulls included, to the parent's
        // progress overlay update.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.showProgressMessage(done, total, message);
                }
            }, 0);
            return;
        }
        super.showProgressMessage(done, total, message);
    }

    public void setHeaderVisible(final boolean visible) {
        // Moves to the main thread before the parent changes the suppress-paper button's
        // visibility.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.setHeaderVisible(visible);
                }
            }, 0);
            return;
        }
        super.setHeaderVisible(visible);
    }

    public void setPaperButtonVisible(final boolean visible) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.setPaperButtonVisible(visible);
                }
            }, 0);
            return;
        }
        super.setPaperButtonVisible(visible);
    }

    public void setHasLink(final boolean visible) {
        // Moves to the main thread before the parent changes the PDF button's visibility.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.setHasLink(visible);
                }
            }, 0);
            return;
        }
        super.setHasLink(visible);
    }

    public void setIgnoreVisible(final boolean visible) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.setIgnoreVisible(visible);
                }
            }, 0);
            return;
        }
        super.setIgnoreVisible(visible);
    }

    public void setMoneyVisible(final boolean visible) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.setMoneyVisible(visible);
                }
            }, 0);
            return;
        }
        super.setMoneyVisible(visible);
    }

    public void setPayVisible(final boolean visible) {
        // Only the thread is chosen here; the interactive check is made in the parent's
        // implementation.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.setPayVisible(visible);
                }
            }, 0);
            return;
        }
        super.setPayVisible(visible);
    }

    public void setLoading(final boolean loading) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.setLoading(loading);
                }
            }, 0);
            return;
        }
        super.setLoading(loading);
    }

    public void setEnabled(final boolean enabled) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.setEnabled(enabled);
                }
            }, 0);
            return;
        }
        super.setEnabled(enabled);
    }

    public void showError(final PaymentException exception) {
        // When called off the main thread, the exception is delivered to the alert callbacks only
        // once the posted task runs.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.showError(exception);
                }
            }, 0);
            return;
        }
        super.showError(exception);
    }

    public void showLinkCount(final Integer count) {
        // A null count is forwarded unchanged; the parent clears both payment-count texts in that
        // case.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.showLinkCount(count);
                }
            }, 0);
            return;
        }
        super.showLinkCount(count);
    }

    public void finish() {
        // Off the main thread, the host listener is notified only once the posted task runs, after
        // this method has returned.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.finish();
                }
            }, 0);
            return;
        }
        super.finish();
    }

    public void hideError() {
        // The parent starts the payment activity from here, so starting an activity from a
        // background call is also routed through the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.hideError();
                }
            }, 0);
            return;
        }
        super.hideError();
    }

    public void showInvoiceLink(final Uri uri) {
        // The Uri is captured and opened by the parent's ACTION_VIEW launch on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.showInvoiceLink(uri);
                }
            }, 0);
            return;
        }
        super.showInvoiceLink(uri);
    }

    public void showIgnored(final RequestParams biller, final PaymentDetails account) {
        // Both biller and account are captured as finals for the posted task.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.showIgnored(biller, account);
                }
            }, 0);
            return;
        }
        super.showIgnored(biller, account);
    }

    public void showBillerDeleted(final RequestParams biller) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    InjectedInvoiceDetailFragment.super.showBillerDeleted(biller);
                }
            }, 0);
            return;
        }
        super.showBillerDeleted(biller);
    }

    /**
     * Builder whose setters write into the bundle held by FragmentBuilder, under the same keys
     * that readArguments looks for.
     */
    public static class InvoiceDetailFragmentBuilder extends FragmentBuilder<InvoiceDetailFragmentBuilder, InvoiceDetailFragment2>
    {
        @Override
        public InvoiceDetailFragment2 build() {
            // Creates the injected subclass rather than InvoiceDetailFragment2, because only the
            // subclass reads the arguments and binds the views; the bundle is attached before the
            // fragment is returned, so it is already there when onCreate runs.
            InvoiceDetailFragment2 fragment = new InjectedInvoiceDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * If this setter is never called, the key is absent and interactive stays false after
         * readArguments.
         */
        public InvoiceDetailFragmentBuilder setInteractive(boolean value) {
            args.putBoolean("interactive", value);
            return this;
        }

        public InvoiceDetailFragmentBuilder setInvoiceId(String value) {
            args.putString("invoiceId", value);
            return this;
        }

        public InvoiceDetailFragmentBuilder setInvoiceAccountId(String value) {
            args.putString("invoiceAccountId", value);
            return this;
        }
    }

}
