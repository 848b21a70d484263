/*
 * Dagger members injector for the invoice detail loader, assigning its four package-private
 * dependency fields. create and the constructor only store the providers. Nothing is resolved
 * until injectMembers, which calls get on each provider once per invocation. The static setters
 * each overwrite one field on a given instance without going through a provider.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.CurrentRepository;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.NamedEntityRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoiceDetailLoaderInjector implements MembersInjector<InvoiceDetailLoader> {
  private final Provider<KeyedRepository> invoiceStoreProvider;

  private final Provider<NamedEntityRepository> accountServiceProvider;

  private final Provider<CurrentRepository> lookupServiceProvider;

  private final Provider<TaskExecutor> executorProvider;

  /**
   * Providers are stored as given; a null provider is not rejected here and would only fail when
   * injectMembers calls get on it.
   */
  public InvoiceDetailLoaderInjector(Provider<KeyedRepository> invoiceStoreProvider, Provider<NamedEntityRepository> accountServiceProvider, Provider<CurrentRepository> lookupServiceProvider, Provider<TaskExecutor> executorProvider) {  
    this.invoiceStoreProvider = invoiceStoreProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.lookupServiceProvider = lookupServiceProvider;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<InvoiceDetailLoader> create(Provider<KeyedRepository> invoiceStoreProvider, Provider<NamedEntityRepository> accountServiceProvider, Provider<CurrentRepository> lookupServiceProvider, Provider<TaskExecutor> executorProvider) {  
      return new InvoiceDetailLoaderInjector(invoiceStoreProvider, accountServiceProvider, lookupServiceProvider, executorProvider);
  }

  @Override
  public void injectMembers(InvoiceDetailLoader instance) {  
    // All four fields are needed by a lookup: the executor to schedule it, and the three
    // repositories for the invoice, account and final lookups in turn.
    instance.invoiceStore = invoiceStoreProvider.get();
    instance.accountService = accountServiceProvider.get();
    instance.lookupService = lookupServiceProvider.get();
    instance.executor = executorProvider.get();
  }
  
  public static void setInvoiceStore(InvoiceDetailLoader instance, KeyedRepository invoiceStore) {
    instance.invoiceStore = invoiceStore;
  }

  public static void setAccountService(InvoiceDetailLoader instance, NamedEntityRepository accountService) {
    instance.accountService = accountService;
  }

  public static void setLookupService(InvoiceDetailLoader instance, CurrentRepository lookupService) {
    instance.lookupService = lookupService;
  }

  public static void setExecutor(InvoiceDetailLoader instance, TaskExecutor executor) {
    instance.executor = executor;
  }
}
