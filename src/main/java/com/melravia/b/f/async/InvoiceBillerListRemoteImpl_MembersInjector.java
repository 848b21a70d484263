/*
 * Wires InvoiceBillerListRemoteImpl's four package-visible fields from Dagger providers. The
 * providers are kept by the constructor and create(...) and read only in injectMembers(...), which
 * assigns the gateway, repository, executor and event bus in turn via the static setters. The
 * instance is ready for fetchBillersFromServer(...) only once all four are set, since that method
 * uses the repository, gateway and event bus without null checks.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.common.repository.CurrentRepository;

public final class InvoiceBillerListRemoteImpl_MembersInjector
    implements dagger.MembersInjector<InvoiceBillerListRemoteImpl> {
  private final javax.inject.Provider<TopupService> paymentGatewayProvider;

  private final javax.inject.Provider<CurrentRepository> billerRepositoryProvider;

  private final javax.inject.Provider<TaskExecutor> executorProvider;

  private final javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider;

  /**
   * Only stores the four providers; no dependency is looked up yet.
   */
  public InvoiceBillerListRemoteImpl_MembersInjector(
      javax.inject.Provider<TopupService> paymentGatewayProvider,
      javax.inject.Provider<CurrentRepository> billerRepositoryProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.billerRepositoryProvider = billerRepositoryProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as dagger.MembersInjector.
   */
  public static dagger.MembersInjector<InvoiceBillerListRemoteImpl> create(
      javax.inject.Provider<TopupService> paymentGatewayProvider,
      javax.inject.Provider<CurrentRepository> billerRepositoryProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    return new InvoiceBillerListRemoteImpl_MembersInjector(
        paymentGatewayProvider, billerRepositoryProvider, executorProvider, eventBusProvider);
  }

  /**
   * Calls get() on every provider for each instance, so repeated injections may or may not share
   * objects depending on the bindings behind the providers.
   */
  @Override
  public void injectMembers(InvoiceBillerListRemoteImpl instance) {
    injectPaymentGateway(instance, paymentGatewayProvider.get());
    injectBillerRepository(instance, billerRepositoryProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectPaymentGateway(
      InvoiceBillerListRemoteImpl instance, TopupService paymentGateway) {
    instance.paymentGateway = paymentGateway;
  }

  public static void injectBillerRepository(
      InvoiceBillerListRemoteImpl instance, CurrentRepository billerRepository) {
    instance.billerRepository = billerRepository;
  }

  public static void injectExecutor(
      InvoiceBillerListRemoteImpl instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  /**
   * The event bus set here carries the ItemList posted after each refresh.
   */
  public static void injectEventBus(InvoiceBillerListRemoteImpl instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
