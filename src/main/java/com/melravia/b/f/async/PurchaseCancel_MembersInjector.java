/*
 * Supplies PurchaseCancel with its gateway, purchase and invoice repositories, executor and event
 * bus. The constructor and create(...) only hold Dagger providers; injectMembers(...) resolves
 * each one and assigns it through the static setters, which write the package-visible fields
 * directly. execute(...) on PurchaseCancel should only run after injection, because it calls the
 * executor straight away.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.KeyedRepository;

public final class PurchaseCancel_MembersInjector implements dagger.MembersInjector<PurchaseCancel> {
  private final javax.inject.Provider<TopupService> paymentGatewayProvider;

  private final javax.inject.Provider<DateRangeRepository> purchaseRepositoryProvider;

  private final javax.inject.Provider<KeyedRepository> invoiceRepositoryProvider;

  private final javax.inject.Provider<TaskExecutor> executorProvider;

  private final javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider;

  /**
   * The providers are only stored here; no values are read until injectMembers(...) runs.
   */
  public PurchaseCancel_MembersInjector(
      javax.inject.Provider<TopupService> paymentGatewayProvider,
      javax.inject.Provider<DateRangeRepository> purchaseRepositoryProvider,
      javax.inject.Provider<KeyedRepository> invoiceRepositoryProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory giving the same injector as the constructor, typed as dagger.MembersInjector.
   */
  public static dagger.MembersInjector<PurchaseCancel> create(
      javax.inject.Provider<TopupService> paymentGatewayProvider,
      javax.inject.Provider<DateRangeRepository> purchaseRepositoryProvider,
      javax.inject.Provider<KeyedRepository> invoiceRepositoryProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    return new PurchaseCancel_MembersInjector(
        paymentGatewayProvider,
        purchaseRepositoryProvider,
        invoiceRepositoryProvider,
        executorProvider,
        eventBusProvider);
  }

  /**
   * Resolves every provider anew on each call; assignment order does not matter because setting a
   * field starts no work in PurchaseCancel.
   */
  @Override
  public void injectMembers(PurchaseCancel instance) {
    injectPaymentGateway(instance, paymentGatewayProvider.get());
    injectPurchaseRepository(instance, purchaseRepositoryProvider.get());
    injectInvoiceRepository(instance, invoiceRepositoryProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static so a single dependency can be set without a full injectMembers pass.
   */
  public static void injectPaymentGateway(PurchaseCancel instance, TopupService paymentGateway) {
    instance.paymentGateway = paymentGateway;
  }

  /**
   * The purchase repository is the one doCancel deletes from by payment id.
   */
  public static void injectPurchaseRepository(
      PurchaseCancel instance, DateRangeRepository purchaseRepository) {
    instance.purchaseRepository = purchaseRepository;
  }

  /**
   * The invoice repository receives the refreshed invoice saved after a cancellation.
   */
  public static void injectInvoiceRepository(
      PurchaseCancel instance, KeyedRepository invoiceRepository) {
    instance.invoiceRepository = invoiceRepository;
  }

  public static void injectExecutor(PurchaseCancel instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  /**
   * The event bus set here gets PurchasesUpdated after a delete and a CardHolder event after an
   * invoice refresh.
   */
  public static void injectEventBus(PurchaseCancel instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
