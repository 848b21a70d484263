/*
 * The screen operations PaymentPresenterImpl calls: building and showing the invoice, card and
 * form, toggling each control, and reporting progress, errors and the payment result. The
 * presenter computes every on/off flag, so implementations only apply them.
 */
package com.melravia.pay24.ui.invoice.payment;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.payment.model.Basket;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.pay24.ui.common.MvpView;

import java.util.Collection;

import org.joda.money.Money;

public interface PaymentView extends MvpView {
    /**
     * The presenter's invoice and card callbacks use this to move rendering onto the UI thread.
     */
    void runOnUiThread(Runnable action);

    void setProgressVisible(boolean visible);

    void showCards(Collection<PaymentMethod> cards);

    /**
     * Read once per submitPayment call, for the purchase request.
     */
    PaymentMethod selectedCard();

    void showSettings(OrderInfo summary);

    void showSettingsDetails(OrderInfo summary);

    void showInvoice(PaymentDetails invoice);

    void showInvoiceDetails(PaymentDetails invoice);

    void showAmountHint(Money fee);

    /**
     * The presenter passes null on each full render to clear the field.
     */
    void showPartialAmount(Money money);

    void resetForm();

    void showProgress(Integer progress, Integer max, String message);

    /**
     * For INVALID_PARTIAL_PAYMENT_AMOUNT the presenter passes either a single null element or the
     * invoice fee.
     */
    void showError(PaymentErrorType errorType, Object... args);

    void showApiError(PaymentException error);

    void setInvoiceVisible(boolean visible);

    void setPayVisible(boolean visible);

    void setEmptyVisible(boolean visible);

    /**
     * success is false whenever the basket's flag is null.
     */
    void showPaymentResult(Basket basket, boolean success);

    void showNoCards();

    void setCancelVisible(boolean visible);

    void setCardSelectorEnabled(boolean enabled);

    void setAmountEnabled(boolean enabled);

    void setConfirmEnabled(boolean enabled);

    /**
     * Only one error type exists, used for both a missing fee and an out-of-range partial amount.
     */
    enum PaymentErrorType {
        INVALID_PARTIAL_PAYMENT_AMOUNT
    }
}
