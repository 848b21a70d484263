/*
 * Fills the seven package-private dependency fields of an AccountSyncTask from Dagger providers.
 * The component builds one instance through create, and that instance is then reused. Each
 * injectMembers call asks every provider for a value once, in field order, and passes it to the
 * matching static injector. The static inject methods assign a single field directly and can also
 * be called on their own. Whether two injected tasks share an instance depends only on what each
 * provider returns.
 */
package com.lanberel.pay24.registration;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AccountSyncTaskMembersInjector implements MembersInjector<AccountSyncTask> {
  private final Provider<com.melravia.service.PaymentSession> registrationClientProvider;
  private final Provider<com.melravia.common.repository.EntryStore> accountStoreProvider;
  private final Provider<com.melravia.common.repository.ItemStore> topupStoreProvider;
  private final Provider<com.melravia.common.repository.RecordStore> remoteRegistrationStoreProvider;
  private final Provider<com.melravia.common.repository.PageStore> accountRegistryProvider;
  private final Provider<com.melravia.common.repository.GroupedRepository> balanceStoreProvider;
  private final Provider<RegistrationNotifier> accountQueueProvider;

  /**
   * Arguments are positional and each has a distinct provider type, so a caller that passes them
   * in the wrong order fails to compile instead of wiring the wrong store.
   */
  public AccountSyncTaskMembersInjector(
      Provider<com.melravia.service.PaymentSession> registrationClientProvider,
      Provider<com.melravia.common.repository.EntryStore> accountStoreProvider,
      Provider<com.melravia.common.repository.ItemStore> topupStoreProvider,
      Provider<com.melravia.common.repository.RecordStore> remoteRegistrationStoreProvider,
      Provider<com.melravia.common.repository.PageStore> accountRegistryProvider,
      Provider<com.melravia.common.repository.GroupedRepository> balanceStoreProvider,
      Provider<RegistrationNotifier> accountQueueProvider) {
    this.registrationClientProvider = registrationClientProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.topupStoreProvider = topupStoreProvider;
    this.remoteRegistrationStoreProvider = remoteRegistrationStoreProvider;
    this.accountRegistryProvider = accountRegistryProvider;
    this.balanceStoreProvider = balanceStoreProvider;
    this.accountQueueProvider = accountQueueProvider;
  }

  public static MembersInjector<AccountSyncTask> create(
      Provider<com.melravia.service.PaymentSession> registrationClientProvider,
      Provider<com.melravia.common.repository.EntryStore> accountStoreProvider,
      Provider<com.melravia.common.repository.ItemStore> topupStoreProvider,
      Provider<com.melravia.common.repository.RecordStore> remoteRegistrationStoreProvider,
      Provider<com.melravia.common.repository.PageStore> accountRegistryProvider,
      Provider<com.melravia.common.repository.GroupedRepository> balanceStoreProvider,
      Provider<RegistrationNotifier> accountQueueProvider) {
    return new AccountSyncTaskMembersInjector(registrationClientProvider, accountStoreProvider, topupStoreProvider, remoteRegistrationStoreProvider, accountRegistryProvider, balanceStoreProvider, accountQueueProvider);
  }

  @Override
  public void injectMembers(AccountSyncTask instance) {
    injectRegistrationClient(instance, registrationClientProvider.get());
    injectAccountStore(instance, accountStoreProvider.get());
    injectTopupStore(instance, topupStoreProvider.get());
    injectRemoteRegistrationStore(instance, remoteRegistrationStoreProvider.get());
    injectAccountRegistry(instance, accountRegistryProvider.get());
    injectBalanceStore(instance, balanceStoreProvider.get());
    injectAccountQueue(instance, accountQueueProvider.get());
  }

  /**
   * Writes the field directly, which works only because this class lives in the same package as
   * the task.
   */
  public static void injectRegistrationClient(AccountSyncTask instance,
      com.melravia.service.PaymentSession registrationClient) {
    instance.registrationClient = registrationClient;
  }

  public static void injectAccountStore(AccountSyncTask instance,
      com.melravia.common.repository.EntryStore accountStore) {
    instance.accountStore = accountStore;
  }

  public static void injectTopupStore(AccountSyncTask instance, com.melravia.common.repository.ItemStore topupStore) {
    instance.topupStore = topupStore;
  }

  public static void injectRemoteRegistrationStore(AccountSyncTask instance,
      com.melravia.common.repository.RecordStore remoteRegistrationStore) {
    instance.remoteRegistrationStore = remoteRegistrationStore;
  }

  public static void injectAccountRegistry(AccountSyncTask instance,
      com.melravia.common.repository.PageStore accountRegistry) {
    instance.accountRegistry = accountRegistry;
  }

  public static void injectBalanceStore(AccountSyncTask instance,
      com.melravia.common.repository.GroupedRepository balanceStore) {
    instance.balanceStore = balanceStore;
  }

  public static void injectAccountQueue(AccountSyncTask instance, RegistrationNotifier accountQueue) {
    instance.accountQueue = accountQueue;
  }
}
