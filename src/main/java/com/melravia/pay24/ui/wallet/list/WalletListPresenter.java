/*
 * Actions the wallet list screen forwards to its presenter: refresh, delete one card, edit, and
 * add.
 */
package com.melravia.pay24.ui.wallet.list;

import com.melravia.model.PaymentMethod;
import com.melravia.pay24.ui.common.MvpPresenter;

public interface WalletListPresenter extends MvpPresenter<WalletListView> {
    void onRefresh();
    void onDeleteCard(PaymentMethod card);
    void onEditCard();
    void onAddCard();
}
