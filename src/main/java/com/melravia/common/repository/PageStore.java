/*
 * Declares save, update, lookup by id, listing and deletion by id for Limit objects, each of which
 * can fail with WrappedPaymentException.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.ledger.model.Limit;

import java.util.Collection;

public interface PageStore {
    Limit save(Limit item) throws WrappedPaymentException;

    Limit update(Limit entity) throws WrappedPaymentException;

    Limit findById2(long id) throws WrappedPaymentException;

    Collection<Limit> findAll3() throws WrappedPaymentException;

    void deleteById3(long id) throws WrappedPaymentException;
}
