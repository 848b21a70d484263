/*
 * Creates an account through TopupService on the TaskExecutor from the two lookup arguments and
 * saves it by name. It then posts the account on the EventBus inside a TransactionHolder and
 * reports it to the callback.
 */
package com.melravia.b.f.async;

import javax.inject.Inject;

import com.melravia.common.event.TransactionHolder;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.payment.model.RequestParams;
import com.melravia.service.TopupService;

/**
 * Creates an invoice account, stores it and posts it to the event bus.
 */
public class InvoiceSender implements InvoiceLookup {

    @Inject
    TopupService invoiceStore;

    @Inject
    NamedEntityRepository accountRepository;

    @Inject
    TaskExecutor executor;

    @Inject
    de.greenrobot.event.EventBus eventBus;

    @Override
    public void lookup(final String scope, final String pid, final LookupCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // scope and pid are passed on in that order, becoming the msisdn and merchantId
                // that createAccount receives.
                sendAndStore(scope, pid, callback);
            }
        });
    }

    private void sendAndStore(String msisdn, String merchantId, LookupCallback callback) {
        RequestParams account;
        // Any PaymentException from createAccount or insert skips the post and onSuccess. The
        // callback then sees only onError, on the executor's thread.
        try {
            account = invoiceStore.createAccount(msisdn, merchantId);
            store(account);
            eventBus.post(new TransactionHolder(account));
            callback.onSuccess(account);
        } catch (PaymentException e) {
            callback.onError(e);
        }
    }

    private void store(final RequestParams account) throws WrappedPaymentException {
        // A null result skips the insert but still reaches the event bus and onSuccess.
        if (account == null) {
            return;
        }
        accountRepository.insert(account);
    }
}
