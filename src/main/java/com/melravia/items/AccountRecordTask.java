package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.event.RequestBuilder;
import com.melravia.common.exception.PaymentException;
import com.melravia.ledger.model.Limit;
import com.melravia.common.model.ledger.TopupAccount;
import com.melravia.purchase.BaseTask;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.PageStore;

/**
 * One request is held in fields, so calls must not overlap before run finishes.
 */
public class AccountRecordTask extends BaseTask implements AccountRecorder {

    EntryStore transactionStore;
    PageStore accountStore;
    EventBus client;

    private Callback callback;
    private TopupAccount request;

    @Override
    public void recordAccount(TopupAccount response, Callback callback) {
        this.callback = callback;
        this.request = response;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // An account with an owner is merged; one without is saved new.
            if (request.getOwner() != null) {
                transactionStore.merge(request);
            } else {
                transactionStore.save(request);
            }

            // The limit is looked up by owner, even when the owner is null.
            Limit account = accountStore.findById(request.getOwner());
            if (account == null) {
                account = new Limit();
                account.setAccountId(request.getOwner());
                // A new limit starts active; an existing one is set active and updated.
                account.setActive(true);
                accountStore.save(account);
            } else {
                account.setActive(true);
                accountStore.update(account);
            }

            // Success is signalled before the event is sent, so a failure in client.c is not
            // reported through the callback.
            callback.onSuccess();

            client.c(new RequestBuilder()
                        .withTimestamp(request.getOwner()).withDetails(request));
        } catch (PaymentException e) {
            callback.onError(e);
        }
    }

}
