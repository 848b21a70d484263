/*
 * Implements EnabledUpdater by clearing stored data on the injected executor: enabling clears all
 * data, disabling only the cache database. The callback then gets success or the PaymentException.
 */
package com.melravia.purchase;

import com.melravia.dao.DataCleaner;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.ItemRepository;

public class EnabledUpdateTask implements EnabledUpdater {

    TaskExecutor executor;

    Scheduler scheduler;

    ItemRepository service;

    DataCleaner prefs;

    @Override
    public void updateEnabled(final boolean enabled, final Callback callback) {
        // Run separate task
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Callbacks run on the executor's thread; onSuccess is reached only if
                // applyEnabled returns normally.
                try {
                    applyEnabled(enabled);
                    callback.onSuccess();
                } catch (PaymentException ex) {
                    callback.onError(ex);
                }
            }
        });
    }

    /**
     * true calls clearAllData, false calls clearCacheDatabase; the WrappedPaymentException it
     * declares is caught as PaymentException in updateEnabled.
     */
    public void applyEnabled(boolean enabled) throws WrappedPaymentException {
        if (enabled) {
            prefs.clearAllData();
        } else {
            prefs.clearCacheDatabase();
        }
    }

}
