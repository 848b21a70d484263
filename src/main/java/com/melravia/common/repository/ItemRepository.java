/*
 * Repository for PaymentMethod keyed by Long, adding nothing to the generic contract.
 */
package com.melravia.common.repository;

import com.melravia.model.PaymentMethod;

public interface ItemRepository extends Repository<PaymentMethod, Long> {
}
