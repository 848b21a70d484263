/*
 * Sets up a PaymentRequest's transaction store and executor from two Dagger providers. The
 * providers are stored until injectMembers, which fetches one value from each and assigns it
 * through a static setter. The setters write package-private fields, so this class must stay in
 * the same package.
 */
package com.melravia.items;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.EntryStore;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentRequestFactory implements MembersInjector<PaymentRequest> {
  private final Provider<EntryStore> transactionStoreProvider;

  private final Provider<TaskExecutor> executorProvider;

  public PaymentRequestFactory(Provider<EntryStore> transactionStoreProvider,
      Provider<TaskExecutor> executorProvider) {  
    this.transactionStoreProvider = transactionStoreProvider;  
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<PaymentRequest> create(
      Provider<EntryStore> transactionStoreProvider, Provider<TaskExecutor> executorProvider) {  
    return new PaymentRequestFactory(transactionStoreProvider, executorProvider);
  }

  /**
   * Each of the two assignments writes its own field, so their order does not matter.
   */
  @Override
  public void injectMembers(PaymentRequest instance) {
    setTransactionStore(instance, transactionStoreProvider.get());
    setExecutor(instance, executorProvider.get());
  }

  public static void setTransactionStore(PaymentRequest instance, EntryStore transactionStore) {
    instance.transactionStore = transactionStore;
  }

  public static void setExecutor(PaymentRequest instance, TaskExecutor executor) {
    instance.executor = executor;
  }
}
