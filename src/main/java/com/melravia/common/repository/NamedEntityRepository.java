/*
 * Repository and Clearable for RequestParams keyed by Long, adding a single-result lookup by name.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.payment.model.RequestParams;

public interface NamedEntityRepository extends Repository<RequestParams, Long>, Clearable<RequestParams, Long> {

    RequestParams findByName(String name) throws WrappedPaymentException;
}
