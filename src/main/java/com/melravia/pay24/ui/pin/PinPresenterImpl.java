package com.melravia.pay24.ui.pin;

import android.content.Context;
import android.os.Handler;

import com.melravia.codec.TextCodec;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.lock.LockManager;
import com.melravia.lock.LockableView;
import com.melravia.lock.PinChecker;
import com.melravia.model.Details;
import com.melravia.pay24.R;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.validation.PasswordResult;
import com.melravia.validation.PasswordValidator;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

import java.util.Arrays;

import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenter for PIN entry and PIN setup.
 */
public class PinPresenterImpl implements LockableView, PinPresenter {

    private static final Logger logger = LoggerFactory.getLogger(PinPresenterImpl.class);

    private PinPresenter.Mode mode = PinPresenter.Mode.LOCK;
    private boolean lockEnabled;
    private BaseView view;
    private boolean running;

    // PIN setup
    private PinView pinSetupView;
    Provider<EnabledUpdater> wipeDataProvider;
    Provider<PinCreationService> lockProvider;
    PasswordValidator pinValidator;
    PinManager appData;

    // Verify PIN
    PinVerifier pinVerifier;

    // Fingerprint
    PinPresenterView fingerprintAuth;
    Provider<PinPresenterView2> emailResetProvider;
    LockManager lockManager;
    PinChecker lockoutState;

    // User
    AppPreferences pinRepository;
    TextCodec keyStore;
    SettingsRepository userProfile;
    Context context;

    // Memory
    private char[] firstPin;

    // Callback for lock manager when used.
    private final PinVerifier.PinVerifyCallback lockCallback = new PinVerifier.PinVerifyCallback() {
        @Override
        public void onResult(boolean success) {
            // Called only for a verified PIN; the flag tells whether it was a one-time PIN, which
            // asks for a new one after unlocking. Wrong PINs arrive through onAttemptsLeft.
            handleFingerprintResult(success);
        }

        @Override
        public void onAttemptsLeft(int num) {
            PinPresenterImpl.this.view.hideProgress();
            PinPresenterImpl.this.view.showIncorrectPinDialog(num);
            PinPresenterImpl.this.view.resetPinEntry();
        }
    };

    // Callback used when verifying the current PIN.
    private final PinVerifier.PinVerifyCallback currentPinCallback = new PinVerifier.PinVerifyCallback() {
        @Override
        public void onResult(boolean success) {
            PinPresenterImpl.this.view.hideProgress();
            PinPresenterImpl.this.view.enableKeypad();
            mode = PinPresenter.Mode.SETUP_NEW;
            promptNewPin();
        }

        @Override
        public void onAttemptsLeft(int num) {
            PinPresenterImpl.this.view.hideProgress();
            PinPresenterImpl.this.view.showIncorrectPinDialog(num);
            PinPresenterImpl.this.view.resetPinEntry();
        }
    };

    // Callback for fingerprint events.
    private final PinPresenterView.FingerprintListener fingerprintCallback = new PinPresenterView.FingerprintListener() {
        @Override
        public void onAuthenticated() {

            view.showProgress();

            handleFingerprintResult(false);

            fingerprintAuth.setFingerprintEnabled(true);
            fingerprintAuth.onAttach();
        }

        @Override
        public void onError(String error) {
            logger.error("Fingerprint entry failed.", error);
            view.setFingerprintText(error);
            fingerprintAuth.setFingerprintEnabled(false);
            fingerprintAuth.onAttach();

            // retry fingerprint
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (running) {
                        startFingerprint();
                    }
                }
            }, 2000);
        }

        @Override
        public void onMessage(String warning) {
            view.setFingerprintText(warning);
            fingerprintAuth.setFingerprintEnabled(false);
        }
    };

    @Override
    public void setLockEnabled(boolean lockEnabled) {
        this.lockEnabled = lockEnabled;
    }

    @Override
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public void attachView(BaseView view) {

        this.view = view;
        if (view instanceof PinView) {
            pinSetupView = (PinView) view;
        }
    }

    @Override
    public void start() {

        switch (mode) {
            case LOCK:

                if (lockEnabled) {
                    lockManager.addView(this);

                    if (lockManager.isLocked()) {
                        logger.info("Lock manager reports that app is locked");

                        // apply locked state
                        view.showPinPanel();
                        startFingerprint();

                        if (lockoutState.getRemainingAttempts() < 1) {
                            view.showLockedDialog();
                        }
                    } else {// unlocked -- apply unlocked state

                        logger.info("Lock manager reports that app is not locked");

                        lockManager.setIdleSince(null);
                        view.hidePinPanel();
                    }
                }
                else {
                    view.hidePinPanel();
                }

                view.setFingerprintButtonVisible(true);
                view.setToolbarVisible(true);

                break;
            case SETUP_NEW:

                // primary setup
                view.showPinPanel();
                view.setFingerprintButtonVisible(false);
                view.setToolbarVisible(false);

                promptNewPin();

                // secondary setup
                if (lockEnabled) {
                    startFingerprint();
                }

                // falls through to the default view state
            default:
                view.showPinPanel();
                view.setFingerprintButtonVisible(false);
                view.setToolbarVisible(false);
        }

        running = true;
    }

    @Override
    public void stop() {

        if (mode == Mode.LOCK && lockEnabled) {
            lockManager.removeView(this);
        }

        fingerprintAuth.onAttach();

        running = false;
    }

    @Override
    public void startFingerprint() {

        fingerprintAuth.checkFingerprintHardware(new PinPresenterView.HardwareCallback() {
            @Override
            public void onPresent() {
                view.onFingerprintSensorChecked(true);

                if (pinRepository.isFingerprintEntryEnabled()) {

                    fingerprintAuth.checkFingerprintEnrolled(new PinPresenterView.EnrollmentCallback() {
                        @Override
                        public void onEnrolled() {
                            view.onFingerprintEnrollmentChecked(true);
                            fingerprintAuth.setFingerprintListener(fingerprintCallback);
                        }

                        @Override
                        public void onNotEnrolled() {
                            view.onFingerprintEnrollmentChecked(false);
                        }
                    });
                }
            }

            @Override
            public void onAbsent() {
                view.onFingerprintSensorChecked(false);
                pinRepository.setFingerprintEntryEnabled(false);
            }
        });
    }

    @Override
    public String getName() {
        return view.getScreenName();
    }

    @Override
    public void submitPin(char[] pin) {

        switch (mode) {
            case LOCK:
                view.showProgress();
                view.disableKeypad();
                pinVerifier.verifyPin(lockCallback, pin);
                break;
            case SETUP_NEW:

                if (firstPin == null) {
                    checkNewPin(pin);
                } else {
                    confirmPin(pin);
                }

                break;
            case SETUP_CURRENT:
                view.showProgress();
                view.disableKeypad();
                pinVerifier.verifyPin(currentPinCallback, pin);
                break;
        }
    }

    private void promptNewPin() {
        clearFirstPin();
        view.resetPinEntry();
        view.setSubtitle("Please enter your new PIN.");
    }

    private void checkNewPin(char[] pin) {

        // Save so we can verify later.
        firstPin = Arrays.copyOf(pin, pin.length);

        // check strength
        PasswordResult result = pinValidator.convert(pin);
        if (result.isNull()) {
            promptConfirmPin();
        } else {// PIN was not accepted
            clearFirstPin();

            switch (result.getValue()) {
                case WEAK:
                    // Show a dialog with a weak password explanation (if possible in this case)
                    if (pinSetupView != null) {
                        pinSetupView.hideLoading();
                    }
                    break;
            }
        }
    }

    private void promptConfirmPin() {
        view.resetPinEntry();
        view.setSubtitle("Please confirm your PIN.");
    }

    private void confirmPin(char[] pin) {
        if (Arrays.equals(pin, firstPin)) {
            clearFirstPin();
            if (pinSetupView != null) {
                pinSetupView.onSetupComplete();
            }
        } else {
            if (pinSetupView != null) {
                // build an alert dialog
                pinSetupView.showLoading();
                promptNewPin();
            }
        }
    }

    private void clearFirstPin() {
        if (firstPin != null) {
            Arrays.fill(firstPin, '\u0000');
            firstPin = null;
        }
    }


    @Override
    public void onWipeRequested() {
        wipeData();
    }



    @Override
    public void onConfirmPinRequested() {
        promptConfirmPin();
    }

    @Override
    public void onNewPinRequested() {
        promptNewPin();
    }

    @Override
    public void updateResetOptions() {
        view.disableKeypad();

        // Reset options based on login state
        boolean loggedIn = userProfile.getToken() != null;
        if (loggedIn) {
            view.showForgottenPinEmailDialog();
        } else {
            view.showForgottenPinWipeDialog();
        }
    }

    @Override
    public void onForgotPin() {
        sendPinResetEmail();
    }

    @Override
    public void onWipeConfirmed() {
        onWipeRequested();
    }

    @Override
    public void sendPinResetEmail() {
        view.resetPinEntry();
        view.disableKeypad();
        view.showProgress();

        Details profile = userProfile.findCurrent();
        emailResetProvider.get().createPin(profile.getReference(), context.getString(R.string.title_email_pin_reset), context.getString(R.string.msg_email_pin_reset), new PinPresenterView2.PinCallback() {
            @Override
            public void onSuccess() {
                view.hideProgress();
                view.enableKeypad();
                view.showForgottenPinSuccessDialog();
            }

            @Override
            public void onError(PaymentException exception) {
                view.hideProgress();
                view.enableKeypad();
            }
        });
    }

    public void wipeData() {

        wipeDataProvider.get().updateEnabled(true, new EnabledUpdater.Callback() {
            @Override
            public void onSuccess() {

                // Clear all app data
                appData.reset();

                // switch to setup to create a new PIN
                view.restartSetup();
            }

            @Override
            public void onError(PaymentException error) {
                logger.error("Error wiping data. ", error);
            }
        });
    }

    private void handleFingerprintResult(boolean success) {

        // Unlock up the lock manager.
        lockManager.unlock();

        // update view
        view.hideProgress();

        if (success) {
            view.showOneTimePinDialog();
        } else {
            view.dismissPinPanel();
        }

    }

}
