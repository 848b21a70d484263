package com.melravia.pay24.ui.topup.payment;

import android.util.Pair;

import com.melravia.ledger.model.Contract;
import com.melravia.ledger.model.Property;
import com.melravia.pay24.ui.common.MvpPresenter;

import java.util.List;

/**
 * The presenter contract for the top-up payment screen, bound to a PaymentView; properties are
 * passed as pairs of property and value.
 */
public interface TopupPaymentView extends MvpPresenter<PaymentView> {

    /**
     * The id may be null, matching the nullable Long argument on the fragment builder.
     */
    void setAccountId(Long accountId);

    void showPaymentCards();

    void setProviderName(String providerName);

    void setSubtitle(String subtitle);

    void showProperties(List<Pair<Property, String>> valuesList);

    void showContract(Contract contract);

    void showConfirmDialog(Contract contract);

    void showLoading();

    void hideLoading();

}
