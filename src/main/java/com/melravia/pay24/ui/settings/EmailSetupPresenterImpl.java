/*
 * Reads the stored fingerprint-entry flag from AppPreferences on start and pushes it to the
 * attached view's checkbox. attachView must run first and accountStore must be injected; stop does
 * nothing.
 */
package com.melravia.pay24.ui.settings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.lanberel.pay24.data.model.AppPreferences;

public class EmailSetupPresenterImpl implements EmailSetupPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(EmailAccountPresenterImpl.class);

    AppPreferences accountStore;

    private EmailSetupView view;

    @Override
    public void attachView(EmailSetupView view) {
        this.view = view;
    }

    @Override
    public void stop() {

    }

    @Override
    public void start() {
        boolean enabled = accountStore.isFingerprintEntryEnabled();
        view.setFingerprintEnabled(enabled);
    }
}
