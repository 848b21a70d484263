package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.common.repository.NamedEntityRepository;

/**
 * Sets the fields of InvoiceAccountLinkerImpl; the invoice loader is injected as a provider, not
 * as a value.
 */
public final class InvoiceAccountLinkerImpl_MembersInjector
    implements b.a_2<InvoiceAccountLinkerImpl> {
  private final javax.a.a_2<TopupService> paymentGatewayProvider;

  private final javax.a.a_2<NamedEntityRepository> accountRepositoryProvider;

  private final javax.a.a_2<FullInvoiceLoader> invoiceListSyncerProvider;

  private final javax.a.a_2<TaskExecutor> executorProvider;

  private final javax.a.a_2<c.a.a.c_2> eventBusProvider;

  /**
   * The providers are only stored here; no values are read until a(...) runs.
   */
  public InvoiceAccountLinkerImpl_MembersInjector(
      javax.a.a_2<TopupService> paymentGatewayProvider,
      javax.a.a_2<NamedEntityRepository> accountRepositoryProvider,
      javax.a.a_2<FullInvoiceLoader> invoiceListSyncerProvider,
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<c.a.a.c_2> eventBusProvider) {
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.invoiceListSyncerProvider = invoiceListSyncerProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static b.a_2<InvoiceAccountLinkerImpl> create(
      javax.a.a_2<TopupService> paymentGatewayProvider,
      javax.a.a_2<NamedEntityRepository> accountRepositoryProvider,
      javax.a.a_2<FullInvoiceLoader> invoiceListSyncerProvider,
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<c.a.a.c_2> eventBusProvider) {
    return new InvoiceAccountLinkerImpl_MembersInjector(
        paymentGatewayProvider,
        accountRepositoryProvider,
        invoiceListSyncerProvider,
        executorProvider,
        eventBusProvider);
  }

  /**
   * The syncer provider is passed through unread, so a loader is obtained only when
   * syncInvoiceList runs.
   */
  @Override
  public void a(InvoiceAccountLinkerImpl instance) {
    injectPaymentGateway(instance, paymentGatewayProvider.b());
    injectAccountRepository(instance, accountRepositoryProvider.b());
    injectInvoiceListSyncer(instance, invoiceListSyncerProvider);
    injectExecutor(instance, executorProvider.b());
    injectEventBus(instance, eventBusProvider.b());
  }

  public static void injectPaymentGateway(
      InvoiceAccountLinkerImpl instance, TopupService paymentGateway) {
    instance.paymentGateway = paymentGateway;
  }

  public static void injectAccountRepository(
      InvoiceAccountLinkerImpl instance, NamedEntityRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * Stores the provider itself; each sync calls b() to get a loader.
   */
  public static void injectInvoiceListSyncer(
      InvoiceAccountLinkerImpl instance, javax.a.a_2<FullInvoiceLoader> invoiceListSyncer) {
    instance.invoiceListSyncer = invoiceListSyncer;
  }

  public static void injectExecutor(InvoiceAccountLinkerImpl instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void injectEventBus(InvoiceAccountLinkerImpl instance, c.a.a.c_2 eventBus) {
    instance.eventBus = eventBus;
  }
}
