package com.melravia.common.exception;

/**
 * An error answered by a server: the message, the server's error code (for example "ProviderError")
 * and the HTTP status.
 */
public class ResponseException extends PaymentException {

    private String detail;
    private int statusCode;

    public ResponseException(String message, String detail, int statusCode) {
        super(message);
        this.detail = detail;
        this.statusCode = statusCode;
    }

    public String getDetail() {
        return detail;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
