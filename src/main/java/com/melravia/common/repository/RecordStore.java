/*
 * Declares saving, deleting by id and listing Schedule objects, each of which can fail with
 * WrappedPaymentException.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.ledger.model.Schedule;

import java.util.Collection;

public interface RecordStore {
    Schedule save(Schedule item) throws WrappedPaymentException;

    void deleteById4(long id) throws WrappedPaymentException;

    Collection<Schedule> findAll4() throws WrappedPaymentException;
}
