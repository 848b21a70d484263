/*
 * Loads every account from the transaction store on the base task's executor and passes the
 * collection to a TopupAccountLoader callback. A PaymentException is logged and sent to onError.
 */
package com.melravia.items;

import com.melravia.common.exception.PaymentException;
import com.melravia.ledger.model.Account2;
import com.melravia.purchase.BaseTask;
import com.melravia.common.repository.EntryStore;
import java.util.Collection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TopupAccountLoaderTask extends BaseTask implements TopupAccountLoader {

    private static final Logger log = LoggerFactory.getLogger(TopupAccountLoaderTask.class);

    EntryStore transactionStore;

    private Callback callback;

    @Override
    public void loadTopupAccounts(final Callback callback) {
        // The callback is kept in a field for run to read, so a second call before the first run
        // executes replaces it.
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            log.debug("Loading topup account list");
            Collection<Account2> accountList = transactionStore.findAll();
            callback.onLoaded(accountList);
        } catch (PaymentException e) {
            log.error("Error getting topup account list", e);
            callback.onError(e);
        }
    }
 
}
