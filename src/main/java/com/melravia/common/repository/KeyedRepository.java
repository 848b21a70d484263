/*
 * Repository and Clearable for PaymentDetails keyed by Long. It adds a lookup by the bank and
 * account pair, deletion by the bank argument, and a query for the latest entry.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.payment.model.PaymentDetails;

public interface KeyedRepository extends
    Repository<PaymentDetails, Long>, Clearable<PaymentDetails, Long> {

    PaymentDetails findByKeys(String bank, String account) throws WrappedPaymentException;

    void deleteByName(String bank) throws WrappedPaymentException;

    PaymentDetails findLatest() throws WrappedPaymentException;
}
