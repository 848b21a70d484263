package com.melravia.pay24.ui.pin;

import com.melravia.pay24.ui.common.MvpPresenter;

/**
 * Presenter of the PIN screen, in one of its modes: unlocking the app, entering a new PIN, or
 * checking the current one.
 */
public interface PinPresenter extends MvpPresenter<BaseView> {

    enum Mode {
        LOCK,
        SETUP_NEW,
        SETUP_CURRENT
    }

    void setLockEnabled(boolean lockEnabled);

    void setMode(Mode mode);

    void submitPin(char[] pin);

    void startFingerprint();

    void onWipeRequested();

    void onConfirmPinRequested();

    void onNewPinRequested();

    void updateResetOptions();

    void onForgotPin();

    void onWipeConfirmed();

    void sendPinResetEmail();
}
