/*
 * Dagger members injector for AccountFetcher: it holds one Provider per injected field, and on
 * injectMembers it takes a value from each and writes it straight into the matching
 * package-private field.
 */
package com.melravia.b.f.async;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.KeyedRepository;

public final class AccountFetcherFactory implements MembersInjector<AccountFetcher> {
  private final Provider<KeyedRepository> accountServiceProvider;
  private final Provider<TaskExecutor> executorProvider;

  public AccountFetcherFactory(Provider<KeyedRepository> accountServiceProvider,
      Provider<TaskExecutor> executorProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(AccountFetcher instance) {
    // Each call asks the providers again, so whether instances are shared depends on how each
    // Provider is scoped. The repository is set before the executor.
    injectAccountService(instance, accountServiceProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  public static MembersInjector<AccountFetcher> create(
      Provider<KeyedRepository> accountServiceProvider, Provider<TaskExecutor> executorProvider) {
    return new AccountFetcherFactory(accountServiceProvider, executorProvider);
  }

  /**
   * These static setters let code in this package fill one field without a factory instance.
   */
  public static void injectAccountService(AccountFetcher instance,
      KeyedRepository accountService) {
    instance.accountService = accountService;
  }

  public static void injectExecutor(AccountFetcher instance,
      TaskExecutor executor) {
    instance.executor = executor;
  }
}
