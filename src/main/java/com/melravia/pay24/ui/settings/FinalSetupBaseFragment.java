/*
 * Last setup step: the fragment collects the PIN, e-mail and fingerprint choice from its hosting
 * activity through FinalSetupListener and lets FinalSetupPresenter save them. The generated
 * subclass fills three shouldSave flags from the arguments, and submitFinalSetup copies them into
 * the presenter just before the presenter's start runs the save sequence. Completion and errors
 * flow back through onSetupComplete and showError to the listener.
 */
package com.melravia.pay24.ui.settings;

import android.app.Activity;
import android.content.Context;

import com.melravia.common.exception.PaymentException;
import com.melravia.pay24.ui.common.BaseFragment;
import com.lanberel.pay24.registration.RegistrationService;

public class FinalSetupBaseFragment extends BaseFragment<InitialSetupComponent> implements FinalSetupView {
    private FinalSetupListener listener;
    Context context;
    FinalSetupPresenter presenter;
    boolean shouldSaveEmailAddress;
    boolean shouldSaveNewPin;
    boolean shouldSaveFingerprintSetup;

    @Override
    protected void injectComponent(InitialSetupComponent component) {
        component.injectAccountStep(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FinalSetupListener) {
            listener = (FinalSetupListener) activity;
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

        // Schedules a registration retry with the host activity each time the fragment starts,
        // before the presenter's onStart hook.
        RegistrationService.enqueueRetry(getActivity(), 1);

        presenter.onStart();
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
    public char[] getPinChars() {
        FinalSetupListener localListener = listener;
        if (localListener == null) {
            // The PIN and e-mail can only come from the host, so calling these while detached
            // throws instead of returning null.
            throw new IllegalStateException("Activity not attached!");
        } else {
            return localListener.getPinChars();
        }
    }

    @Override
    public String getEmailAddress() {
        FinalSetupListener localListener = listener;
        if (localListener == null) {
            throw new IllegalStateException("Activity not attached!");
        } else {
            return localListener.getEmail();
        }
    }

    @Override
    public boolean isFingerprintEnabled() {
        return listener.isFingerprintSetupEnabled();
    }

    @Override
    public void onSetupComplete() {
        FinalSetupListener localListener = listener;
        // Results that arrive after detach are dropped.
        if (localListener != null) {
            localListener.onSubmit(this);
        }
    }

    @Override
    public void showError(PaymentException e) {
        FinalSetupListener localListener = listener;
        if (localListener != null) {
            localListener.onError(this, e);
        }
    }

    /**
     * The flags must be set before start, because the presenter reads them to decide which save
     * steps to run.
     */
    public void submitFinalSetup() {
        presenter.setShouldSaveEmailAddress(shouldSaveEmailAddress);
        presenter.setShouldSaveNewPin(shouldSaveNewPin);
        presenter.setShouldSaveFingerprintSetup(shouldSaveFingerprintSetup);

        // Begin the presenter's final setup processing
        presenter.start();
    }

    @Override
    protected String getScreenName() {
        return "Final Setup";
    }

    /**
     * Host activity contract that supplies the entered values and receives the outcome.
     */
    public interface FinalSetupListener {
        void onSubmit(FinalSetupBaseFragment fragment);

        void onError(FinalSetupBaseFragment fragment, PaymentException error);

        char[] getPinChars();

        String getEmail();

        boolean isFingerprintSetupEnabled();
    }
}
