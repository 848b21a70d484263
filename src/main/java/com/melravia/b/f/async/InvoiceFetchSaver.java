/*
 * Loads an account through TopupService on the TaskExecutor and saves it to the keyed repository.
 * It then posts the account on the EventBus inside a CardHolder and finally reports it to the
 * callback.
 */
package com.melravia.b.f.async;

import javax.inject.Inject;

import com.melravia.common.event.CardHolder;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.service.TopupService;

/**
 * Fetches an invoice account, stores it and posts it to the event bus.
 */
public class InvoiceFetchSaver implements AsyncService {

    @Inject
    TaskExecutor executor;

    @Inject
    TopupService invoiceStore;

    @Inject
    KeyedRepository accountService;

    @Inject
    de.greenrobot.event.EventBus eventBus;

    @Override
    public void fetch(final String scope, final String pid, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The scope argument becomes the key passed to findAccount.
                fetchAndStore(scope, callback);
            }
        });
    }

    private void fetchAndStore(String pid, Callback callback) {
        PaymentDetails account;
        // If findAccount or insert throws a PaymentException, the later steps are skipped and only
        // onError is called, on the executor's thread.
        try {
            account = invoiceStore.findAccount(pid);
            store(account);
            eventBus.post(new CardHolder(account));
            callback.onSuccess(account);
        } catch (PaymentException e) {
            callback.onError(e);
        }
    }

    private void store(final PaymentDetails account) throws WrappedPaymentException {
        // A null account is not inserted, but it is still posted in a CardHolder and passed to
        // onSuccess.
        if (account == null) {
            return;
        }
        accountService.insert(account);
    }
}
