/*
 * Runs one fingerprint authentication at a time and reduces the platform's events to two callback
 * methods. authenticate creates a fresh cancellation signal and starts listening, with this object
 * receiving the events. Success goes to onAuthenticationSucceeded. Errors, help hints and rejected
 * fingers all go to onAuthenticationError. cancel sets the cancelled flag before signalling, so
 * the error the platform then reports is not forwarded. The nested factory builds handlers that
 * share one FingerprintManagerCompat.
 */
package com.melravia.pay24.data;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthHandler extends FingerprintManagerCompat.AuthenticationCallback {

    private final Callback callback;
    private final FingerprintManagerCompat fingerprintManager;
    /**
     * Set by cancel and reset by authenticate. It only suppresses onAuthenticationError, not help
     * or failure messages.
     */
    boolean cancelled;
    private CancellationSignal cancellationSignal;

    private FingerprintAuthHandler(FingerprintManagerCompat fingerprintManager, Callback callback) {
        this.fingerprintManager = fingerprintManager;
        this.callback = callback;
    }

    public void authenticate(FingerprintManagerCompat.CryptoObject crypto) {
        // Each call replaces the signal, so cancel only affects the most recent authentication.
        cancellationSignal = new CancellationSignal();
        cancelled = false;

        // Start listening for authentication events
        fingerprintManager.authenticate(crypto, 0, cancellationSignal, this, null);
    }

    /**
     * Acts at most once per authenticate, because it nulls the signal afterwards.
     */
    public void cancel() {
        if(cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Errors arriving after cancel(), such as the one caused by the cancellation itself, are
        // dropped.
        if(!cancelled) {
            callback.onAuthenticationError(errString.toString());
        }
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        // Help hints are reported through the error callback even after cancel().
        notifyError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        // A finger that does not match is reported with a fixed message instead of a platform
        // string.
        notifyError("Fingerprint not recognised. Try again.");
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        callback.onAuthenticationSucceeded();
    }

    private void notifyError(CharSequence errString) {
        callback.onAuthenticationError(errString.toString());
    }

    public static class FingerprintHandlerFactory {

        private final FingerprintManagerCompat fingerprintManager;

        public FingerprintHandlerFactory(FingerprintManagerCompat fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
        }

        public FingerprintAuthHandler create(ImageView icon, TextView errorTextView, Callback callback) {
            return new FingerprintAuthHandler(fingerprintManager, callback);
        }
    }

    /**
     * Receives every outcome: success through onAuthenticationSucceeded, and everything else as a
     * message string.
     */
    public static interface Callback {

        void onAuthenticationSucceeded();

        void onAuthenticationError(String msg);
    }
}
