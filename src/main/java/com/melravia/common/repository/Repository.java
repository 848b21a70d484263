/*
 * Joins ReadRepository and Saver for one entity type and one id type, and adds delete by id,
 * insert and updateEntity.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;

public interface Repository<T, Id> extends ReadRepository<T, Id>, Saver<T, Id> {
    void delete(Id id) throws WrappedPaymentException;

    T insert(T entity) throws WrappedPaymentException;

    T updateEntity(T entity) throws WrappedPaymentException;
}
