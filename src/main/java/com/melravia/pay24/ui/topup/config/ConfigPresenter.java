/*
 * Contract between the top-up account configuration screen and its presenter. The screen passes in
 * the request and the account through loadConfig, forwards each credential and field edit, and
 * triggers account lookup, account choice and payment submission.
 */
package com.melravia.pay24.ui.topup.config;

import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Query2;
import com.melravia.ledger.model.Validation;
import com.melravia.pay24.ui.common.MvpPresenter;

public interface ConfigPresenter extends MvpPresenter<ConfigView> {
    void loadConfig(PaymentRequest config, Account2 details);
    void applyRules(Validation rules);

    void setLoginUser(String user);
    void setLoginPassword(String password);

    void setFieldValue(String name, String value);
    void disableAutoFill(String name);
    void setFieldFlag(String name, boolean isVisible);

    void inspectAccounts();
    void selectAccount(Query2 account);
    void submitPayment();
}
