/*
 * PaymentException subtype whose only non-default constructor takes a cause and passes it to the
 * superclass.
 */
package com.melravia.common.exception;

/**
 * Payment exception wrapping another throwable
 */
public class WrappedPaymentException extends PaymentException {

    public WrappedPaymentException() {
    }

    public WrappedPaymentException(Throwable throwable) {
        super(throwable);
    }

}
