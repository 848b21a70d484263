/*
 * Fills the five package-visible fields of InvoiceAccountDeleterImpl from Dagger providers.
 * create(...) and the constructor only keep the providers; injectMembers(...) calls get() on each
 * one in turn and writes the result into the matching field through the static inject methods.
 * Every field has to be set before delete(...) runs, because delete(...) hands its work to the
 * executor at once and the task uses the gateway and repositories with no null checks.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.NamedEntityRepository;

public final class InvoiceAccountDeleterImpl_MembersInjector
    implements dagger.MembersInjector<InvoiceAccountDeleterImpl> {
  /**
   * Source of the gateway used for the token lookup; the remaining providers pair one-to-one with
   * the deleter's fields.
   */
  private final javax.inject.Provider<TopupService> paymentGatewayProvider;

  private final javax.inject.Provider<TaskExecutor> executorProvider;

  private final javax.inject.Provider<NamedEntityRepository> accountRepositoryProvider;

  private final javax.inject.Provider<KeyedRepository> invoiceRepositoryProvider;

  private final javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider;

  /**
   * The providers are only stored here; no values are read until injectMembers(...) runs.
   */
  public InvoiceAccountDeleterImpl_MembersInjector(
      javax.inject.Provider<TopupService> paymentGatewayProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<NamedEntityRepository> accountRepositoryProvider,
      javax.inject.Provider<KeyedRepository> invoiceRepositoryProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.executorProvider = executorProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Factory that returns a new injector over the same five providers, in the same order the
   * constructor takes them.
   */
  public static dagger.MembersInjector<InvoiceAccountDeleterImpl> create(
      javax.inject.Provider<TopupService> paymentGatewayProvider,
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<NamedEntityRepository> accountRepositoryProvider,
      javax.inject.Provider<KeyedRepository> invoiceRepositoryProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider) {
    return new InvoiceAccountDeleterImpl_MembersInjector(
        paymentGatewayProvider,
        executorProvider,
        accountRepositoryProvider,
        invoiceRepositoryProvider,
        eventBusProvider);
  }

  /**
   * Each injectMembers call reads every provider again, so whether two instances share a
   * dependency depends on how each provider is bound.
   */
  @Override
  public void injectMembers(InvoiceAccountDeleterImpl instance) {
    // Field order here has no effect on the deleter, since setting a field starts no work until
    // delete(...) is called.
    injectPaymentGateway(instance, paymentGatewayProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectInvoiceRepository(instance, invoiceRepositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Writes straight into the package-visible field; that access only compiles because both classes
   * share a package.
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

  public static void injectEventBus(InvoiceAccountDeleterImpl instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
