package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.KeyedRepository;

/**
 * Sets the five fields of PurchaseCancel from providers; the argument order differs from
 * InvoicePurchase's injector.
 */
public final class PurchaseCancel_MembersInjector implements b.a_2<PurchaseCancel> {
  private final javax.a.a_2<TopupService> paymentGatewayProvider;

  private final javax.a.a_2<DateRangeRepository> purchaseRepositoryProvider;

  private final javax.a.a_2<KeyedRepository> invoiceRepositoryProvider;

  private final javax.a.a_2<TaskExecutor> executorProvider;

  private final javax.a.a_2<c.a.a.c_2> eventBusProvider;

  /**
   * The providers are only stored here; no values are read until a(...) runs.
   */
  public PurchaseCancel_MembersInjector(
      javax.a.a_2<TopupService> paymentGatewayProvider,
      javax.a.a_2<DateRangeRepository> purchaseRepositoryProvider,
      javax.a.a_2<KeyedRepository> invoiceRepositoryProvider,
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<c.a.a.c_2> eventBusProvider) {
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static b.a_2<PurchaseCancel> create(
      javax.a.a_2<TopupService> paymentGatewayProvider,
      javax.a.a_2<DateRangeRepository> purchaseRepositoryProvider,
      javax.a.a_2<KeyedRepository> invoiceRepositoryProvider,
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<c.a.a.c_2> eventBusProvider) {
    return new PurchaseCancel_MembersInjector(
        paymentGatewayProvider,
        purchaseRepositoryProvider,
        invoiceRepositoryProvider,
        executorProvider,
        eventBusProvider);
  }

  /**
   * Each provider is read once per injected instance, in field order.
   */
  @Override
  public void a(PurchaseCancel instance) {
    injectPaymentGateway(instance, paymentGatewayProvider.b());
    injectPurchaseRepository(instance, purchaseRepositoryProvider.b());
    injectInvoiceRepository(instance, invoiceRepositoryProvider.b());
    injectExecutor(instance, executorProvider.b());
    injectEventBus(instance, eventBusProvider.b());
  }

  /**
   * Assigns the package-private field directly, so the field must not become private.
   */
  public static void injectPaymentGateway(PurchaseCancel instance, TopupService paymentGateway) {
    instance.paymentGateway = paymentGateway;
  }

  public static void injectPurchaseRepository(
      PurchaseCancel instance, DateRangeRepository purchaseRepository) {
    instance.purchaseRepository = purchaseRepository;
  }

  public static void injectInvoiceRepository(
      PurchaseCancel instance, KeyedRepository invoiceRepository) {
    instance.invoiceRepository = invoiceRepository;
  }

  public static void injectExecutor(PurchaseCancel instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void injectEventBus(PurchaseCancel instance, c.a.a.c_2 eventBus) {
    instance.eventBus = eventBus;
  }
}
