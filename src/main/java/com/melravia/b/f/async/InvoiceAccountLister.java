/*
 * Looks up an account list by name on the TaskExecutor and logs progress. It hands the repository
 * result, or the wrapped failure, to the lookup callback.
 */
package com.melravia.b.f.async;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.common.exception.WrappedPaymentException;

public class InvoiceAccountLister implements InvoiceLookup {

    private static final Logger log = LoggerFactory.getLogger(InvoiceAccountLister.class);

    @Inject
    TaskExecutor executor;
    @Inject
    NamedEntityRepository accountRepository;

    @Override
    public void lookup(final String status, final String invoiceId, final LookupCallback callback) {
        // The repository is queried with invoiceId as the name. The callback then runs on the
        // executor's thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    log.info("Getting invoice account list from database...");
                    callback.onSuccess(accountRepository.findByName(invoiceId));
                } catch (WrappedPaymentException e) {
                    log.error("Error getting invoice account list", e);
                    callback.onError(e);
                }
            }
        });
    }
}
