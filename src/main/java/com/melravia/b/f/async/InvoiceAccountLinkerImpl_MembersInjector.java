/*
 * Sets the five package-visible fields of InvoiceAccountLinkerImpl from Dagger providers. The
 * constructor and create(...) just keep the providers; injectMembers(...) resolves four of them
 * with get() and hands the invoice loader provider over unresolved, so the linker fetches a loader
 * only when it syncs. All fields have to be injected before link(...) is used, since the executor
 * is called without a null check.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.common.repository.NamedEntityRepository;

public final class InvoiceAccountLinkerImpl_MembersInjector
    implements dagger.MembersInjector<InvoiceAccountLinkerImpl> {
  private final javax.inject.Provider<TopupService> paymentGatewayProvider;

  private final javax.inject.Provider<NamedEntityRepository> accountRepositoryProvider;

  /**
   * Unlike the other providers, this one is passed to the linker as is rather than resolved here.
   */
  private final javax.inject.Provider<FullInvoiceLoader> invoiceListSyncerProvider;

  private final javax.inject.Provider<TaskExecutor> executorProvider;

  private final javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider;

  /**
   * The providers are only stored here; no values are read until injectMembers(...) runs.
   */
  public InvoiceAccountLinkerImpl_MembersInjector(
      javax.inject.Provider<TopupService> paymentGatewayProvider,
      javax.inject.Provider<NamedEntityRepository> accountRepositoryProvider,
      javax.inject.Provider<FullInvoiceLoader> invoiceListSyncerProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.invoiceListSyncerProvider = invoiceListSyncerProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Same as calling the constructor; returns the injector typed as dagger.MembersInjector so
   * callers depend only on that interface.
   */
  public static dagger.MembersInjector<InvoiceAccountLinkerImpl> create(
      javax.inject.Provider<TopupService> paymentGatewayProvider,
      javax.inject.Provider<NamedEntityRepository> accountRepositoryProvider,
      javax.inject.Provider<FullInvoiceLoader> invoiceListSyncerProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    return new InvoiceAccountLinkerImpl_MembersInjector(
        paymentGatewayProvider,
        accountRepositoryProvider,
        invoiceListSyncerProvider,
        executorProvider,
        eventBusProvider);
  }

  /**
   * Each call resolves the four value providers again and assigns fields in a fixed order; none of
   * the assignments starts any work in the linker.
   */
  @Override
  public void injectMembers(InvoiceAccountLinkerImpl instance) {
    injectPaymentGateway(instance, paymentGatewayProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    // No get() here: any failure building a FullInvoiceLoader surfaces later inside
    // syncInvoiceList, where it is logged as a warning instead of failing injection.
    injectInvoiceListSyncer(instance, invoiceListSyncerProvider);
    injectExecutor(instance, executorProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Direct assignment to a package-visible field, which compiles only because both classes share a
   * package.
   */
  public static void injectPaymentGateway(
      InvoiceAccountLinkerImpl instance, TopupService paymentGateway) {
    instance.paymentGateway = paymentGateway;
  }

  public static void injectAccountRepository(
      InvoiceAccountLinkerImpl instance, NamedEntityRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * Stores the provider itself; each sync calls get() to get a loader.
   */
  public static void injectInvoiceListSyncer(
      InvoiceAccountLinkerImpl instance, javax.inject.Provider<FullInvoiceLoader> invoiceListSyncer) {
    instance.invoiceListSyncer = invoiceListSyncer;
  }

  public static void injectExecutor(InvoiceAccountLinkerImpl instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void injectEventBus(InvoiceAccountLinkerImpl instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
