package com.melravia.pay24.ui.accountlist;

import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.InMemoryItemStore;
import com.melravia.common.repository.InMemoryListStore;
import com.melravia.common.repository.ItemStore;
import com.melravia.dao.DatabaseHelper;
import com.melravia.pay24.di.providers.SessionModule;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.MembersInjector;

/**
 * Replaces the session's entry and item stores with in-memory ones, so accounts saved during the
 * tour do not reach the database. The DatabaseHelper argument is ignored. Also supplies the home
 * screen's tour and the renderer of its account and invoice rows.
 */
public class AccountListModule extends SessionModule {

    private final AccountListActivity activity;

    public AccountListModule(AccountListActivity activity) {
        this.activity = activity;
    }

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

    public AccountListShowcase provideShowcasePresenter(MembersInjector<AccountListShowcase> injector) {
        AccountListShowcase showcase = new AccountListShowcase(activity);
        injector.injectMembers(showcase);
        return showcase;
    }

    public InvoiceViewBinder provideInvoiceViewBinder() {
        return new InvoiceViewBinder();
    }

    public AccountViewRenderer provideAccountViewRenderer(InvoiceViewBinder binder, MembersInjector<InvoiceViewBinder> injector) {
        injector.injectMembers(binder);
        return binder;
    }
}
