/*
 * Looks up a Payment by id on the executor3 thread, then hands the result or the PaymentException
 * to the callback through the inherited scheduler's execute. The lookup and the callbacks thus run
 * on different executors, and the scheduler decides which thread delivers the callback.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.model.Payment;
import com.melravia.common.repository.DateRangeRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatementTask extends BaseTask implements PurchaseLookup {

    private static final Logger logger = LoggerFactory.getLogger(StatementTask.class);

    DateRangeRepository settings;

    /**
     * Runs the lookup in fetch; this class does not use the inherited executor field.
     */
    TaskExecutor executor3;


    /**
     * Fetches statement data asynchronously
     */
    @Override
    public void fetch(final long statementId, final Callback callback) {
        executor3.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only PaymentException is caught, so any other exception from findById skips
                    // both callbacks.
                    Payment statement = fetchStatement(statementId);
                    notifySuccess(callback, statement);
                } catch (PaymentException ex) {
                    notifyError(callback, ex);
                }
            }
        });
    }

    private void notifySuccess(final Callback callback, final Payment statement) {
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(statement);
            }
        });
    }

    private void notifyError(final Callback callback, final PaymentException error) {
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    private Payment fetchStatement(long id) throws PaymentException {

        // Delegates to DateRangeRepository.findById; a null result is passed to onSuccess
        // unchanged.
        return settings.findById(id);
    }

}
