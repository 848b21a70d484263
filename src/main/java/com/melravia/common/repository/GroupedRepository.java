/*
 * Repository and Clearable for Bill keyed by Long, adding a read and a whole-set replacement of
 * the bills that share one group value.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.Bill;

import java.util.Collection;

public interface GroupedRepository extends Repository<Bill, Long>, Clearable<Bill, Long> {

    Collection<Bill> findByGroup(long code) throws WrappedPaymentException;

    void replaceByGroup(long id, Collection<Bill> bills) throws WrappedPaymentException;
}
