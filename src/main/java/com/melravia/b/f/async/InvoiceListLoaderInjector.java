/*
 * Dagger members injector that sets the store and executor fields of the stored-invoice list
 * loader, resolving each provider once per injectMembers call. The static setters assign either
 * field directly.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.KeyedRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoiceListLoaderInjector implements MembersInjector<InvoiceListLoader> {
  private final Provider<KeyedRepository> invoiceStoreProvider;

  private final Provider<TaskExecutor> executorProvider;

  public InvoiceListLoaderInjector(Provider<KeyedRepository> invoiceStoreProvider, Provider<TaskExecutor> executorProvider) {  
    this.invoiceStoreProvider = invoiceStoreProvider;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<InvoiceListLoader> create(Provider<KeyedRepository> invoiceStoreProvider, Provider<TaskExecutor> executorProvider) {  
      return new InvoiceListLoaderInjector(invoiceStoreProvider, executorProvider);
  }

  @Override
  public void injectMembers(InvoiceListLoader instance) {  
    // Only loadInvoices needs the executor; fetchInvoices reads only the store, so a direct
    // synchronous call works with just the store set.
    instance.invoiceStore = invoiceStoreProvider.get();
    instance.executor = executorProvider.get();
  }
  
  public static void setExecutor(InvoiceListLoader instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void setInvoiceStore(InvoiceListLoader instance, KeyedRepository invoiceStore) {
    instance.invoiceStore = invoiceStore;
  }
}
