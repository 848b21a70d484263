/*
 * Contract the final setup presenter uses to read the entered PIN, e-mail and fingerprint choice
 * and to report completion or an error.
 */
package com.melravia.pay24.ui.settings;

import com.melravia.common.exception.PaymentException;
import com.melravia.pay24.ui.common.MvpView;

public interface FinalSetupView extends MvpView {

    void showError(PaymentException error);

    char[] getPinChars();

    String getEmailAddress();

    boolean isFingerprintEnabled();

    void onSetupComplete();
}
