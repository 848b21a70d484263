/*
 * Declares an asynchronous load of all top-up accounts, with the list or an Exception delivered
 * through a Callback.
 */
package com.melravia.items;

import com.melravia.ledger.model.Account2;
import com.melravia.purchase.RunnableTask;
import java.util.Collection;

public interface TopupAccountLoader extends RunnableTask {

    void loadTopupAccounts(Callback callback);

    public interface Callback {

        void onLoaded(Collection<Account2> list);
        void onError(Exception e);

    }

}
