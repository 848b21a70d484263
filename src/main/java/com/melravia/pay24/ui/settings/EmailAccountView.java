/*
 * Screen contract the e-mail account presenter drives: a loading flag, the address list and the
 * selected address.
 */
package com.melravia.pay24.ui.settings;

import java.util.List;

import com.melravia.pay24.ui.common.MvpView;

public interface EmailAccountView extends MvpView {


    void setLoading(boolean isLoading);

    void showEmailAccounts(List<String> emailAccounts);

    void showSelectedEmail(String selectedEmail);
}
