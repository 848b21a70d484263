/*
 * Stores key bytes as an AES secret entry under a fixed alias in a KeyStore of the default type.
 * The store is saved to a private app file, and after a successful save a shared-preference flag
 * records that the key store is in use. getData reloads that file, or an empty store when the file
 * is absent, and returns the key bytes or null. addListener starts fingerprint authentication with
 * the cipher field as crypto object. It relays success to the listener as onChanged and failures
 * as onUpdated with a PaymentException. isReady and isLoaded report fingerprint hardware and
 * enrolment.
 */
package com.melravia.pay24.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.melravia.common.exception.PaymentException;
import com.melravia.codec.Payload;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps a secret key in a {@link KeyStore} file and runs fingerprint
 * authentication through {@link FingerprintAuthHandler}.
 */
public class KeyStoreManager implements Payload, FingerprintAuthHandler.Callback {

    private static Logger logger = LoggerFactory.getLogger(KeyStoreManager.class);

    private Context context;
    private FingerprintAuthHandler fingerprintHandler;
    private Listener callback;
    /**
     * Package-visible. addListener wraps whatever it holds in the CryptoObject passed to
     * authentication.
     */
    Cipher cipher;

    public KeyStoreManager(Context context) {
        this.context = context;
    }

    @Override
    public void setData(byte[] data) {
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        try {
            // Loading null creates an empty store, so the saved file holds only the entry added
            // below.
            keyStore.load(null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        // The given bytes become the raw AES key material unchanged.
        SecretKey key = new SecretKeySpec(data, "AES");
        // Since we're not using keys that were encrypted using a password
        // or other protection mechanism, we just need a PasswordProtection object, with an empty
        // password: a secret key entry refuses a null one.
        KeyStore.ProtectionParameter protectionParameter = new KeyStore.PasswordProtection(new char[0]);
        KeyStore.SecretKeyEntry secret = new KeyStore.SecretKeyEntry(key);
        try {
            // getData reads this same alias and the same empty password.
            keyStore.setEntry("secretKeyAlias", secret, protectionParameter);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE replaces any existing file content, so each call overwrites the
            // previously stored key.
            fos = context.openFileOutput("CareKeyStore", Context.MODE_PRIVATE);
            keyStore.store(fos, null);
            // Runs only when store completes without throwing. On failure the error is logged and
            // the flag is left as it was.
            markKeyStoreUsed();
        } catch (Exception e) {
            logger.error(null, e);
        } finally {
            // The stream is closed in every case, including after a failed store.
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void markKeyStoreUsed() {
        SharedPreferences preferences = context.getSharedPreferences("u", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is persisted before setData returns.
        preferences.edit().putBoolean("useKeyStore", true).commit();
    }

    @Override
    public byte[] getData() {
        KeyStore.Entry secret = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());

            // Since we're not using keys that were encrypted using a password
            // or other protection mechanism, we just need a PasswordProtection object, with the
            // same empty password.
            KeyStore.ProtectionParameter protectionParameter = new KeyStore.PasswordProtection(new char[0]);
            FileInputStream fis;
            try {
                // A missing file is not an error here: the fallback loads an empty store, getEntry
                // then finds nothing, and getData returns null.
                fis = context.openFileInput("CareKeyStore");
                try {
                    keyStore.load(fis, null);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (CertificateException e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                try {
                    keyStore.load(null);
                } catch (IOException e1) {
                    e1.printStackTrace();
                } catch (CertificateException e1) {
                    e1.printStackTrace();
                }
            }
            secret = keyStore.getEntry("secretKeyAlias", protectionParameter);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        // Yields the key bytes written by setData, or null when nothing was found or loading
        // failed.
        return secret != null ? ((KeyStore.SecretKeyEntry) secret).getSecretKey().getEncoded() : null;
    }

    @Override
    public void addListener(Listener listener) {
        // Only one listener is kept; a later call replaces it and starts a new authentication.
        this.callback = listener;
        // start fingerprint authentication process
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        FingerprintManagerCompat.CryptoObject cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
        FingerprintAuthHandler.FingerprintHandlerFactory fingerPrinthandlerFactory = new FingerprintAuthHandler.FingerprintHandlerFactory(fingerprintManager);
        // The icon and error view are passed as null.
        fingerprintHandler = fingerPrinthandlerFactory.create(null, null, this);
        fingerprintHandler.authenticate(cryptoObject);
    }

    @Override
    public void clear() {
        // Cancels any pending authentication, so the cancellation error is not reported to the
        // listener.
        if(fingerprintHandler != null) {
            fingerprintHandler.cancel();
        }
    }

    @Override
    public boolean isReady() {
        try {
            // Any exception from the fingerprint service is treated as no hardware.
            return FingerprintManagerCompat.from(context).isHardwareDetected();
        } catch(Exception e) {
            return false;
        }
    }

    @Override
    public boolean isLoaded() {
        // True only when at least one fingerprint is enrolled.
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
    }

    @Override
    public boolean isKeyStoreUsed() {
        SharedPreferences preferences = context.getSharedPreferences("u", Context.MODE_PRIVATE);
        // Reads the flag markKeyStoreUsed writes, in the same "u" preferences file. It stays false
        // until setData has stored a key once.
        return preferences.getBoolean("useKeyStore", false);
    }

    @Override
    public void onAuthenticationSucceeded() {
        logger.debug("Fingerprint successfully authenticated");
        // Uses the listener set by the latest addListener call.
        callback.onChanged();
    }

    @Override
    public void onAuthenticationError(String msg) {
        logger.debug("Fingerprint not authenticated");
        // Every help, failure and error message reaches the listener wrapped in a
        // PaymentException.
        callback.onUpdated(new PaymentException(msg));
    }
}
