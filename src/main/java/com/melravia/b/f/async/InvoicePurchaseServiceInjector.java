/*
 * Dagger members injector for the purchase service, filling its five package-private dependency
 * fields. The constructor and create only hold the providers. injectMembers calls get on each one
 * per invocation and assigns the result, and the static setters overwrite a single field on a
 * given instance.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.service.TopupService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoicePurchaseServiceInjector implements MembersInjector<InvoicePurchaseService> {
  private final Provider<TopupService> invoiceServiceProvider;

  private final Provider<DateRangeRepository> transactionServiceProvider;

  private final Provider<KeyedRepository> invoiceStoreProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;

  /**
   * Parameter order is the order in which create passes them, so the two signatures have to change
   * together.
   */
  public InvoicePurchaseServiceInjector(Provider<TopupService> invoiceServiceProvider, Provider<DateRangeRepository> transactionServiceProvider, Provider<KeyedRepository> invoiceStoreProvider, Provider<TaskExecutor> executorProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {  
    this.invoiceServiceProvider = invoiceServiceProvider;
    this.transactionServiceProvider = transactionServiceProvider;
    this.invoiceStoreProvider = invoiceStoreProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<InvoicePurchaseService> create(Provider<TopupService> invoiceServiceProvider, Provider<DateRangeRepository> transactionServiceProvider, Provider<KeyedRepository> invoiceStoreProvider, Provider<TaskExecutor> executorProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider) {  
      return new InvoicePurchaseServiceInjector(invoiceServiceProvider, transactionServiceProvider, invoiceStoreProvider, executorProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(InvoicePurchaseService instance) {  
    // All five are used during a purchase: the executor schedules it, the remote service buys and
    // refetches, the two repositories save the record and the invoice, and the bus carries both
    // events.
    instance.invoiceService = invoiceServiceProvider.get();
    instance.transactionService = transactionServiceProvider.get();
    instance.invoiceStore = invoiceStoreProvider.get();
    instance.executor = executorProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
  
  public static void setInvoiceService(InvoicePurchaseService instance, TopupService invoiceService) {
    instance.invoiceService = invoiceService;
  }

  public static void setTransactionService(InvoicePurchaseService instance, DateRangeRepository transactionService) {
    instance.transactionService = transactionService;
  }

  /**
   * Replacing the store only changes where refreshed invoices are saved after a successful
   * purchase.
   */
  public static void setInvoiceStore(InvoicePurchaseService instance, KeyedRepository invoiceStore) {
    instance.invoiceStore = invoiceStore;
  }

  public static void setExecutor(InvoicePurchaseService instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  /**
   * Replaces only the event bus; events posted after this go to the new bus.
   */
  public static void setEventBus(InvoicePurchaseService instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
