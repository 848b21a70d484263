/*
 * Saves a registry's item groups and replaces the bills stored under a timestamp, on the base
 * task's executor. load keeps all four arguments in fields that run reads, so a second load before
 * the first runs overwrites them.
 */
package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.Bill;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Registry;
import com.melravia.purchase.BaseTask;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemStore;
import java.util.Collection;

public class PurchaseLoadTask extends BaseTask implements PurchaseLoader {

    ItemStore accountStore;
    GroupedRepository purchaseStore;
    EventBus client;

    private Callback callback;
    private long timestamp;
    private Registry request;
    private Collection<Bill> items;

    @Override
    public void load(long timestamp, Registry response,
            Collection<Bill> bills, Callback callback) {
        this.callback = callback;
        this.timestamp = timestamp;
        this.request = response;
        this.items = bills;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // A null registry skips the group saves, and a null bill collection skips the replace.
            // If both are null, onSuccess still fires with nothing written.
            if (request != null) {
                for (ItemGroup item : request.getGroups()) {
                    accountStore.save(item);
                }
            }
            if (items != null) {
                // The timestamp is passed as the key whose stored bills are replaced by the given
                // collection.
                purchaseStore.replaceByGroup(timestamp, items);
            }
            callback.onSuccess();
        } catch (WrappedPaymentException e) {
            // Only WrappedPaymentException is routed to onError. A group save that fails partway
            // leaves the earlier groups saved and skips the bill replace.
            callback.onError(e);
        }
    }

}
