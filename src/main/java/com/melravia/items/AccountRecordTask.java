package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.event.RequestBuilder;
import com.melravia.common.exception.PaymentException;
import com.melravia.ledger.model.Limit;
import com.melravia.ledger.model.Account2;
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
    private Account2 request;

    @Override
    public void recordAccount(Account2 response, Callback callback) {
        this.callback = callback;
        this.request = response;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // An account with an id is merged; one without is saved new.
            if (request.getId() != null) {
                transactionStore.merge(request);
            } else {
                transactionStore.save(request);
            }

            // The limit is looked up by id, even when the id is null.
            Limit account = accountStore.findById2(request.getId());
            if (account == null) {
                account = new Limit();
                account.setId(request.getId());
                // A new limit starts changed; an existing one is set changed and updated.
                account.setSecondFlag(true);
                accountStore.save(account);
            } else {
                account.setSecondFlag(true);
                accountStore.update(account);
            }

            // Success is signalled before the event is sent, so a failure in client.post is not
            // reported through the callback.
            callback.onSuccess();

            client.post(new RequestBuilder()
                        .withTimestamp(request.getId()).withDetails(request));
        } catch (PaymentException e) {
            callback.onError(e);
        }
    }

}
