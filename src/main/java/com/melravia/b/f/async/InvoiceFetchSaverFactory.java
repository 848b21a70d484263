/*
 * Dagger members injector for InvoiceFetchSaver: it holds four Providers that are read on each
 * injectMembers call, and it writes the values directly into the matching package-private fields.
 */
package com.melravia.b.f.async;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.service.TopupService;

public final class InvoiceFetchSaverFactory implements MembersInjector<InvoiceFetchSaver> {
  private final Provider<TopupService> invoiceStoreProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<KeyedRepository> accountServiceProvider;

  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;

  /**
   * Keeps the Providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public InvoiceFetchSaverFactory(Provider<TopupService> invoiceStoreProvider, Provider<TaskExecutor> executorProvider, Provider<KeyedRepository> accountServiceProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {  
    this.invoiceStoreProvider = invoiceStoreProvider;
    this.executorProvider = executorProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(InvoiceFetchSaver instance) {
    // Every field that fetch and its task use is set here. An instance used before injection fails
    // on the first null field it reaches, starting with the executor.
    injectInvoiceStore(instance, invoiceStoreProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the result as a MembersInjector.
   */
  public static MembersInjector<InvoiceFetchSaver> create(Provider<TopupService> invoiceStoreProvider, Provider<TaskExecutor> executorProvider, Provider<KeyedRepository> accountServiceProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {  
      return new InvoiceFetchSaverFactory(invoiceStoreProvider, executorProvider, accountServiceProvider, eventBusProvider);
  }

  /**
   * Each static injector sets a single field, so callers can fill one field without holding a
   * factory. It performs no null check.
   */
  public static void injectInvoiceStore(InvoiceFetchSaver instance, TopupService invoiceStore) {
    instance.invoiceStore = invoiceStore;
  }

  public static void injectExecutor(InvoiceFetchSaver instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void injectAccountService(InvoiceFetchSaver instance, KeyedRepository accountService) {
    instance.accountService = accountService;
  }

  public static void injectEventBus(InvoiceFetchSaver instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
