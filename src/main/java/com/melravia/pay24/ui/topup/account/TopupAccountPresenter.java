/*
 * Declares the top-up account screen's presenter actions: lifecycle and reload hooks, plus
 * per-Quote commands to start or stop a top-up, edit, or delete.
 */
package com.melravia.pay24.ui.topup.account;

import com.melravia.ledger.model.Quote;
import com.melravia.pay24.ui.common.MvpPresenter;

public interface TopupAccountPresenter extends MvpPresenter<TopupAccountView> {
    void onAttach();

    void onAccountClick(Quote quote);

    void enableTopup(Quote quote);

    void disableTopup(Quote quote);

    void onResume();

    void startEdit(Quote quote);

    void onRetry();

    void deleteTopupAccount(Quote quote);

    void onReload();
}
