/*
 * Defines the screen that the payment presenter drives. It has setters for the header, properties,
 * amounts and wallets, and flags for which sections are visible or enabled. It also has dialogs
 * for each outcome of a purchase or of the last-purchase check. getSelectedWallet is the one value
 * the presenter reads back, in pay().
 */
package com.melravia.pay24.ui.topup.payment;

import android.graphics.drawable.Drawable;

import com.melravia.common.exception.PaymentException;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Adjustment;
import com.melravia.ledger.model.Contract;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Property;
import com.melravia.ledger.model.Quote;
import com.melravia.ledger.model.Validation;
import com.melravia.model.Payment;
import com.melravia.model.PaymentMethod;
import com.melravia.model.Value;
import com.melravia.pay24.ui.common.MvpView;

import java.util.Collection;
import java.util.List;

public interface PaymentView extends MvpView {

    void setProviderName(String name);
    void setSubtitle(String subtitle);
    void setIcon(Drawable icon);

    void showProperties(List<Property> properties);
    public void setPropertyValue(Property property, String value);

    /**
     * Receives null when no method matches the account's card id.
     */
    void selectCard(PaymentMethod payment);
    void showAmount(Value amount);
    void showAmountOptions(List<Value> amounts);
    void showWallets(Collection<PaymentMethod> wallets);
    PaymentMethod getSelectedWallet();

    void showInfoMessage(String description);
    void showAccountDetails(Account2 account, ItemGroup itemGroup);
    void showFailureDialog(PaymentException error, Account2 account);
    void showSuccessDialog(Quote quote, Payment purchase);
    void showErrorDialog(Quote quote, Payment purchase);
    void showConfirmDialog(Contract totals);
    void showDuplicateDialog(Quote quote, Payment purchase);
    void showPendingDialog(Quote quote, Payment purchase);
    void showUnknownDialog(Quote quote, Payment purchase);

    /**
     * progress is in thousandths (0 to 1000) when the presenter knows the step ratio, and null
     * otherwise; both arguments are null at start.
     */
    void showProgress(Integer progress, String statusMessage);
    void setPayEnabled(boolean enabled);
    void showPaymentResult(com.melravia.ledger.model.PaymentMethod paymentMethod,
            Adjustment result);
    void setWalletSectionVisible(boolean visible);
    void setWalletEnabled(boolean enabled);
    void setCardSectionVisible(boolean visible);
    void setFormVisible(boolean visible);
    void setProgressVisible(boolean visible);
    void setAmountEnabled(boolean enabled);
    void setPropertiesEnabled(boolean enabled);
    void setPayButtonLoading(boolean loading);
    /**
     * true hides the button; the presenter hides it while loading or paying.
     */
    void hideCancelButton(boolean hidden);
    void showNoPaymentCardDialog();
    void showNoStoredCardDialog(PaymentRequest scheme, com.melravia.ledger.model.PaymentMethod
            paymentMethod, Validation validation);
    void showError(PaymentViewError error, Object... args);

    /**
     * The presenter uses this to apply the loaded quote from the detail callback.
     */
    void runOnUiThread(Runnable action);

    /**
     * Passed to showError; the presenter raises INVALID_PAYMENT_AMOUNT when the amount is missing
     * or of an unsupported type.
     */
    enum PaymentViewError {
        INVALID_PAYMENT_AMOUNT,
        INVALID_PAYMENT_EASTLINE
    }
}
