package com.melravia.pay24.ui.accountlist;

import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.InMemoryItemStore;
import com.melravia.common.repository.InMemoryListStore;
import com.melravia.common.repository.ItemStore;
import com.melravia.dao.DatabaseHelper;
import com.melravia.pay24.di.providers.SessionModule;

/**
 * Replaces the session's entry and item stores with in-memory ones, so accounts saved during the
 * tour do not reach the database. The DatabaseHelper argument is ignored.
 */
public class AccountListModule extends SessionModule {

    /**
     * One instance per module, so every request to this module gets the same store.
     */
    private EntryStore accountRepository = new InMemoryListStore();
    private ItemStore balanceRepository = new InMemoryItemStore();

    @Override
    public EntryStore provideEntryStore(DatabaseHelper daoHelper) {
        return accountRepository;
    }

    @Override
    public ItemStore provideItemStore(DatabaseHelper daoHelper) {
        return balanceRepository;
    }
}
