/*
 * Read half of the repository contract: one entity by id, or all entities as a collection.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;

import java.util.Collection;

public interface ReadRepository<T, Id> {

    T find(Id id) throws WrappedPaymentException;

    Collection<T> findAll2() throws WrappedPaymentException;

}
