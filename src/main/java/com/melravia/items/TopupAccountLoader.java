package com.melravia.items;

import com.melravia.common.model.ledger.TopupAccount;
import com.melravia.purchase.RunnableTask;
import java.util.Collection;

/**
 * Loads all top-up accounts off the caller's thread.
 */
public interface TopupAccountLoader extends RunnableTask {

    void loadTopupAccounts(Callback callback);

    public interface Callback {

        void onLoaded(Collection<TopupAccount> list);
        /**
         * Takes a plain Exception, unlike the other callbacks here.
         */
        void onError(Exception e);

    }

}
