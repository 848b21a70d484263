/*
 * Checked exception that ApiException, ErrorListException, NetworkException and
 * WrappedPaymentException extend; constructors forward a message or cause to Exception.
 */
package com.melravia.common.exception;

/**
 * Root exception class for business logic
 */
public class PaymentException extends Exception {

    public PaymentException() {
    }

    public PaymentException(String detailMessage) {
        super(detailMessage);
    }

    public PaymentException(Throwable throwable) {
        super(throwable);
    }

}
