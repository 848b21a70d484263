/*
 * Callbacks a presenter uses to render a wallet form, report errors or validation results, and
 * switch loading, submit, form and button state.
 */
package com.melravia.pay24.ui.wallet.config;

import com.melravia.model.PaymentMethod;
import com.melravia.validation.CardResult;
import com.melravia.pay24.ui.common.MvpView;

public interface ConfigView extends MvpView {

    void showWallet(PaymentMethod wallet);

    /**
     * ConfigPresenter passes true when a fetched wallet arrives, and false for a new wallet or
     * after edits.
     */
    void showWalletState(PaymentMethod wallet, boolean loading);

    void showError(Exception e);

    void showValidation(CardResult result);

    void showMessage(Integer titleId, Integer iconId, String message);

    void setSubmitEnabled(boolean enabled);

    void showSubmitted(PaymentMethod wallet);

    void setFormEnabled(boolean enabled);

    void setLoading(boolean loading);

    void dismiss();

    void setButtonsVisible(boolean visible);
}
