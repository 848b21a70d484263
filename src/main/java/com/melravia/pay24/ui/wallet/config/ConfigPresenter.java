/*
 * Drives a wallet editing form. start() either fetches the wallet for a set id through a
 * SubscriptionLookup or starts from an empty PaymentMethod. updateWalletFields() copies non-null
 * edits into that object, and submit() validates it and passes it to a ReceiptLoader. The attached
 * view, the held wallet and the pending submitRequest are state shared between these calls.
 * attachView() has to come before start(), and start() has to have produced a wallet before fields
 * are edited or submitted.
 */
package com.melravia.pay24.ui.wallet.config;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.purchase.ReceiptLoader;
import com.melravia.purchase.SubscriptionLookup;
import com.melravia.validation.CardResult;
import com.melravia.validation.CardValidator;
import com.melravia.pay24.camera.CameraChecker;

import javax.inject.Provider;

public class ConfigPresenter implements ConfigContract {

    private ConfigView view;
    /**
     * Held as providers so that each fetch or submit takes a fresh request object from get().
     */
    Provider<SubscriptionLookup> walletLoaderProvider;
    Provider<ReceiptLoader> walletSubmitterProvider;
    CardValidator validator;
    CameraChecker settings;

    private Long walletId;
    private PaymentMethod wallet;
    private SubscriptionLookup loadRequest;
    private ReceiptLoader submitRequest;

    /**
     * A null id, or never calling this, makes start() create a new empty wallet instead of
     * fetching one.
     */
    @Override
    public void setWalletId(Long walletId) {
        this.walletId = walletId;
    }

    /**
     * Does not cancel loadRequest or submitRequest, so their callbacks still reach the view
     * afterwards.
     */
    @Override
    public void stop() {
        // Ignore
    }

    @Override
    public void attachView(ConfigView view) {
        this.view = view;
        view.setLoading(settings.hasCamera());
    }

    @Override
    public void start() {
        // Acts only while no wallet is held. A repeat start() after a successful load does
        // nothing, but a failed load leaves wallet null, so the next start() fetches again.
        if (wallet == null) {
            if (walletId != null) {
                loadRequest = walletLoaderProvider.get();
                loadRequest.fetch(walletId, new SubscriptionLookup.Callback() {
                    @Override
                    public void onSuccess(PaymentMethod wallet) {
                        ConfigPresenter.this.wallet = wallet;
                        view.showWalletState(wallet, true);
                        updateButtons();
                    }

                    @Override
                    public void onError(PaymentException exception) {
                        view.showError(exception);
                    }
                });
            } else {
                wallet = new PaymentMethod();
                view.showWalletState(wallet, false);
                updateButtons();
            }
        }
    }

    @Override
    public void close() {
        view.dismiss();
    }

    /**
     * A null argument leaves its field unchanged. The expiry is written only when both parts are
     * given, so (12, null) keeps the old month and year.
     */
    @Override
    public void updateWalletFields(String holder, Integer expiryMonth, Integer expiryYear, String verification) {
        if (holder != null) {
            wallet.setHolder(holder);
        }
        if (expiryMonth != null && expiryYear != null) {
            wallet.setExpiryMonthAndYear(expiryMonth, expiryYear);
        }
        if (verification != null) {
            wallet.setToken(verification);
        }
        view.showWalletState(wallet, false);
    }

    @Override
    public void submit() {
        view.showWallet(wallet);
        // Fills in a card type only when none is set yet, so a type that was already chosen is
        // kept.
        if (wallet.getCardType() == null) {
            wallet.setCardType(validator.detectType(wallet.getHolder()));
        }
        CardResult result = validator.convert(wallet);
        // A result whose isNull() is false is handed to the view, and nothing is submitted.
        if (!result.isNull()) {
            view.showValidation(result);
            return;
        }
        submitRequest = walletSubmitterProvider.get();
        // Puts the view into the submitting state before the request starts.
        view.showMessage(null, null, "Submitting...");
        view.setSubmitEnabled(false);
        view.setButtonsVisible(true);
        submitRequest.loadReceipt(new ReceiptLoader.Callback() {
            @Override
            public void onSuccess(PaymentMethod wallet) {
                submitRequest = null;
                updateButtons();
                view.showSubmitted(wallet);
            }

            @Override
            public void onError(PaymentException exception) {
                submitRequest = null;
                updateButtons();
                view.showError(exception);
            }
        }, wallet);
        // If loadReceipt finished synchronously, the callback has already cleared submitRequest
        // and this unlocks the form. Otherwise the form stays locked until a callback runs.
        updateButtons();
    }

    private void updateButtons() {
        // With a request pending: submit disabled, buttons shown, form disabled. Once either
        // callback clears submitRequest, all three flip back.
        boolean submitting = submitRequest != null;
        view.setSubmitEnabled(!submitting);
        view.setButtonsVisible(submitting);
        view.setFormEnabled(!submitting);
    }

}
