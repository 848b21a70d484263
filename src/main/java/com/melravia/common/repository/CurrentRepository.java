/*
 * Combines the generic Repository and Clearable contracts for OrderInfo keyed by Long, and adds a
 * single-result lookup by name and a findCurrent query.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.payment.model.OrderInfo;

public interface CurrentRepository extends Repository<OrderInfo, Long>, Clearable<OrderInfo, Long> {
    OrderInfo findByName(String orderUrl) throws WrappedPaymentException;

   OrderInfo findCurrent() throws WrappedPaymentException;
}
