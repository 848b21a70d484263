package com.melravia.pay24.ui.settings;

import com.melravia.pay24.ui.common.MvpPresenter;

/**
 * Presenter for the {@link EmailSetupView}.
 */
public interface EmailSetupPresenter extends MvpPresenter<EmailSetupView> {


}
