/*
 * Checked PaymentException carrying code, sub-code, title and detail; only detail has a getter.
 */
package com.melravia.common.exception;

/**
 * Exception extension with error message and code
 */
public class ApiException extends PaymentException {

    private int code;
    private int subCode;
    private String title;
    private String detail;

    public ApiException() {
    }

    /**
     * message is stored as detail only; no message reaches Throwable, so getMessage() returns
     * null.
     */
    public ApiException(int code, int subCode, String title, String message) {
        this.code = code;
        this.subCode = subCode;
        this.title = title;
        this.detail = message;
    }

    public String getDetail() {
        return detail;
    }
}
