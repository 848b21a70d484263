/*
 * Operations a view calls on its presenter to choose a wallet id, edit and submit that wallet, or
 * close.
 */
package com.melravia.pay24.ui.wallet.config;

import com.melravia.pay24.ui.common.MvpPresenter;

public interface ConfigContract extends MvpPresenter<ConfigView> {
    void setWalletId(Long id);
    void close();
    void updateWalletFields(String holder, Integer expiryMonth, Integer expiryYear, String verification);
    void submit();
}
