/*
 * Declares what the presenter drives on screen: the quote list, loading, content and empty
 * visibility, per-account progress and errors, the editor and the current entry. The presenter
 * passes a null account for list-wide errors and null progress when a top-up ends.
 */
package com.melravia.pay24.ui.topup.account;

import com.melravia.common.exception.PaymentException;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Quote;
import com.melravia.common.executor.Percentage;
import com.melravia.pay24.ui.common.MvpView;

import java.util.Collection;

public interface TopupAccountView extends MvpView {
    void showAccounts(Collection<Quote> quotes);

    void setLoading(boolean loading);

    void showTopupError(Account2 account, PaymentException error);

    void showTopupProgress(Account2 account, Percentage progress);

    void setContentVisible(boolean visible);

    void setEmptyVisible(boolean visible);

    void showEditor(Quote quote);

    void setEntry(Quote quote);
}
