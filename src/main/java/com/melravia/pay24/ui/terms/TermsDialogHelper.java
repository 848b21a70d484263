package com.melravia.pay24.ui.terms;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melravia.pay24.R;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.alert.AlertConfig;

/**
 * Shows the terms and conditions (the EULA asset) with accept and decline buttons; accepting is
 * remembered in the terms store before the listener hears of it.
 */
public class TermsDialogHelper {

    TermsStore termsStore;

    Context context;

    public interface TermsDialogListener {
        void accept();

        void decline();
    }

    public void showDialog(AlertCallbacks alertCallbacks, Fragment fragment, final TermsDialogListener listener) {
        alertCallbacks.showAlert(fragment, AlertConfig.builder(context)
                .setTitle(R.string.title_dialog_terms)
                .setUrl("file:///android_asset/eula.html")
                .setCancelable(false)
                .setPositiveButton(R.string.alert_button_accept, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int which) {
                        termsStore.setAccepted();
                        listener.accept();
                    }
                })
                .setNegativeButton(R.string.alert_button_decline, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int which) {
                        listener.decline();
                    }
                })
                .build());
    }
}
