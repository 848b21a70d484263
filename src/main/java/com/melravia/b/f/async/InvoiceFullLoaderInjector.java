/*
 * Dagger members injector for the full invoice loader, assigning its six package-private
 * dependency fields. The constructor and create only keep the providers. injectMembers resolves
 * each one with a single get call per invocation and assigns the result, and the static setters
 * replace one field on an existing instance with no provider involved.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.service.TopupService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoiceFullLoaderInjector implements MembersInjector<InvoiceFullLoader> {
  private final Provider<TopupService> invoiceClientProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<KeyedRepository> invoiceStoreProvider;

  private final Provider<NamedEntityRepository> accountServiceProvider;

  private final Provider<DateRangeRepository> transactionServiceProvider;

  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;

  /**
   * Each provider is stored in the field matching its position, and create passes them in the same
   * order, so the two signatures must change together.
   */
  public InvoiceFullLoaderInjector(Provider<TopupService> invoiceClientProvider, Provider<TaskExecutor> executorProvider, Provider<KeyedRepository> invoiceStoreProvider, Provider<NamedEntityRepository> accountServiceProvider, Provider<DateRangeRepository> transactionServiceProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {  
    this.invoiceClientProvider = invoiceClientProvider;
    this.executorProvider = executorProvider;
    this.invoiceStoreProvider = invoiceStoreProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.transactionServiceProvider = transactionServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<InvoiceFullLoader> create(Provider<TopupService> invoiceClientProvider, Provider<TaskExecutor> executorProvider, Provider<KeyedRepository> invoiceStoreProvider, Provider<NamedEntityRepository> accountServiceProvider, Provider<DateRangeRepository> transactionServiceProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {  
      return new InvoiceFullLoaderInjector(invoiceClientProvider, executorProvider, invoiceStoreProvider, accountServiceProvider, transactionServiceProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(InvoiceFullLoader instance) {  
    // Every field is used by fetchInvoices or loadInvoices: the client and the three repositories
    // for syncing, the executor for scheduling and the event bus for the final posts. An instance
    // with any field left unset fails on its first call that needs it.
    instance.invoiceClient = invoiceClientProvider.get();
    instance.executor = executorProvider.get();
    instance.invoiceStore = invoiceStoreProvider.get();
    instance.accountService = accountServiceProvider.get();
    instance.transactionService = transactionServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
  
  public static void setInvoiceClient(InvoiceFullLoader instance, TopupService invoiceClient) {
    instance.invoiceClient = invoiceClient;
  }

  public static void setExecutor(InvoiceFullLoader instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void setInvoiceStore(InvoiceFullLoader instance, KeyedRepository invoiceStore) {
    instance.invoiceStore = invoiceStore;
  }

  public static void setAccountService(InvoiceFullLoader instance, NamedEntityRepository accountService) {
    instance.accountService = accountService;
  }

  public static void setTransactionService(InvoiceFullLoader instance, DateRangeRepository transactionService) {
    instance.transactionService = transactionService;
  }

  /**
   * Like the other setters, this swaps a single dependency and leaves the rest as they are.
   */
  public static void setEventBus(InvoiceFullLoader instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
