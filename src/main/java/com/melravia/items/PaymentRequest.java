/*
 * Holds a transaction store and an executor that PaymentRequestFactory fills in. The class
 * declares no methods.
 */
package com.melravia.items;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.EntryStore;

public class PaymentRequest {

    EntryStore transactionStore;
    TaskExecutor executor;

}
