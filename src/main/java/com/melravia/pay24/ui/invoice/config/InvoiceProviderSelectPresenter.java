/*
 * Presenter contract for the provider list: a biller fetch trigger plus a new-account flag.
 */
package com.melravia.pay24.ui.invoice.config;

import com.melravia.pay24.ui.common.MvpPresenter;

public interface InvoiceProviderSelectPresenter extends MvpPresenter<InvoiceProviderSelectView> {

    void submitAccount();

    void setNewAccount(boolean isNewAccount);
}
