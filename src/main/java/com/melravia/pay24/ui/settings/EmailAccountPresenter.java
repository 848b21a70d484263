package com.melravia.pay24.ui.settings;

import com.melravia.pay24.ui.common.MvpPresenter;

/**
 * Presenter for the {@link EmailAccountView}.
 */
public interface EmailAccountPresenter extends MvpPresenter<EmailAccountView> {


}
