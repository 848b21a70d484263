/*
 * Extends Repository for Payment keyed by Long. It adds lookups by a pair of strings and by
 * primitive id, a Joda-Time date-range query and a paged listing. The range and paged results come
 * back as ResultIterator rather than as collections.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.Payment;
import com.melravia.dao.ResultIterator;

public interface DateRangeRepository extends Repository<Payment, Long> {
    Payment findByPair(String from, String status) throws WrappedPaymentException;

    Payment findById(long id) throws WrappedPaymentException;

    ResultIterator<Payment> findBetween(org.joda.time.DateTime fromDate, org.joda.time.DateTime toDate) throws WrappedPaymentException;

    ResultIterator<Payment> findAllPaged() throws WrappedPaymentException;
}
