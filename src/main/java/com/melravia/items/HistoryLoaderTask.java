/*
 * Builds one Quote per account by joining the transaction store's accounts with item groups and
 * schedules from two other stores, then delivers the list through a HistoryLoader callback.
 * loadHistory runs buildHistory on the injected executor, so the store reads and the callback
 * happen off the calling thread.
 */
package com.melravia.items;

import com.google.common.base.Predicate;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Quote;
import com.melravia.ledger.model.Registry;
import com.melravia.ledger.model.Schedule;
import com.melravia.ledger.model.Account2;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.RecordStore;
import java.util.Collection;

public class HistoryLoaderTask implements HistoryLoader {

    EntryStore transactionStore;
    ItemStore accountStore;
    RecordStore detailStore;
    TaskExecutor executor;

    private Callback callback;

    @Override
    public void loadHistory(Callback callback) {
        this.callback = callback;
        this.executor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    callback.onLoaded(buildHistory());
                } catch (PaymentException e) {
                    callback.onError(e);
                }
            }

        });
    }
    
    /**
     * Reads each store once, then scans the full group and schedule lists for every account, so
     * the work grows with accounts times (groups plus schedules). Example: accounts 1 and 2,
     * groups with versions 1, 1, 2, and one schedule for account 2. Account 1 gets two groups and
     * no schedules, and account 2 gets one group and one schedule.
     */
    public Collection<Quote> buildHistory() throws WrappedPaymentException {
        Collection<Account2> accountList = transactionStore.findAll();
        Collection<ItemGroup> itemList = accountStore.findAll5();
        Collection<Schedule> detailList = detailStore.findAll4();
        // When there are no accounts, the result is an empty list, not null.
        Collection<Quote> records = com.google.common.collect.Lists.newArrayList();
        for (final Account2 account : accountList) {
            Quote record = new Quote();
            record.setAccount(account);
            Registry registry = Registry.of(
                    com.google.common.collect.Iterables.filter(itemList, new Predicate<ItemGroup>() {
                @Override
                public boolean apply(ItemGroup group) {
                    // Groups match when their version equals the account id.
                    return account.getId().equals(group.getVersion());
                }
            }));
            record.setRegistry(registry);
            // The schedule matches are copied into a new list right away, while the group matches
            // reach Registry.of as a filtered view.
            Collection<Schedule> payments = com.google.common.collect.Lists.newArrayList(
                    com.google.common.collect.Iterables.filter(detailList, new Predicate<Schedule>() {
                @Override
                public boolean apply(Schedule schedule) {
                    // Schedules match by account id equal to the account's id.
                    return account.getId().equals(schedule.getAccountId());
                }
            }));
            record.setSchedules(payments);
            records.add(record);
        }
        return records;
    }
    
}
