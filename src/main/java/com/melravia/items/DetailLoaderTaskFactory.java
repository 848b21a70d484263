/*
 * Sets up a DetailLoaderTask's fields from four Dagger providers: the transaction, item and record
 * stores and the executor. The constructor and create only store the providers. injectMembers
 * calls each provider once per injection and writes the result through a static setter, and each
 * setter assigns one package-private field.
 */
package com.melravia.items;

import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.RecordStore;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailLoaderTaskFactory implements MembersInjector<DetailLoaderTask> {
  private final Provider<EntryStore> transactionStoreProvider;

  private final Provider<ItemStore> accountStoreProvider;

  private final Provider<RecordStore> detailStoreProvider;

  private final Provider<TaskExecutor> executorProvider;

  public DetailLoaderTaskFactory(Provider<EntryStore> transactionStoreProvider,
      Provider<ItemStore> accountStoreProvider,
      Provider<RecordStore> detailStoreProvider, Provider<TaskExecutor> executorProvider) {  
    this.transactionStoreProvider = transactionStoreProvider;  
    this.accountStoreProvider = accountStoreProvider;  
    this.detailStoreProvider = detailStoreProvider;  
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<DetailLoaderTask> create(
      Provider<EntryStore> transactionStoreProvider,
      Provider<ItemStore> accountStoreProvider,
      Provider<RecordStore> detailStoreProvider, Provider<TaskExecutor> executorProvider) {  
    return new DetailLoaderTaskFactory(transactionStoreProvider, accountStoreProvider,
        detailStoreProvider, executorProvider);
  }

  /**
   * The four assignments are independent, so their order has no effect. DetailLoaderTask does not
   * extend BaseTask, so no BaseTaskMembersInjector calls are needed here.
   */
  @Override
  public void injectMembers(DetailLoaderTask instance) {
    setTransactionStore(instance, transactionStoreProvider.get());
    setAccountStore(instance, accountStoreProvider.get());
    setDetailStore(instance, detailStoreProvider.get());
    setExecutor(instance, executorProvider.get());
  }

  public static void setTransactionStore(DetailLoaderTask instance,
      EntryStore transactionStore) {
    instance.transactionStore = transactionStore;
  }

  public static void setAccountStore(DetailLoaderTask instance, ItemStore accountStore) {
    instance.accountStore = accountStore;
  }

  public static void setDetailStore(DetailLoaderTask instance, RecordStore detailStore) {
    instance.detailStore = detailStore;
  }

  /**
   * loadDetail calls execute on this field, so a task must be injected before any load is
   * requested.
   */
  public static void setExecutor(DetailLoaderTask instance, TaskExecutor executor) {
    instance.executor = executor;
  }
}
