/*
 * Subclass of TopupPaymentFragment that reads launch arguments, binds layout views and keeps
 * view-updating calls on the Android main thread. onCreate registers this fragment with its own
 * OnViewChangedNotifier and copies arguments into fields. onCreateView keeps or inflates the root
 * view. onViewCreated fires the notifier, whose onViewChanged callback looks up each view, wires
 * the pay button and calls setupViews. Every overridden display method runs the superclass version
 * directly on the main thread, or posts it there from other threads. onDestroyView drops the root
 * and bound views, and the nested Builder creates instances with their arguments.
 */
package com.melravia.pay24.ui.topup.payment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Payment;
import com.melravia.model.Value;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Adjustment;
import com.melravia.ledger.model.Contract;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.PaymentMethod;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Property;
import com.melravia.ledger.model.Quote;
import com.melravia.ledger.model.Validation;
import com.melravia.pay24.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.Collection;
import java.util.List;

/**
 * Binds views and arguments for {@link TopupPaymentFragment} and runs view updates on the UI thread.
 */
public final class TopupPaymentFragment_ extends TopupPaymentFragment implements HasViews, OnViewChangedListener {

    /**
     * Per-fragment notifier. This fragment is registered on it during onCreate, so notifying it in
     * onViewCreated reaches onViewChanged.
     */
    private final OnViewChangedNotifier viewFinder = new OnViewChangedNotifier();
    /**
     * Layout root returned by onCreateView. It is null before that and after onDestroyView, and
     * internalFindViewById returns null during those periods.
     */
    private View rootView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // OnViewChangedNotifier holds a static current notifier that registerOnViewChangedListener
        // adds to. Swapping in viewFinder makes the registration in injectDependencies land on
        // this fragment's notifier. The previous notifier is restored afterwards so that
        // registrations made elsewhere are unaffected.
        final OnViewChangedNotifier previousViewFinder = OnViewChangedNotifier.replaceNotifier(viewFinder);
        // Runs before super.onCreate, so accountId and currency are already filled from the
        // arguments when the superclass onCreate executes.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewFinder);
    }

    /**
     * This is a shortcut of {@code rootView.findViewById()} for fragments.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever no root view is held, and findViewById also returns null for an id
        // the layout lacks, so callers must handle both cases.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view returned by the superclass is kept. The fragment_topup_payment layout is inflated
        // only when super returns null, with attachToRoot false because the fragment manager adds
        // the returned view to the container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_topup_payment, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound view lets the destroyed view hierarchy be released
        // while the fragment instance lives on. onViewChanged binds all of them again when a new
        // view is created.
        rootView = null;

        iconView = null;
        providerNameView = null;
        subtitleView = null;
        feeView = null;
        detailView = null;
        headerLayout = null;
        cardSection = null;
        errorMessageView = null;
        amountInput = null;
        defaultAmountSpinner = null;
        priceText = null;
        unitView = null;
        propertiesContainer = null;
        walletSection = null;
        walletSpinner = null;
        payButton = null;
        formContainer = null;
        placeholderView = null;
        progressOverlay = null;

    }

    private void injectDependencies(final Bundle savedInstanceState) {
        // This registration must happen while viewFinder is the current notifier, which onCreate
        // arranges by wrapping this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read here, inside onCreate, so a bundle set on the fragment afterwards is
        // not picked up until the next onCreate.
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after super so the superclass handles the new view first. The notifier calls
        // onViewChanged synchronously, so the view fields and the pay click handler exist only
        // once this returns.
        viewFinder.notifyViewChanged(this);
    }

    /**
     * Creates a builder for {@link TopupPaymentFragment_} instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onViewChanged(final HasViews viewFinder) {
        // Each lookup goes through the HasViews passed in, which is this fragment, and therefore
        // searches rootView. An id absent from the layout leaves its field null.
        iconView = viewFinder.internalFindViewById(R.id.iv_topup_provider_icon);

        providerNameView = viewFinder.internalFindViewById(R.id.tv_topup_provider_name);
        subtitleView = viewFinder.internalFindViewById(R.id.tv_topup_account_name);
        feeView = viewFinder.internalFindViewById(R.id.tv_topup_account_balance);
        detailView = viewFinder.internalFindViewById(R.id.tv_account_account_balance_pending);

        headerLayout = viewFinder.internalFindViewById(R.id.layout_invoice_additional_info);
        cardSection = viewFinder.internalFindViewById(R.id.layout_partial_payment);

        errorMessageView = viewFinder.internalFindViewById(R.id.tv_payment_additional_notice);

        amountInput = viewFinder.internalFindViewById(R.id.et_topup_payment_amount);
        defaultAmountSpinner = viewFinder.internalFindViewById(R.id.spin_topup_payment_amount);
        priceText = viewFinder.internalFindViewById(R.id.tv_payment_amount_prefix);
        unitView = viewFinder.internalFindViewById(R.id.tv_payment_amount_suffix);
        propertiesContainer = viewFinder.internalFindViewById(R.id.layout_payment_additional_properties);

        walletSection = viewFinder.internalFindViewById(R.id.layout_payment_card_select);
        walletSpinner = viewFinder.internalFindViewById(R.id.spin_invoice_payment_card_select);
        payButton = viewFinder.internalFindViewById(R.id.btn_topup_pay);

        formContainer = viewFinder.internalFindViewById(R.id.layout_invoice_data);
        placeholderView = viewFinder.internalFindViewById(R.id.layout_payment_buttons);
        progressOverlay = viewFinder.internalFindViewById(R.id.layout_topup_payment_progress);

        // The click handler is attached only when the layout has the pay button. A tap arrives on
        // the main thread and calls submitPayment.
        if (payButton != null) {
            payButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    submitPayment();
                }
            });
        }

        // setupViews runs last, so it sees every field above already bound.
        setupViews();
    }

    /**
     * Copies only keys that are present. With no arguments bundle or a missing key, the field
     * keeps whatever value it already had.
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("topupAccountId"))  {
                // The value is cast to Long, so any other Serializable type under this key throws
                // ClassCastException. A null stored under the key gives a null accountId.
                accountId = (Long) args.getSerializable("topupAccountId");
            }
            if (args.containsKey("balanceId"))  {
                // The value stored under balanceId ends up in the currency field.
                currency = args.getString("balanceId");
            }
        }
    }

    @Override
    public void showWallets(final Collection<com.melravia.model.PaymentMethod> wallets) {
        // Compares the calling thread with the main looper's thread. On the main thread the
        // superclass runs synchronously. From any other thread the call is queued with zero delay,
        // and this method returns before the update happens.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showWallets(wallets);
        } else {
            // TopupPaymentFragment_.super is needed inside the anonymous Runnable, where plain
            // super would refer to the Runnable's own superclass, Object. The collection is
            // captured by reference, so changes the caller makes before the task runs are visible
            // to the superclass.
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showWallets(wallets);
                }
            }, 0L);
        }
    }

    /**
     * Same main-thread hand-off as showWallets. The PaymentMethod here is
     * com.melravia.model.PaymentMethod, passed through unchanged.
     */
    @Override
    public void selectCard(final com.melravia.model.PaymentMethod wallet) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.selectCard(wallet);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.selectCard(wallet);
                }
            }, 0L);
        }
    }

    /**
     * The Drawable reaches the superclass as the same object on either path, immediately or later
     * from the queued task.
     */
    @Override
    public void setIcon(final Drawable drawable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setIcon(drawable);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setIcon(drawable);
                }
            }, 0L);
        }
    }

    @Override
    public void setProviderName(final String name) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setProviderName(name);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setProviderName(name);
                }
            }, 0L);
        }
    }

    @Override
    public void setSubtitle(final String subtitle) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setSubtitle(subtitle);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setSubtitle(subtitle);
                }
            }, 0L);
        }
    }

    /**
     * Both arguments are captured together, so a queued update shows exactly the pair passed in
     * this call.
     */
    @Override
    public void showAccountDetails(final Account2 feeAccount, final ItemGroup feeDetail) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showAccountDetails(feeAccount, feeDetail);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showAccountDetails(feeAccount, feeDetail);
                }
            }, 0L);
        }
    }

    /**
     * The property list is handed over by reference, like the wallet collection, so it should not
     * be modified while an update may still be queued.
     */
    @Override
    public void showProperties(final List<Property> properties) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showProperties(properties);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showProperties(properties);
                }
            }, 0L);
        }
    }

    @Override
    public void setPropertyValue(final Property property, final String value) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setPropertyValue(property, value);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setPropertyValue(property, value);
                }
            }, 0L);
        }
    }

    @Override
    public void showInfoMessage(final String message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showInfoMessage(message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showInfoMessage(message);
                }
            }, 0L);
        }
    }

    @Override
    public void showAmountOptions(final List<Value> amounts) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showAmountOptions(amounts);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showAmountOptions(amounts);
                }
            }, 0L);
        }
    }

    @Override
    public void showAmount(final Value amount) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showAmount(amount);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showAmount(amount);
                }
            }, 0L);
        }
    }

    /**
     * A call made on the main thread takes effect at once, ahead of any update still queued from
     * another thread. Callers on mixed threads can therefore see updates applied out of call
     * order. The boxed Integer is forwarded as is, null included.
     */
    @Override
    public void showProgress(final Integer progress, final String text) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showProgress(progress, text);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showProgress(progress, text);
                }
            }, 0L);
        }
    }

    /**
     * From another thread the dialog appears only once the queued task runs, so a caller cannot
     * assume it is showing when this method returns.
     */
    @Override
    public void showFailureDialog(final PaymentException ex, final Account2 paymentAccount) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showFailureDialog(ex, paymentAccount);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showFailureDialog(ex, paymentAccount);
                }
            }, 0L);
        }
    }

    @Override
    public void showNoPaymentCardDialog() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showNoPaymentCardDialog();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showNoPaymentCardDialog();
                }
            }, 0L);
        }
    }

    /**
     * Here PaymentMethod is the imported ledger model type, unlike in showWallets and selectCard.
     * All three arguments are forwarded together.
     */
    @Override
    public void showNoStoredCardDialog(final PaymentRequest paymentRequest, final PaymentMethod card, final Validation validation) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showNoStoredCardDialog(paymentRequest, card, validation);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showNoStoredCardDialog(paymentRequest, card, validation);
                }
            }, 0L);
        }
    }

    /**
     * The primitive flag is copied into the Runnable when the Runnable is created.
     * setProgressVisible and the boolean setters below it each apply the value from their own
     * call, even if a later call changes it before the task runs.
     */
    @Override
    public void setProgressVisible(final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setProgressVisible(visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setProgressVisible(visible);
                }
            }, 0L);
        }
    }

    @Override
    public void setPayEnabled(final boolean enabled) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setPayEnabled(enabled);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setPayEnabled(enabled);
                }
            }, 0L);
        }
    }

    @Override
    public void setFormVisible(final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setFormVisible(visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setFormVisible(visible);
                }
            }, 0L);
        }
    }

    @Override
    public void setPayButtonLoading(final boolean loading) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setPayButtonLoading(loading);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setPayButtonLoading(loading);
                }
            }, 0L);
        }
    }

    @Override
    public void hideCancelButton(final boolean hideButton) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideCancelButton(hideButton);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.hideCancelButton(hideButton);
                }
            }, 0L);
        }
    }

    @Override
    public void setWalletEnabled(final boolean enabled) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setWalletEnabled(enabled);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setWalletEnabled(enabled);
                }
            }, 0L);
        }
    }

    @Override
    public void setWalletSectionVisible(final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setWalletSectionVisible(visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setWalletSectionVisible(visible);
                }
            }, 0L);
        }
    }

    @Override
    public void setCardSectionVisible(final boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setCardSectionVisible(visible);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setCardSectionVisible(visible);
                }
            }, 0L);
        }
    }

    @Override
    public void setAmountEnabled(final boolean enabled) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setAmountEnabled(enabled);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setAmountEnabled(enabled);
                }
            }, 0L);
        }
    }

    @Override
    public void setPropertiesEnabled(final boolean enabled) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setPropertiesEnabled(enabled);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.setPropertiesEnabled(enabled);
                }
            }, 0L);
        }
    }

    /**
     * showPendingDialog, showSuccessDialog, showErrorDialog, showUnknownDialog and
     * showDuplicateDialog share one shape. Each forwards a Quote and a Payment to the superclass
     * method of the same name.
     */
    @Override
    public void showPendingDialog(final Quote accountWithSubmittedAmount, final Payment payment) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showPendingDialog(accountWithSubmittedAmount, payment);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showPendingDialog(accountWithSubmittedAmount, payment);
                }
            }, 0L);
        }
    }

    @Override
    public void showSuccessDialog(final Quote accountWithSubmittedAmount, final Payment payment) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showSuccessDialog(accountWithSubmittedAmount, payment);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showSuccessDialog(accountWithSubmittedAmount, payment);
                }
            }, 0L);
        }
    }

    @Override
    public void showErrorDialog(final Quote accountWithSubmittedAmount, final Payment payment) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showErrorDialog(accountWithSubmittedAmount, payment);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showErrorDialog(accountWithSubmittedAmount, payment);
                }
            }, 0L);
        }
    }

    @Override
    public void showUnknownDialog(final Quote accountWithSubmittedAmount, final Payment payment) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showUnknownDialog(accountWithSubmittedAmount, payment);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showUnknownDialog(accountWithSubmittedAmount, payment);
                }
            }, 0L);
        }
    }

    @Override
    public void showDuplicateDialog(final Quote accountQuote, final Payment payment) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showDuplicateDialog(accountQuote, payment);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showDuplicateDialog(accountQuote, payment);
                }
            }, 0L);
        }
    }

    @Override
    public void showConfirmDialog(final Contract contract) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showConfirmDialog(contract);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showConfirmDialog(contract);
                }
            }, 0L);
        }
    }

    /**
     * Takes the ledger model PaymentMethod, the same type as showNoStoredCardDialog, together with
     * an Adjustment.
     */
    @Override
    public void showPaymentResult(final PaymentMethod paymentMethod, final Adjustment adjustment) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showPaymentResult(paymentMethod, adjustment);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showPaymentResult(paymentMethod, adjustment);
                }
            }, 0L);
        }
    }

    /**
     * The varargs array is captured and passed on as the array itself. The superclass receives the
     * same elements, not a one-element array wrapping them.
     */
    @Override
    public void showError(final PaymentView.PaymentViewError error, final Object... args) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error, args);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    TopupPaymentFragment_.super.showError(error, args);
                }
            }, 0L);
        }
    }

    /**
     * Produces TopupPaymentFragment_ instances typed as TopupPaymentFragment, with arguments that
     * readArguments picks up during onCreate.
     */
    public static class Builder extends FragmentBuilder<Builder, TopupPaymentFragment> {

        /**
         * Creates the subclass so that argument reading, view binding and main-thread dispatch
         * apply, while callers only see the TopupPaymentFragment type.
         */
        public TopupPaymentFragment build() {
            final TopupPaymentFragment_ topupPaymentFragment = new TopupPaymentFragment_();
            // The bundle is attached before the fragment is returned because readArguments reads
            // it later, in onCreate. For example,
            // builder().withTopupAccountId(42L).withBalanceId("EUR").build() leaves accountId 42
            // and currency "EUR" once onCreate has run.
            topupPaymentFragment.setArguments(args);
            return topupPaymentFragment;
        }

        /**
         * Pass in a value to be injected into the corresponding member.
         * @param topupAccountId a Long object
         */
        public TopupPaymentFragment_.Builder withTopupAccountId(final Long topupAccountId) {
            // Stored as a Serializable so that readArguments can cast it back to Long. A null is
            // stored under the key too and is later read as a null accountId.
            args.putSerializable("topupAccountId", topupAccountId);
            return this;
        }

        /**
         * Pass in a value to be injected into the corresponding member.
         * @param balanceId a String object
         */
        public TopupPaymentFragment_.Builder withBalanceId(final String balanceId) {
            // Stored under the balanceId key, which readArguments copies into the currency field.
            args.putString("balanceId", balanceId);
            return this;
        }
    }
}
