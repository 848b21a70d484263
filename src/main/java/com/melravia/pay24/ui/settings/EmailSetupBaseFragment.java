/*
 * Setup step fragment with a checkbox and a submit button: it ties the injected
 * EmailSetupPresenter to the fragment lifecycle and forwards submit clicks to the hosting activity
 * when that activity implements EmailSetupListener. The generated subclass binds the widgets and
 * calls requestPresenterSetup, which must happen before onStart starts the presenter.
 */
package com.melravia.pay24.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;

import com.melravia.pay24.ui.common.BaseFragment;

public class EmailSetupBaseFragment extends BaseFragment<InitialSetupComponent> implements EmailSetupView {
    private EmailSetupListener listener;
    Context context;
    EmailSetupPresenter presenter;
    boolean saveOnSubmit;

    Button submitButton;

    CheckBox enableCheckBox;

    @Override
    protected void injectComponent(InitialSetupComponent component) {
        component.injectPinStep(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hosts without the interface are accepted, and submit clicks then do nothing.
        if (activity instanceof EmailSetupListener) {
            listener = (EmailSetupListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    public void requestPresenterSetup() {
        presenter.attachView(this);
    }

    @Override
    public void setFingerprintEnabled(boolean fingerprint) {
        enableCheckBox.setChecked(fingerprint);
    }

    public boolean isFingerprintChecked() {
        return enableCheckBox.isChecked();
    }

    public void notifyListenerSubmit() {
        // Copied to a local so the null check and the call use the same reference.
        EmailSetupListener localListener = listener;
        if (localListener != null) {
            localListener.onEmailSetupSubmit(this);
        }
    }

    @Override
    protected String getScreenName() {
        return "E-mail Setup";
    }

    public interface EmailSetupListener {
        void onEmailSetupSubmit(EmailSetupBaseFragment fragment);
    }
}
