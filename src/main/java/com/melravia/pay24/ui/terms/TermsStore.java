package com.melravia.pay24.ui.terms;

import com.lanberel.pay24.data.model.AppPreferences;

/**
 * Whether the user has agreed to the terms and conditions for payments; kept in the app
 * preferences, so the question is asked until it is accepted once.
 */
public class TermsStore {

    AppPreferences appPreferences;

    public boolean isAccepted() {
        return appPreferences.getEulaAccepted() != 0;
    }

    public void setAccepted() {
        appPreferences.setEulaAccepted(1);
    }
}
