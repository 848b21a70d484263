/*
 * Single-method contract for saving an entity, shared by Repository and SettingsRepository.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;

public interface Saver<T, Id> {
    T save(T entity) throws WrappedPaymentException;
}
