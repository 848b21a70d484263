/*
 * Dagger members injector for InvoiceAccountLister: it pairs each injected field with a Provider
 * and assigns the provided values directly to the package-private fields.
 */
package com.melravia.b.f.async;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.NamedEntityRepository;

public final class InvoiceAccountListerFactory implements MembersInjector<InvoiceAccountLister> {
  /**
   * The Providers are stored rather than their values, so every injectMembers call asks each
   * provider again.
   */
  private final Provider<NamedEntityRepository> accountRepositoryProvider;
  private final Provider<TaskExecutor> executorProvider;

  public InvoiceAccountListerFactory(Provider<NamedEntityRepository> accountRepositoryProvider,
      Provider<TaskExecutor> executorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(InvoiceAccountLister instance) {
    // The repository is set before the executor. Both must be set before lookup is called, because
    // lookup and its task dereference both.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<InvoiceAccountLister> create(
      Provider<NamedEntityRepository> accountRepositoryProvider,
      Provider<TaskExecutor> executorProvider) {
    return new InvoiceAccountListerFactory(accountRepositoryProvider, executorProvider);
  }

  public static void injectAccountRepository(InvoiceAccountLister instance,
      NamedEntityRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectExecutor(InvoiceAccountLister instance,
      TaskExecutor executor) {
    instance.executor = executor;
  }
}
