/*
 * Checks a PIN on the TaskExecutor. Each verifyPin call queues its callback and PIN and schedules
 * one run, which takes the oldest pair, verifies it with PinChecker and pads the work to at least
 * 500 ms. On success it feeds data from the PIN preferences or the fingerprint source into the
 * security device. The outcome reaches the callback through mainThread and reaches listeners
 * through an EnabledHolder event.
 */
package com.melravia.b.f.pin;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.melravia.common.event.EnabledHolder;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.ItemRepository;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.codec.ByteSink;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.lock.PinChecker;
import com.melravia.model.PaymentMethod;

/**
 * Verifies the PIN in the background and posts the result to the event bus
 */
public class PinVerifierImpl implements PinVerifier {

    private static final Logger log = LoggerFactory.getLogger(PinVerifierImpl.class);

    @Inject
    de.greenrobot.event.EventBus eventBus;

    @Inject
    PreferenceStore pinPreferences;

    @Inject
    ItemRepository accountStore;

    @Inject
    TextCodec securityDevice;

    @Inject
    Payload fingerprintManager;

    /**
     * Each call's callback and pin, in call order; run takes the oldest pair.
     */
    private final ConcurrentLinkedQueue<Map.Entry<PinVerifyCallback, char[]>> requests =
            new ConcurrentLinkedQueue<Map.Entry<PinVerifyCallback, char[]>>();

    @Inject
    TaskExecutor executor;

    @Inject
    Scheduler mainThread;

    @Inject
    PinChecker pinValidator;

    /**
     * The constructor sets only executor, mainThread and pinValidator. The factory overwrites
     * these and fills the fields that run also needs.
     */
    public PinVerifierImpl(TaskExecutor executor, Scheduler mainThread, PinChecker pinValidator) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.pinValidator = pinValidator;
    }

    @Override
    public void verifyPin(PinVerifyCallback callback, char[] pin) {
        // The pair is queued before scheduling, and each call schedules exactly one run, so polls
        // match entries and no run started here finds the queue empty.
        requests.add(new AbstractMap.SimpleImmutableEntry<PinVerifyCallback, char[]>(callback, pin));
        this.executor.execute(PinVerifierImpl.this);
    }

    @Override
    public void run() {
        final Map.Entry<PinVerifyCallback, char[]> request = requests.poll();
        final PinVerifyCallback callback = request.getKey();
        final char[] pin = request.getValue();
        final long time = System.currentTimeMillis();
        final boolean result = pinValidator.verify(pin, true);
        final boolean enabled = pinPreferences.isFlag();
        // interval covers both the check and the flag read. For example, 120 ms gives a 380 ms
        // sleep and 650 ms gives none; the logged time leaves out the sleep.
        final long interval = System.currentTimeMillis() - time;
        if (interval < 500) {
            try {
                Thread.sleep(500 - interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        log.debug("PIN verification took {} ms", interval);
        if (result) {
            if (securityDevice instanceof ByteSink) {
                // When the key store is not used, the PIN-derived chars and then aesCipher go to
                // the device, and aesCipher is also handed to the fingerprint source. Otherwise
                // the device gets the data that source already holds.
                if (!fingerprintManager.isKeyStoreUsed()) {
                    char[] symkey = pinPreferences.transform(pin);
                    ((ByteSink) securityDevice).writeChars(symkey);
                    try {
                        // The list is read before aesCipher is written, and each entry is saved
                        // afterwards, so every save happens with the device holding aesCipher.
                        Collection<PaymentMethod> list = accountStore.findAll2();
                        byte[] aesCipher = pinPreferences.getBytes();
                        ((ByteSink) securityDevice).writeBytes(aesCipher);
                        fingerprintManager.setData(aesCipher);
                        for (PaymentMethod cur : list) {
                            accountStore.save(cur);
                        }
                        pinPreferences.reset();
                    } catch (WrappedPaymentException e) {
                        e.printStackTrace();
                    }
                } else {
                    ((ByteSink) securityDevice).writeBytes(fingerprintManager.getData());
                    pinPreferences.getBytes();
                }
            }
            mainThread.execute(new Runnable() {
                @Override
                public void run() {
                    // onResult receives the stored flag, not the verification result, which is
                    // true on this branch.
                    callback.onResult(enabled);
                }
            });
        } else {
            mainThread.execute(new Runnable() {
                @Override
                public void run() {
                    // The remaining attempts are read when this task runs on mainThread.
                    callback.onAttemptsLeft(pinValidator.getRemainingAttempts());
                }
            });
        }
        // let listeners know
        eventBus.post(new EnabledHolder(result));
    }
}
