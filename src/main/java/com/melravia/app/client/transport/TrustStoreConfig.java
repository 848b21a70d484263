package com.melravia.app.client.transport;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The servers' trust store (a BKS key store of certificates) and the SSL settings built from it.
 */
public class TrustStoreConfig {

    private final KeyStore trustStore;

    private TrustStoreConfig(KeyStore trustStore) {
        this.trustStore = trustStore;
    }

    public static TrustStoreConfig load(InputStream in) throws GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance("BKS");
        keyStore.load(in, null);
        return new TrustStoreConfig(keyStore);
    }

    /**
     * A socket factory that trusts only the certificates in the store.
     */
    public SSLSocketFactory getSocketFactory() throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trustStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        return context.getSocketFactory();
    }

    public HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

}
