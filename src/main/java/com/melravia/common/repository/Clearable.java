/*
 * Adds createTable, throwing WrappedPaymentException, to the repository interfaces that extend it.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;

public interface Clearable<T, Id> {
    void createTable() throws WrappedPaymentException;
}
