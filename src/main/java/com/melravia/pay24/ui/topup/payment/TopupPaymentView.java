/*
 * Presenter contract for the topup payment screen, extending MvpPresenter over PaymentView. Its
 * setters take in the account, currency, amount and property values, and the remaining methods
 * start loading, payment, confirmation or cancellation.
 */
package com.melravia.pay24.ui.topup.payment;

import android.util.Pair;

import com.melravia.ledger.model.Contract;
import com.melravia.ledger.model.Property;
import com.melravia.pay24.ui.common.MvpPresenter;

import java.util.List;

public interface TopupPaymentView extends MvpPresenter<PaymentView> {

    void setAccountId(Long accountId);

    void loadLastPurchase();

    void setCurrency(String currency);

    void setAmount(String amount);

    void setPropertyValues(List<Pair<Property, String>> valuesList);

    void confirmPayment(Contract contract);

    void confirmPaymentWithoutSaving(Contract contract);

    void pay();

    void cancel();

}
