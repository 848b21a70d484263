package com.melravia.app.client.driver;

import com.google.common.io.ByteStreams;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.melravia.app.client.ApiRequest;
import com.melravia.app.client.RequestSigner;
import com.melravia.app.client.topup.model.TopupServiceAccount;
import com.melravia.app.client.topup.model.TopupServiceBalanceList;
import com.melravia.app.client.topup.model.TopupServiceConfirmRequest;
import com.melravia.app.client.topup.model.TopupServicePaymentCardList;
import com.melravia.app.client.topup.model.TopupServiceProgress;
import com.melravia.app.client.topup.model.TopupServicePurchaseResult;
import com.melravia.app.client.topup.model.TopupServiceResponseFragment;
import com.melravia.app.client.topup.model.TopupServiceResult;
import com.melravia.app.client.transport.Checkable;
import com.melravia.app.client.transport.ConnectionOpener;
import com.melravia.app.client.transport.TrustStoreConfig;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.ResponseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs one streamed top-up service request on the caller's thread. The server answers with a JSON
 * array of response fragments, written while it works; each fragment is handed to the listener as
 * soon as it is read, so progress, balances and a confirm request arrive before the call ends.
 */
public class TopupServiceClientDriver {

    private static final Logger log = LoggerFactory.getLogger(TopupServiceClientDriver.class);

    Checkable network;
    TrustStoreConfig sslConfig;
    byte[] clientKey;

    private final ApiRequest<TopupServiceResponseFragment> request;
    private final String endpoint;
    private final TopupServiceListenerAdapter listener;
    private final Gson gson = new Gson();
    private final RequestSigner signer = new RequestSigner();
    private final ConnectionOpener<HttpURLConnection> connectionOpener = new ConnectionOpener<HttpURLConnection>();
    private volatile HttpURLConnection connection;

    public TopupServiceClientDriver(ApiRequest<TopupServiceResponseFragment> request, String endpoint,
                                    TopupServiceListenerAdapter listener) {
        this.request = request;
        this.endpoint = endpoint;
        this.listener = listener;
    }

    /**
     * Sends the request and reads fragments until the server closes the array. An HTTP error
     * status is thrown as a ResponseException carrying the status and the error body.
     */
    public void execute() throws IOException, PaymentException {
        if (network != null && !network.isEnabled()) {
            throw new IOException("No network connection");
        }
        request.prepare();
        URL url = new URL(endpoint + request.getPath());
        HttpURLConnection conn = connectionOpener.open(url);
        connection = conn;
        if (conn instanceof HttpsURLConnection && sslConfig != null) {
            try {
                ((HttpsURLConnection) conn).setSSLSocketFactory(sslConfig.getSocketFactory());
                ((HttpsURLConnection) conn).setHostnameVerifier(sslConfig.getHostnameVerifier());
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        conn.setRequestMethod(request.getMethod());
        Map<String, CharSequence> headers = new LinkedHashMap<String, CharSequence>();
        request.addHeaders(headers);
        for (Map.Entry<String, CharSequence> header : headers.entrySet()) {
            if (header.getValue() != null) {
                conn.setRequestProperty(header.getKey(), header.getValue().toString());
            }
        }
        conn.setRequestProperty("Accept", "application/json");
        // Signed like the Retrofit calls, with the client key alone and no key id.
        String signature = signer.sign(clientKey, null, signer.buildStringToSign(request.getMethod(), url, null));
        conn.setRequestProperty("Authorization", "hmac null:" + signature);

        Object body = request.getBody();
        if (body != null) {
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setDoOutput(true);
            Writer writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
            gson.toJson(body, writer);
            writer.close();
        }

        log.info("{} {}", request.getMethod(), url);
        try {
            int status = conn.getResponseCode();
            if (status >= 400) {
                String errorBody = conn.getErrorStream() != null
                        ? new String(ByteStreams.toByteArray(conn.getErrorStream()), "UTF-8") : null;
                throw new ResponseException(conn.getResponseMessage() + " " + errorBody, errorBody, status);
            }
            JsonReader reader = new JsonReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            reader.beginArray();
            while (reader.hasNext()) {
                TopupServiceResponseFragment fragment = gson.fromJson(reader, request.getResponseType());
                deliver(fragment);
            }
            reader.endArray();
            reader.close();
        } finally {
            conn.disconnect();
            connection = null;
        }
    }

    /**
     * Closes the connection from another thread; the reading thread then fails with an
     * IOException.
     */
    public void cancel() {
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private void deliver(TopupServiceResponseFragment fragment) {
        if (fragment.getProgress() != null) {
            listener.onProgress(fragment.getProgress());
        }
        if (fragment.getAccounts() != null) {
            listener.onAccounts(fragment.getAccounts());
        }
        if (fragment.getBalances() != null) {
            listener.onBalances(fragment.getBalances());
        }
        if (fragment.getPaymentCards() != null) {
            listener.onPaymentCards(fragment.getPaymentCards());
        }
        if (fragment.getConfirmRequest() != null) {
            listener.onConfirmRequest(fragment.getConfirmRequest());
        }
        if (fragment.getPurchaseResult() != null) {
            listener.onPurchaseResult(fragment.getPurchaseResult());
        }
        if (fragment.getResult() != null) {
            listener.onResult(fragment.getResult());
        }
    }

    /**
     * Receives the parts of the response; every method does nothing unless overridden.
     */
    public static class TopupServiceListenerAdapter {

        public void onProgress(TopupServiceProgress progress) {
        }

        public void onAccounts(Collection<TopupServiceAccount> list) {
        }

        public void onBalances(TopupServiceBalanceList list) {
        }

        public void onPaymentCards(TopupServicePaymentCardList list) {
        }

        public void onConfirmRequest(TopupServiceConfirmRequest serviceRequest) {
        }

        public void onPurchaseResult(TopupServicePurchaseResult serviceResult) {
        }

        public void onResult(TopupServiceResult serviceResult) {
        }

    }

}
