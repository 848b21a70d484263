package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.CurrentRepository;

/**
 * Sets the repository and executor fields of InvoiceBillerListFetcherImpl.
 */
public final class InvoiceBillerListFetcherImpl_MembersInjector
    implements b.a_2<InvoiceBillerListFetcherImpl> {
  private final javax.a.a_2<CurrentRepository> billerRepositoryProvider;

  private final javax.a.a_2<TaskExecutor> executorProvider;

  public InvoiceBillerListFetcherImpl_MembersInjector(
      javax.a.a_2<CurrentRepository> billerRepositoryProvider,
      javax.a.a_2<TaskExecutor> executorProvider) {
    this.billerRepositoryProvider = billerRepositoryProvider;
    this.executorProvider = executorProvider;
  }

  public static b.a_2<InvoiceBillerListFetcherImpl> create(
      javax.a.a_2<CurrentRepository> billerRepositoryProvider,
      javax.a.a_2<TaskExecutor> executorProvider) {
    return new InvoiceBillerListFetcherImpl_MembersInjector(
        billerRepositoryProvider, executorProvider);
  }

  /**
   * Each provider is read once per injected instance.
   */
  @Override
  public void a(InvoiceBillerListFetcherImpl instance) {
    injectBillerRepository(instance, billerRepositoryProvider.b());
    injectExecutor(instance, executorProvider.b());
  }

  public static void injectBillerRepository(
      InvoiceBillerListFetcherImpl instance, CurrentRepository billerRepository) {
    instance.billerRepository = billerRepository;
  }

  public static void injectExecutor(InvoiceBillerListFetcherImpl instance, TaskExecutor executor) {
    instance.executor = executor;
  }
}
