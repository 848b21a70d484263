/*
 * Dagger members injector that fills the two package-private dependency fields of the account
 * loader from providers. injectMembers pulls one value from each provider per call, and the static
 * setters assign a single field directly without a provider.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.NamedEntityRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoiceAccountLoaderInjector implements MembersInjector<InvoiceAccountLoader> {
  private final Provider<NamedEntityRepository> accountServiceProvider;

  private final Provider<TaskExecutor> executorProvider;

  public InvoiceAccountLoaderInjector(Provider<NamedEntityRepository> accountServiceProvider, Provider<TaskExecutor> executorProvider) {  
    this.accountServiceProvider = accountServiceProvider;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<InvoiceAccountLoader> create(Provider<NamedEntityRepository> accountServiceProvider, Provider<TaskExecutor> executorProvider) {  
      return new InvoiceAccountLoaderInjector(accountServiceProvider, executorProvider);
  }

  @Override
  public void injectMembers(InvoiceAccountLoader instance) {  
    // Both fields must be set before loadInvoices runs, since that method uses the executor and
    // the task uses the repository.
    instance.accountService = accountServiceProvider.get();
    instance.executor = executorProvider.get();
  }
  
  public static void setExecutor(InvoiceAccountLoader instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void setAccountService(InvoiceAccountLoader instance, NamedEntityRepository accountService) {
    instance.accountService = accountService;
  }
}
