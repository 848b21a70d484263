package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.service.TopupService;
import com.melravia.common.repository.CurrentRepository;

/**
 * Sets the four fields of InvoiceBillerListRemoteImpl from providers.
 */
public final class InvoiceBillerListRemoteImpl_MembersInjector
    implements b.a_2<InvoiceBillerListRemoteImpl> {
  private final javax.a.a_2<TopupService> paymentGatewayProvider;

  private final javax.a.a_2<CurrentRepository> billerRepositoryProvider;

  private final javax.a.a_2<TaskExecutor> executorProvider;

  private final javax.a.a_2<c.a.a.c_2> eventBusProvider;

  public InvoiceBillerListRemoteImpl_MembersInjector(
      javax.a.a_2<TopupService> paymentGatewayProvider,
      javax.a.a_2<CurrentRepository> billerRepositoryProvider,
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<c.a.a.c_2> eventBusProvider) {
    this.paymentGatewayProvider = paymentGatewayProvider;
    this.billerRepositoryProvider = billerRepositoryProvider;
    this.executorProvider = executorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static b.a_2<InvoiceBillerListRemoteImpl> create(
      javax.a.a_2<TopupService> paymentGatewayProvider,
      javax.a.a_2<CurrentRepository> billerRepositoryProvider,
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<c.a.a.c_2> eventBusProvider) {
    return new InvoiceBillerListRemoteImpl_MembersInjector(
        paymentGatewayProvider, billerRepositoryProvider, executorProvider, eventBusProvider);
  }

  /**
   * Each provider is read once per injected instance, in field order.
   */
  @Override
  public void a(InvoiceBillerListRemoteImpl instance) {
    injectPaymentGateway(instance, paymentGatewayProvider.b());
    injectBillerRepository(instance, billerRepositoryProvider.b());
    injectExecutor(instance, executorProvider.b());
    injectEventBus(instance, eventBusProvider.b());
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

  public static void injectEventBus(InvoiceBillerListRemoteImpl instance, c.a.a.c_2 eventBus) {
    instance.eventBus = eventBus;
  }
}
