package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.KeyedRepository;

/**
 * Sets the five fields of InvoicePurchase from providers, each read once per injection.
 */
public final class InvoicePurchase_MembersInjector implements b.a_2<InvoicePurchase> {
  private final javax.a.a_2<TopupService> paymentGatewayProvider;

  private final javax.a.a_2<TaskExecutor> executorProvider;

  private final javax.a.a_2<DateRangeRepository> purchaseRepositoryProvider;

  private final javax.a.a_2<KeyedRepository> invoiceRepositoryProvider;

  private final javax.a.a_2<c.a.a.c_2> eventBusProvider;

  /**
   * The providers are only stored here; no values are read until a(...) runs.
   */
  public InvoicePurchase_MembersInjector(
      javax.a.a_2<TopupService> paymentGatewayProvider,
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<DateRangeRepository> purchaseRepositoryProvider,
      javax.a.a_2<KeyedRepository> invoiceRepositoryProvider,
      javax.a.a_2<c.a.a.c_2> eventBusProvider) {
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.executorProvider = executorProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static b.a_2<InvoicePurchase> create(
      javax.a.a_2<TopupService> paymentGatewayProvider,
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<DateRangeRepository> purchaseRepositoryProvider,
      javax.a.a_2<KeyedRepository> invoiceRepositoryProvider,
      javax.a.a_2<c.a.a.c_2> eventBusProvider) {
    return new InvoicePurchase_MembersInjector(
        paymentGatewayProvider,
        executorProvider,
        purchaseRepositoryProvider,
        invoiceRepositoryProvider,
        eventBusProvider);
  }

  /**
   * Reads every provider on each call, so each instance gets whatever the providers yield at that
   * moment.
   */
  @Override
  public void a(InvoicePurchase instance) {
    injectPaymentGateway(instance, paymentGatewayProvider.b());
    injectExecutor(instance, executorProvider.b());
    injectPurchaseRepository(instance, purchaseRepositoryProvider.b());
    injectInvoiceRepository(instance, invoiceRepositoryProvider.b());
    injectEventBus(instance, eventBusProvider.b());
  }

  /**
   * Writes the package-private field directly; the field must stay non-private for this to
   * compile.
   */
  public static void injectPaymentGateway(InvoicePurchase instance, TopupService paymentGateway) {
    instance.paymentGateway = paymentGateway;
  }

  public static void injectExecutor(InvoicePurchase instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void injectPurchaseRepository(
      InvoicePurchase instance, DateRangeRepository purchaseRepository) {
    instance.purchaseRepository = purchaseRepository;
  }

  public static void injectInvoiceRepository(
      InvoicePurchase instance, KeyedRepository invoiceRepository) {
    instance.invoiceRepository = invoiceRepository;
  }

  public static void injectEventBus(InvoicePurchase instance, c.a.a.c_2 eventBus) {
    instance.eventBus = eventBus;
  }
}
