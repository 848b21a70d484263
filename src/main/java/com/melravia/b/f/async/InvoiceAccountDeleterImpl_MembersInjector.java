package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.NamedEntityRepository;

/**
 * Sets the five fields of InvoiceAccountDeleterImpl from providers.
 */
public final class InvoiceAccountDeleterImpl_MembersInjector
    implements b.a_2<InvoiceAccountDeleterImpl> {
  private final javax.a.a_2<TopupService> paymentGatewayProvider;

  private final javax.a.a_2<TaskExecutor> executorProvider;

  private final javax.a.a_2<NamedEntityRepository> accountRepositoryProvider;

  private final javax.a.a_2<KeyedRepository> invoiceRepositoryProvider;

  private final javax.a.a_2<c.a.a.c_2> eventBusProvider;

  /**
   * The providers are only stored here; no values are read until a(...) runs.
   */
  public InvoiceAccountDeleterImpl_MembersInjector(
      javax.a.a_2<TopupService> paymentGatewayProvider,
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<NamedEntityRepository> accountRepositoryProvider,
      javax.a.a_2<KeyedRepository> invoiceRepositoryProvider,
      javax.a.a_2<c.a.a.c_2> eventBusProvider) {
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.executorProvider = executorProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static b.a_2<InvoiceAccountDeleterImpl> create(
      javax.a.a_2<TopupService> paymentGatewayProvider,
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<NamedEntityRepository> accountRepositoryProvider,
      javax.a.a_2<KeyedRepository> invoiceRepositoryProvider,
      javax.a.a_2<c.a.a.c_2> eventBusProvider) {
    return new InvoiceAccountDeleterImpl_MembersInjector(
        paymentGatewayProvider,
        executorProvider,
        accountRepositoryProvider,
        invoiceRepositoryProvider,
        eventBusProvider);
  }

  /**
   * Each provider is read once per injected instance.
   */
  @Override
  public void a(InvoiceAccountDeleterImpl instance) {
    injectPaymentGateway(instance, paymentGatewayProvider.b());
    injectExecutor(instance, executorProvider.b());
    injectAccountRepository(instance, accountRepositoryProvider.b());
    injectInvoiceRepository(instance, invoiceRepositoryProvider.b());
    injectEventBus(instance, eventBusProvider.b());
  }

  /**
   * Assigns the package-private field directly, so the field must not become private.
   */
  public static void injectPaymentGateway(
      InvoiceAccountDeleterImpl instance, TopupService paymentGateway) {
    instance.paymentGateway = paymentGateway;
  }

  public static void injectExecutor(InvoiceAccountDeleterImpl instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void injectAccountRepository(
      InvoiceAccountDeleterImpl instance, NamedEntityRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectInvoiceRepository(
      InvoiceAccountDeleterImpl instance, KeyedRepository invoiceRepository) {
    instance.invoiceRepository = invoiceRepository;
  }

  public static void injectEventBus(InvoiceAccountDeleterImpl instance, c.a.a.c_2 eventBus) {
    instance.eventBus = eventBus;
  }
}
