/*
 * Fills the three package-visible dependency fields of AccountRegistrationTask from dagger
 * Providers. On each call, injectMembers takes one value from each provider and assigns it through
 * the static inject helpers, which can also be used to set one field at a time.
 * RegistrationService.createAccountRegistrationTask runs injectMembers on every new task before
 * the task is returned for execution.
 */
package com.lanberel.pay24.registration;

import com.melravia.service.PaymentSession;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.PageStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountRegistrationTask_MembersInjector implements MembersInjector<AccountRegistrationTask> {
    private final Provider<EntryStore> accountRepositoryProvider;
    private final Provider<PageStore> pendingStoreProvider;
    private final Provider<PaymentSession> registrationApiProvider;

    public AccountRegistrationTask_MembersInjector(Provider<EntryStore> accountRepositoryProvider, Provider<PageStore> pendingStoreProvider, Provider<PaymentSession> registrationApiProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.pendingStoreProvider = pendingStoreProvider;
        this.registrationApiProvider = registrationApiProvider;
    }

    public static MembersInjector<AccountRegistrationTask> create(Provider<EntryStore> accountRepositoryProvider, Provider<PageStore> pendingStoreProvider, Provider<PaymentSession> registrationApiProvider) {
        return new AccountRegistrationTask_MembersInjector(accountRepositoryProvider, pendingStoreProvider, registrationApiProvider);
    }

    @Override
    public void injectMembers(AccountRegistrationTask instance) {
        // Each call pulls values from the providers again; whether these are new instances depends
        // on how the providers are bound.
        injectAccountRepository(instance, accountRepositoryProvider.get());
        injectPendingStore(instance, pendingStoreProvider.get());
        injectRegistrationApi(instance, registrationApiProvider.get());
    }

    /**
     * Takes Object and casts it, so passing anything other than an AccountRegistrationTask throws
     * ClassCastException at run time.
     */
    public static void injectAccountRepository(Object instance, EntryStore accountRepository) {
        ((AccountRegistrationTask) instance).accountRepository = accountRepository;
    }

    public static void injectPendingStore(Object instance, PageStore pendingRegistrationStore) {
        ((AccountRegistrationTask) instance).pendingRegistrationStore = pendingRegistrationStore;
    }

    public static void injectRegistrationApi(Object instance, PaymentSession registrationApi) {
        ((AccountRegistrationTask) instance).registrationApi = registrationApi;
    }
}
