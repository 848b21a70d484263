/*
 * Builds the PaymentRequest values from six Tables factory calls into one array, always in the
 * same order.
 */
package com.melravia.common.repository;

import com.melravia.ledger.model.PaymentRequest;

public class DatabaseTables {
    public static PaymentRequest[] all() {
        // A new array is built on every call, so changing the returned array itself does not
        // affect later calls.
        return new PaymentRequest[]{
            Tables.requestParams(),
            Tables.payments(),
            Tables.paymentMethods(),
            Tables.paymentDetails(),
            Tables.orderInfo(),
            Tables.bills()
        };
    }
}
