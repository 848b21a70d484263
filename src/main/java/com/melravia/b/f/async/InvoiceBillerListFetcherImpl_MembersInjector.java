/*
 * Injects the repository and executor into InvoiceBillerListFetcherImpl: the constructor and
 * create(...) keep two Dagger providers, and injectMembers(...) reads both and writes them into
 * the instance's package-visible fields.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.CurrentRepository;

public final class InvoiceBillerListFetcherImpl_MembersInjector
    implements dagger.MembersInjector<InvoiceBillerListFetcherImpl> {
  private final javax.inject.Provider<CurrentRepository> billerRepositoryProvider;

  private final javax.inject.Provider<TaskExecutor> executorProvider;

  public InvoiceBillerListFetcherImpl_MembersInjector(
      javax.inject.Provider<CurrentRepository> billerRepositoryProvider,
      javax.inject.Provider<TaskExecutor> executorProvider) {
    this.billerRepositoryProvider = billerRepositoryProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Returns a fresh injector each time; it reads neither provider until injectMembers(...) runs.
   */
  public static dagger.MembersInjector<InvoiceBillerListFetcherImpl> create(
      javax.inject.Provider<CurrentRepository> billerRepositoryProvider,
      javax.inject.Provider<TaskExecutor> executorProvider) {
    return new InvoiceBillerListFetcherImpl_MembersInjector(
        billerRepositoryProvider, executorProvider);
  }

  /**
   * Both fields must be set before fetchBillers(...) is called, since it uses the executor
   * straight away.
   */
  @Override
  public void injectMembers(InvoiceBillerListFetcherImpl instance) {
    injectBillerRepository(instance, billerRepositoryProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Static so one field can be set on its own without a full injection.
   */
  public static void injectBillerRepository(
      InvoiceBillerListFetcherImpl instance, CurrentRepository billerRepository) {
    instance.billerRepository = billerRepository;
  }

  public static void injectExecutor(InvoiceBillerListFetcherImpl instance, TaskExecutor executor) {
    instance.executor = executor;
  }
}
