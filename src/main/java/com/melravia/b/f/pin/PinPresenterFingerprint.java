/*
 * Connects the Payload fingerprint source to a FingerprintListener view. Setting the view
 * schedules a task that subscribes fingerprintCallback to the Payload, and each change either
 * writes the Payload's data into the security device and reports onAuthenticated, or sends a login
 * message. The hardware and enrollment checks answer at once from the Payload's state, and the
 * enabled flag is broadcast on the EventBus.
 */
package com.melravia.b.f.pin;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.melravia.common.event.FlagHolder;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.codec.ByteSink;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.melravia.common.exception.PaymentException;

/**
 * Forwards fingerprint results to the listener and posts the enabled flag to the event bus.
 */
public class PinPresenterFingerprint implements PinPresenterView {

    private static final Logger log = LoggerFactory.getLogger(PinPresenterFingerprint.class);

    @Inject
    de.greenrobot.event.EventBus eventBus;

    @Inject
    Payload fingerprintManager;

    @Inject
    TextCodec securityDevice;

    private FingerprintListener view;

    @Inject
    TaskExecutor executor;

    @Inject
    Scheduler mainThread;

    @Override
    public void setFingerprintListener(FingerprintListener fingerprintListener) {
        // view is stored before run is scheduled, because the listener that run registers calls
        // into it.
        view = fingerprintListener;
        this.executor.execute(PinPresenterFingerprint.this);
    }

    @Override
    public void run() {
        fingerprintManager.addListener(fingerprintCallback);
    }

    @Override
    public void setFingerprintEnabled(boolean enabled) {
        final boolean enabled1 = enabled;
        // eventBus is set only by field injection, not by the constructor, so an instance built
        // without the factory skips the post.
        if (eventBus != null) {
            eventBus.post(new FlagHolder(enabled1));
        }
    }

    /**
     * The constructor fills only executor and mainThread. The factory later overwrites both and
     * sets the remaining fields.
     */
    public PinPresenterFingerprint(TaskExecutor executor, Scheduler mainThread) {
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void checkFingerprintHardware(HardwareCallback callback) {
        if (fingerprintManager.isReady()) {
            log.debug("Fingerprint hardware is present.");
            callback.onPresent();
        } else {
            log.debug("Fingerprint hardware is not present.");
            callback.onAbsent();
        }
    }

    @Override
    public void checkFingerprintEnrolled(EnrollmentCallback callback) {
        if (fingerprintManager.isLoaded()) {
            log.debug("Fingerprint is enrolled.");
            callback.onEnrolled();
        } else {
            log.debug("No fingerprint is enrolled.");
            callback.onNotEnrolled();
        }
    }

    private Payload.Listener fingerprintCallback = new Payload.Listener() {
        @Override
        public void onChanged() {
            // If securityDevice is not a ByteSink, a change event is ignored and the view hears
            // nothing.
            if (securityDevice instanceof ByteSink) {
                byte[] nonce = fingerprintManager.getData();
                // Null or zero-length data gets the login message instead. PinVerifierImpl stores
                // this data via setData after a correct PIN.
                if (nonce != null && nonce.length > 0) {
                    ((ByteSink) securityDevice).writeBytes(nonce);
                    view.onAuthenticated();
                } else {
                    view.onMessage("Please login first with PIN");
                }
            }
        }

        @Override
        public void onUpdated(PaymentException e) {
            view.onError(e.getMessage());
        }
    };

    @Override
    public void onAttach() {
        fingerprintManager.clear();
    }
}
