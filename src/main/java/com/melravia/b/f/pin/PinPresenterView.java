/*
 * Presenter contract for fingerprint unlock on the PIN screen. Callers pass callbacks for the
 * hardware and enrollment checks, register a FingerprintListener for results, and can toggle the
 * enabled state. As a RunnableTask, the implementation hands itself to an executor.
 */
package com.melravia.b.f.pin;

import com.melravia.purchase.RunnableTask;

/**
 * Presenter interface for the fingerprint part of PIN entry.
 */
public interface PinPresenterView extends RunnableTask {

    interface HardwareCallback {
        void onPresent();
        void onAbsent();
    }

    interface EnrollmentCallback {
        void onEnrolled();
        void onNotEnrolled();
    }

    interface FingerprintListener {
        void onMessage(String text);
        void onAuthenticated();
        void onError(String text);
    }

    void onAttach();

    void setFingerprintListener(FingerprintListener fingerprintListener);

    void setFingerprintEnabled(boolean enabled);

    void checkFingerprintHardware(HardwareCallback callback);

    void checkFingerprintEnrolled(EnrollmentCallback callback);
}
