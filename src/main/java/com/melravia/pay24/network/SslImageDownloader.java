/*
 * Image downloader that opens URL connections with the inherited connect and read timeouts. For
 * HTTPS it applies the socket factory and hostname verifier taken from the trust store config. The
 * response stream is wrapped in a 32 KiB buffer.
 */
package com.melravia.pay24.network;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.melravia.app.client.transport.TrustStoreConfig;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class SslImageDownloader extends BaseImageDownloader {


    private SSLSocketFactory sslSocketFactory;
    private HostnameVerifier hostnameVerifier;

    public SslImageDownloader(Context context, TrustStoreConfig trustConfig) {
        super(context);
        try {
            // With a null config both stay null. If getSocketFactory throws, the exception is
            // swallowed and the hostname verifier is never fetched. Either way, HTTPS falls back
            // to the platform defaults.
            if (trustConfig != null) {
                sslSocketFactory = trustConfig.getSocketFactory();
                hostnameVerifier = trustConfig.getHostnameVerifier();
            }
        } catch (Exception e) {  /* ignore */ }
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        // Only http and https URIs yield an HttpURLConnection; other schemes fail at this cast.
        HttpURLConnection conn = (HttpURLConnection) new URL(imageUri).openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);

        if(conn instanceof HttpsURLConnection) {
            HttpsURLConnection https = (HttpsURLConnection) conn;
            // Factory and verifier are applied independently, so one may be set while the other
            // keeps the default.
            if (sslSocketFactory != null) {
                https.setSSLSocketFactory(sslSocketFactory);
            }
            if (hostnameVerifier != null) {
                https.setHostnameVerifier(hostnameVerifier);
            }
        }
        // 32 * 1024 gives a 32768 byte buffer.
        return new BufferedInputStream(conn.getInputStream(), 32 * 1024);
    }
}
