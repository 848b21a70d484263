/*
 * Display operations the presenter drives: errors, the sorted card list, a loading indicator, the
 * edit and add screens, and a no-network message.
 */
package com.melravia.pay24.ui.wallet.list;

import com.melravia.model.PaymentMethod;
import com.melravia.pay24.ui.common.MvpView;

import java.util.Collection;

public interface WalletListView extends MvpView {
    void showError(Exception error);
    void showCards(Collection<PaymentMethod> cards);
    void showLoading(boolean loading);
    void showEditCard();
    void showNoNetwork();

    void showAddCard();
}
