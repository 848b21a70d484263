/*
 * Final setup presenter contract: onStart is a lifecycle hook, and the three setters choose what
 * to save before start runs the save sequence.
 */
package com.melravia.pay24.ui.settings;

import com.melravia.pay24.ui.common.MvpPresenter;

public interface FinalSetupPresenter extends MvpPresenter<FinalSetupView> {

    void onStart();

    void setShouldSaveNewPin(boolean shouldSaveNewPin);

    void setShouldSaveEmailAddress(boolean shouldSaveEmailAddress);

    void setShouldSaveFingerprintSetup(boolean shouldSaveFingerprintSetup);

    void start();
}
