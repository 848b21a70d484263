/*
 * Fills the biller repository and executor fields of InvoiceBillerFetcherImpl from two Dagger
 * providers; the providers are stored at construction and only read by injectMembers(...), which
 * assigns each field through its static setter.
 */
package com.melravia.b.f.async;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.CurrentRepository;

public final class InvoiceBillerFetcherImpl_MembersInjector
    implements dagger.MembersInjector<InvoiceBillerFetcherImpl> {
  private final javax.inject.Provider<CurrentRepository> billerRepositoryProvider;

  private final javax.inject.Provider<TaskExecutor> executorProvider;

  public InvoiceBillerFetcherImpl_MembersInjector(
      javax.inject.Provider<CurrentRepository> billerRepositoryProvider,
      javax.inject.Provider<TaskExecutor> executorProvider) {
    this.billerRepositoryProvider = billerRepositoryProvider;
    this.executorProvider = executorProvider;
  }

  public static dagger.MembersInjector<InvoiceBillerFetcherImpl> create(
      javax.inject.Provider<CurrentRepository> billerRepositoryProvider,
      javax.inject.Provider<TaskExecutor> executorProvider) {
    return new InvoiceBillerFetcherImpl_MembersInjector(billerRepositoryProvider, executorProvider);
  }

  /**
   * Both providers are read again on every call, so each injected instance gets whatever those
   * providers return at that moment.
   */
  @Override
  public void injectMembers(InvoiceBillerFetcherImpl instance) {
    injectBillerRepository(instance, billerRepositoryProvider.get());
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Can be called alone to set just this field, since it writes the package-visible field
   * directly.
   */
  public static void injectBillerRepository(
      InvoiceBillerFetcherImpl instance, CurrentRepository billerRepository) {
    instance.billerRepository = billerRepository;
  }

  public static void injectExecutor(InvoiceBillerFetcherImpl instance, TaskExecutor executor) {
    instance.executor = executor;
  }
}
