package com.melravia.pay24.ui.settings;

import javax.inject.Provider;

import com.melravia.common.event.PlaceholderBeta;
import com.melravia.common.exception.PaymentException;
import com.melravia.lock.LockManager;
import com.melravia.purchase.PinSaver;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.codec.ByteSink;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.lanberel.pay24.data.model.AppPreferences;

/**
 * Runs the final setup chain in order: PIN check, e-mail save, fingerprint setting, minimum wait,
 * unlock and PIN storage.
 */
public class FinalSetupPresenterImpl implements FinalSetupPresenter {

    PreferenceStore cryptoUtil;
    LockManager analytics;
    Payload fingerprintStore;
    AppPreferences userStore;
    TextCodec pinStore;
    de.greenrobot.event.EventBus registrationService;
    Provider<PinSaver> accountStore;
    Provider<PinCreationService> registrationStore;
    private boolean shouldSaveNewPin;
    private boolean shouldSaveEmailAddress;
    private boolean shouldSaveFingerprintSetup;

    private FinalSetupView view;
    /**
     * Stays null unless the PIN step ran, and in that case controls whether a PIN is written at
     * the end.
     */
    private char[] pin;
    private PinCreationService registrationTask;
    private PinSaver accountManager;
    /**
     * Earliest time completion may be reported, in the clock's milliseconds.
     */
    private long startTime;

    @Override
    public void setShouldSaveNewPin(boolean shouldSaveNewPin) {
        this.shouldSaveNewPin = shouldSaveNewPin;
    }

    @Override
    public void setShouldSaveEmailAddress(boolean shouldSaveEmailAddress) {
        this.shouldSaveEmailAddress = shouldSaveEmailAddress;
    }

    @Override
    public void setShouldSaveFingerprintSetup(boolean shouldSaveFingerprintSetup) {
        this.shouldSaveFingerprintSetup = shouldSaveFingerprintSetup;
    }



    @Override
    public void attachView(FinalSetupView view) {
        this.view = view;
    }

    @Override
    public void stop() {
    }

    @Override
    public void onStart() {
    }

    /**
     * Posts a setup event, sets the earliest completion time to 1500ms from now and then starts
     * saving the requested setup data.
     */
    @Override
    public void start() {
        // The event is posted before any saving begins.
        registrationService.post(new PlaceholderBeta());

        // Set start time
        startTime = org.joda.time.DateTime.now().getMillis() + 1500L;

        // Each step runs synchronously or from a callback; an error stops the chain, so completion
        // is never reported.
        savePinAndRegister();
    }

    /**
     * Saves the new PIN if requested. Continues processing when not requested, or once the save
     * succeeds.
     */
    private void savePinAndRegister() {
        if (!shouldSaveNewPin) {
            saveEmailAddress();
        } else {
            // The PIN is read before the check and kept for the final write.
            pin = view.getPinChars();

            registrationTask = registrationStore.get();
            registrationTask.checkPin(pin, new PinCreationService.PinCheckCallback() {
                @Override
                public void onSuccess() {
                    saveEmailAddress();
                }

                @Override
                public void onError(PaymentException error) {
                    // A detached view leaves the error unreported.
                    if (view != null) {
                        view.showError(error);
                    }
                }
            });
        }
    }

    /**
     * Despite its name, this step runs saveFingerprint, which saves the e-mail.
     */
    private void saveEmailAddress() {
        saveFingerprint();
    }

    /**
     * Saves the e-mail address if requested, then continues processing.
     */
    private void saveFingerprint() {
        if (!shouldSaveEmailAddress) {
            completeSetup();
        } else {
            String emailAddress = view.getEmailAddress();
            accountManager = accountStore.get();
            // The e-mail is handed to PinSaver.savePin; on success the chain continues.
            accountManager.savePin(emailAddress, new PinSaver.Callback() {
                @Override
                public void onSuccess() {
                    completeSetup();
                }

                @Override
                public void onError(PaymentException error) {
                    // No null check on the view here, unlike the PIN error path.
                    view.showError(error);
                }
            });
        }
    }

    /**
     * Stores the fingerprint entry setting if requested, then continues processing.
     */
    private void finishSetup() {

        // Do nothing with data if not requested
        if (!shouldSaveFingerprintSetup) {
            waitAndContinue();
        } else {
            // Saves the view's current fingerprint choice only when requested.
            userStore.setFingerprintEntryEnabled(view.isFingerprintEnabled());
            waitAndContinue();
        }
    }

    private void completeSetup() {
        finishSetup();
    }

    private void waitAndContinue() {
        waitForMinimumDelay();
    }

    /**
     * Waits until the start time has passed, unlocks, stores the new PIN if one was entered and then
     * reports completion to the view.
     */
    private void waitForMinimumDelay() {
        // Sleeps on the calling thread, which may be a callback thread.
        long currentTimeMs = org.joda.time.DateTime.now().getMillis();

        // Example: started at time 1000 gives startTime 2500; reaching here at 1800 sleeps 700ms,
        // at 2600 not at all.
        if (currentTimeMs < startTime) {
            try {
                Thread.sleep(startTime - currentTimeMs);
            } catch (InterruptedException ignored) {
            }
        }

        // The unlock happens after the wait and before any PIN write.
        analytics.unlock();

        // Writes only when a PIN was read and the store accepts bytes.
        if (pin != null && pinStore instanceof ByteSink) {
            if (fingerprintStore.isKeyStoreUsed()) {
                ((ByteSink) pinStore).writeBytes(fingerprintStore.getData());
            } else {
                // Transform the new PIN before storing it
                char[] obfuscated = cryptoUtil.transform(pin);
                ((ByteSink) pinStore).writeChars(obfuscated);
            }
        }

        view.onSetupComplete();
    }
}
