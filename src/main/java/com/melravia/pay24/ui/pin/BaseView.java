package com.melravia.pay24.ui.pin;

import com.melravia.pay24.ui.common.MvpView;

/**
 * PIN screen as PinPresenter drives it: the keypad panel, progress, prompts, the lock-out and
 * forgotten-PIN dialogs and the fingerprint state.
 */
public interface BaseView extends MvpView {

    String getScreenName();

    void showProgress();

    void hideProgress();

    void disableKeypad();

    void enableKeypad();

    void showPinPanel();

    void hidePinPanel();

    void dismissPinPanel();

    void showLockedDialog();

    void showIncorrectPinDialog(int remaining);

    void setFingerprintText(String text);

    void showForgottenPinEmailDialog();

    void showForgottenPinWipeDialog();

    void showForgottenPinSuccessDialog();

    void showOneTimePinDialog();

    void resetPinEntry();

    void restartSetup();

    void setToolbarVisible(boolean visible);

    void setFingerprintButtonVisible(boolean visible);

    void setSubtitle(String text);

    void onFingerprintSensorChecked(boolean systemHasFingerprintSensor);

    void onFingerprintEnrollmentChecked(boolean enrolled);
}
