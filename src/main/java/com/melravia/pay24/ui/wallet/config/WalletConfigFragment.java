/*
 * Adds view binding, argument reading and main-thread dispatch to the card entry fragment. During
 * onCreate the fragment registers itself with its own notifier and reads the paymentCardId
 * argument. Once the view exists, onViewCreated fires that notifier, and onViewChanged looks up
 * each widget, wires the click and text-change handlers and then calls initViews. The builder
 * writes paymentCardId under the same key that injectFragmentArguments reads. Each view-updating
 * override runs the base method at once on the main thread and otherwise queues it there, and
 * onDestroyView drops every view reference.
 */
package com.melravia.pay24.ui.wallet.config;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.melravia.model.PaymentMethod;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views and arguments of the credit card entry form and runs view updates on the UI thread.
 */
public final class WalletConfigFragment extends WalletConfigFragmentBase
    implements HasViews, OnViewChangedListener {

    /**
     * Root view returned from onCreateView. internalFindViewById searches only inside it, and it
     * is null before the view is created and after onDestroyView.
     */
    private View contentView_;

    /**
     * Private notifier that collects this fragment's view-changed listener during onCreate and
     * fires it from onViewCreated.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration done in init lands on it and
        // not on whatever notifier was active. The previous notifier is put back after
        // super.onCreate so other objects are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs before super.onCreate, so paymentCardId has already been read from the arguments
        // when the base onCreate runs.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View contentView = this.contentView_;
        // Returns null when no view exists, so lookups in onViewChanged yield null instead of
        // throwing.
        return (contentView == null) ? null : contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class gets the first chance to supply a view. Only when it returns null is the
        // layout inflated here, without attaching it to the container, because the fragment
        // manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_wallet_config, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // A fragment can outlive its view, so the root and every bound widget are cleared to avoid
        // keeping the destroyed view hierarchy in memory.
        super.onDestroyView();
        contentView_ = null;
        scanButton = null;
        cardForm = null;
        expiryYearField = null;
        expiryMonthField = null;
        cvvField = null;
        nicknameField = null;
        nameField = null;
        okButton = null;
        progressOverlay = null;
    }

    private void init(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has set to viewInjector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the listener registered in init, which runs onViewChanged with this fragment as
        // the view finder.
        viewInjector.notifyViewChanged(this);
    }

    /**
     * The builder used to create a fragment from arguments.
     */
    public static class WalletConfigFragmentBuilder
        extends FragmentBuilder<WalletConfigFragment.WalletConfigFragmentBuilder, com.melravia.pay24.ui.wallet.config.WalletConfigFragmentBase> {

        /**
         * Set the Wallet ID
         */
        public WalletConfigFragment.WalletConfigFragmentBuilder withPaymentCardId(Long paymentCardId) {
            // Stored as a Serializable under the key that injectFragmentArguments reads. A null id
            // still creates the key, so the field is then set to null.
            args.putSerializable("paymentCardId", paymentCardId);
            return this;
        }

        @Override
        public com.melravia.pay24.ui.wallet.config.WalletConfigFragmentBase build() {
            // Creates the concrete subclass so that binding and thread dispatch are in place, even
            // though the declared return type is the base class.
            WalletConfigFragment fragment_ = new WalletConfigFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    /**
     * Typical use is builder().withPaymentCardId(id).build(), which yields a fragment whose
     * onCreate loads that id.
     */
    public static WalletConfigFragment.WalletConfigFragmentBuilder builder() {
        return new WalletConfigFragment.WalletConfigFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup goes through internalFindViewById, so a widget missing from the layout
        // leaves its field null.
        scanButton = ((Button) finder.internalFindViewById(R.id.btn_wallet_scan_card));
        cardForm = ((CreditCardForm) finder.internalFindViewById(R.id.credit_card_form));
        expiryYearField = ((EditText) finder.internalFindViewById(R.id.et_wallet_config_expiry_year));
        expiryMonthField = ((EditText) finder.internalFindViewById(R.id.et_wallet_config_expiry_month));
        cvvField = ((EditText) finder.internalFindViewById(R.id.et_wallet_config_cvv));
        nicknameField = ((EditText) finder.internalFindViewById(R.id.et_wallet_config_nickname));
        nameField = ((EditText) finder.internalFindViewById(R.id.et_wallet_config_name));
        okButton = ((Button) finder.internalFindViewById(R.id.btn_wallet_config_ok));
        progressOverlay = ((ProgressButtonOverlay) finder.internalFindViewById(R.id.layout_action_progress));
        // Listeners are attached only when the button was found.
        if (scanButton != null) {
            scanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WalletConfigFragment.this.onScanButtonClicked();
                }

            });
        }
        if (okButton != null) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WalletConfigFragment.this.onSubmitClicked();
                }

            });
        }
        {
            // The month field is looked up again as a TextView to attach the watcher. Only
            // afterTextChanged forwards, passing the finished Editable; the other two callbacks do
            // nothing.
            TextView view = ((TextView) finder.internalFindViewById(R.id.et_wallet_config_expiry_month));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        WalletConfigFragment.this.onExpiryMonthChanged(editable);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }

                });
            }
        }
        {
            // Same pattern for the year field, forwarding to onExpiryYearChanged.
            TextView view = ((TextView) finder.internalFindViewById(R.id.et_wallet_config_expiry_year));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        WalletConfigFragment.this.onExpiryYearChanged(editable);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    }

                });
            }
        }
        // Runs last because initViews uses cardForm and scanButton, which are bound only by the
        // lines above.
        initViews();
    }

    /**
     * Injection of fragment arguments to the class members.
     */
    private void injectFragmentArguments() {
        Bundle args_ = this.getArguments();
        // With no arguments or no paymentCardId key, the field keeps its current value, which is
        // null on a fresh fragment.
        if (args_ != null) {
            if (args_.containsKey("paymentCardId")) {
                paymentCardId = ((Long) args_.getSerializable("paymentCardId"));
            }
        }
    }

    @Override
    public void setSubmitEnabled(final boolean enableButton) {
        // Runs the base method directly when already on the main thread. Any other thread queues
        // it on the main thread with no delay and an empty id, so this view can be driven from any
        // thread. The overrides below follow the same pattern.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setSubmitEnabled(enableButton);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigFragment.super.setSubmitEnabled(enableButton);
            }

        }, 0L);
    }

    @Override
    public void showWalletState(final PaymentMethod paymentMethod, final boolean hasCvv) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWalletState(paymentMethod, hasCvv);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigFragment.super.showWalletState(paymentMethod, hasCvv);
            }

        }, 0L);
    }

    @Override
    public void showWallet(final PaymentMethod paymentMethod) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWallet(paymentMethod);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigFragment.super.showWallet(paymentMethod);
            }

        }, 0L);
    }

    @Override
    public void setFormEnabled(final boolean enabled) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFormEnabled(enabled);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigFragment.super.setFormEnabled(enabled);
            }

        }, 0L);
    }

    @Override
    public void showSubmitted(final PaymentMethod paymentMethod) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showSubmitted(paymentMethod);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigFragment.super.showSubmitted(paymentMethod);
            }

        }, 0L);
    }

    @Override
    public void showError(final Exception error) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigFragment.super.showError(error);
            }

        }, 0L);
    }

    @Override
    public void setLoading(final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setLoading(visible);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigFragment.super.setLoading(visible);
            }

        }, 0L);
    }

    @Override
    public void setButtonsVisible(final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setButtonsVisible(visible);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigFragment.super.setButtonsVisible(visible);
            }

        }, 0L);
    }

    @Override
    public void showMessage(final Integer messageId, final Integer durationSeconds, final String tag) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showMessage(messageId, durationSeconds, tag);
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigFragment.super.showMessage(messageId, durationSeconds, tag);
            }

        }, 0L);
    }

    @Override
    public void dismiss() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.dismiss();
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigFragment.super.dismiss();
            }

        }, 0L);
    }

    @Override
    void clearCardNumber() {
        // Unlike the other overrides, this always queues the task, even when called on the main
        // thread. The number is therefore cleared only after the current message has finished,
        // such as the focus change in MaskedCardTransformation that triggers it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigFragment.super.clearCardNumber();
            }

        }, 0L);
    }

}
