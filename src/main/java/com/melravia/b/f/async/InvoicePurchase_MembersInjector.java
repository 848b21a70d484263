/*
 * Injects InvoicePurchase's five package-visible fields from Dagger providers: the constructor and
 * create(...) hold the providers, and injectMembers(...) resolves each with get() and writes it
 * through the static setters. Nothing in InvoicePurchase runs during injection, and purchase(...)
 * needs the executor, and doPurchase all four other dependencies, to be in place first.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.KeyedRepository;

public final class InvoicePurchase_MembersInjector implements dagger.MembersInjector<InvoicePurchase> {
  private final javax.inject.Provider<TopupService> paymentGatewayProvider;

  private final javax.inject.Provider<TaskExecutor> executorProvider;

  private final javax.inject.Provider<DateRangeRepository> purchaseRepositoryProvider;

  private final javax.inject.Provider<KeyedRepository> invoiceRepositoryProvider;

  private final javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider;

  /**
   * The providers are only stored here; no values are read until injectMembers(...) runs.
   */
  public InvoicePurchase_MembersInjector(
      javax.inject.Provider<TopupService> paymentGatewayProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<DateRangeRepository> purchaseRepositoryProvider,
      javax.inject.Provider<KeyedRepository> invoiceRepositoryProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.executorProvider = executorProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory returning the constructor's result as a dagger.MembersInjector.
   */
  public static dagger.MembersInjector<InvoicePurchase> create(
      javax.inject.Provider<TopupService> paymentGatewayProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<DateRangeRepository> purchaseRepositoryProvider,
      javax.inject.Provider<KeyedRepository> invoiceRepositoryProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    return new InvoicePurchase_MembersInjector(
        paymentGatewayProvider,
        executorProvider,
        purchaseRepositoryProvider,
        invoiceRepositoryProvider,
        eventBusProvider);
  }

  /**
   * Each call fetches fresh values from the providers, so injecting two instances may give them
   * separate or shared repositories depending on how each provider is bound.
   */
  @Override
  public void injectMembers(InvoicePurchase instance) {
    injectPaymentGateway(instance, paymentGatewayProvider.get());
    injectExecutor(instance, executorProvider.get());
    // The purchase repository receives every record write from doPurchase, including the pending
    // one made before the gateway call.
    injectPurchaseRepository(instance, purchaseRepositoryProvider.get());
    injectInvoiceRepository(instance, invoiceRepositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Each setter writes one package-visible field directly, so a single dependency can be set
   * without running injectMembers.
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

  /**
   * The event bus set here gets PurchasesUpdated after each record write, plus the invoice update
   * events.
   */
  public static void injectEventBus(InvoicePurchase instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
