/*
 * Runs a keyed account lookup on the injected TaskExecutor and reports the outcome through the
 * callback, so fetch returns before the lookup has finished.
 */
package com.melravia.b.f.async;

import javax.inject.Inject;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.exception.PaymentException;
import com.melravia.payment.model.PaymentDetails;

/**
 * Fetches account data from the repository and passes it, or the error, to the callback.
 */
public class AccountFetcher implements AsyncService {

    @Inject
    KeyedRepository accountService;

    @Inject
    TaskExecutor executor;

    @Override
    public void fetch(final String key, final String value, final Callback callback) {
        // The callback is invoked on the thread that runs this task, not on the thread that called
        // fetch.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                PaymentDetails account;
                try {
                    account = accountService.findByKeys(key, value);
                    callback.onSuccess(account);
                } catch (PaymentException e) {
                    callback.onError(e);
                }
            }
        });
    }
}
