/*
 * Contract that lets the presenter set the screen's enable checkbox.
 */
package com.melravia.pay24.ui.settings;

import com.melravia.pay24.ui.common.MvpView;

public interface EmailSetupView extends MvpView {


    void setFingerprintEnabled(boolean enabled);
}
