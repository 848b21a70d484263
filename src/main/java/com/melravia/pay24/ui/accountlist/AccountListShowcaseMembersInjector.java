/*
 * Dagger's field injector for AccountListShowcase. It holds providers for the scheduler, the entry
 * store, the item store and the type catalog. On each injectMembers call it asks every provider
 * once and writes the result into the matching package-private field of the given showcase. Every
 * field is set this way, so AccountListShowcase can use them only after this has run.
 */
package com.melravia.pay24.ui.accountlist;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.TypeCatalog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountListShowcaseMembersInjector implements MembersInjector<AccountListShowcase> {

    private final Provider<Scheduler> handlerProvider;
    private final Provider<EntryStore> accountRepositoryProvider;
    private final Provider<ItemStore> balanceRepositoryProvider;
    private final Provider<TypeCatalog> accountFactoryProvider;

    public AccountListShowcaseMembersInjector(Provider<Scheduler> handlerProvider,
                                              Provider<EntryStore> accountRepositoryProvider,
                                              Provider<ItemStore> balanceRepositoryProvider,
                                              Provider<TypeCatalog> accountFactoryProvider) {
        this.handlerProvider = handlerProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.accountFactoryProvider = accountFactoryProvider;
    }

    /**
     * Static factory that does the same as the constructor, taking the four providers in the same
     * order.
     */
    public static MembersInjector<AccountListShowcase> create(Provider<Scheduler> handlerProvider,
                                                              Provider<EntryStore> accountRepositoryProvider,
                                                              Provider<ItemStore> balanceRepositoryProvider,
                                                              Provider<TypeCatalog>
                                                                      accountFactoryProvider) {
        return new AccountListShowcaseMembersInjector(handlerProvider, accountRepositoryProvider, balanceRepositoryProvider, accountFactoryProvider);
    }

    @Override
    public void injectMembers(AccountListShowcase instance) {
        // Calls get on each provider for every instance, so a provider that returns new objects
        // gives each showcase its own.
        injectHandler(instance, handlerProvider.get());
        injectAccountRepository(instance, accountRepositoryProvider.get());
        injectBalanceRepository(instance, balanceRepositoryProvider.get());
        injectAccountFactory(instance, accountFactoryProvider.get());
    }

    /**
     * These static setters write the fields directly, which is why the injector sits in the same
     * package as AccountListShowcase.
     */
    public static void injectHandler(AccountListShowcase instance, Scheduler handler) {
        instance.handler = handler;
    }

    public static void injectAccountRepository(AccountListShowcase instance, EntryStore accountRepository) {
        instance.accountRepository = accountRepository;
    }

    public static void injectBalanceRepository(AccountListShowcase instance, ItemStore balanceRepository) {
        instance.balanceRepository = balanceRepository;
    }

    public static void injectAccountFactory(AccountListShowcase instance, TypeCatalog accountFactory) {
        instance.accountFactory = accountFactory;
    }
}
