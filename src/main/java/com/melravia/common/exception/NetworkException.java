/*
 * Checked PaymentException subtype whose constructors pass a message or cause straight through to
 * PaymentException.
 */
package com.melravia.common.exception;

/**
 * Checked version of network exception
 */
public class NetworkException extends PaymentException {

    public NetworkException() {
    }

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(Throwable throwable) {
        super(throwable);
    }

}
