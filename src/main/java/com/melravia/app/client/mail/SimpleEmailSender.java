package com.melravia.app.client.mail;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melravia.common.exception.NetworkException;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.ResponseException;
import com.melravia.service.AuditLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a mail by posting the recipient, subject and text as JSON to the mail service.
 */
public class SimpleEmailSender implements AuditLog {

    private final String endpoint;

    public SimpleEmailSender(String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public void record(String recipient, String subject, String message) throws PaymentException {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", recipient);
        mail.addProperty("subject", subject);
        mail.addProperty("body", message);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(new Gson().toJson(mail).getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            conn.disconnect();
            if (status >= 400) {
                throw new ResponseException(conn.getResponseMessage(), null, status);
            }
        } catch (IOException e) {
            throw new NetworkException(e);
        }
    }

}
