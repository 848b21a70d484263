/*
 * Sets up an AccountRecordTask's dependencies from Dagger providers, so that recordAccount and run
 * have an executor, both stores and an EventBus to work with. The constructor and create only keep
 * the six providers. Nothing is fetched until injectMembers, which sets the inherited task fields
 * first and the task's own fields after. The static setters write the task's package-private
 * fields directly, so they work only from inside this package.
 */
package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.PageStore;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects an AccountRecordTask with the base task fields, its stores and a second EventBus.
 */
public final class AccountRecordTaskFactory implements MembersInjector<AccountRecordTask> {
  private final Provider<TaskExecutor> sessionProvider;

  private final Provider<Scheduler> configProvider;

  private final Provider<EventBus> clientProvider;

  private final Provider<EntryStore> transactionStoreProvider;

  private final Provider<PageStore> accountStoreProvider;

  /**
   * Its EventBus goes into the client field declared in AccountRecordTask, which is the one run
   * posts its request event to. The EventBus from clientProvider goes to the base task through
   * injectClient instead.
   */
  private final Provider<EventBus> reportClientProvider;

  public AccountRecordTaskFactory(Provider<TaskExecutor> sessionProvider,
      Provider<Scheduler> configProvider, Provider<EventBus> clientProvider,
      Provider<EntryStore> transactionStoreProvider,
      Provider<PageStore> accountStoreProvider,
      Provider<EventBus> reportClientProvider) {  
    this.sessionProvider = sessionProvider;  
    this.configProvider = configProvider;  
    this.clientProvider = clientProvider;  
    this.transactionStoreProvider = transactionStoreProvider;  
    this.accountStoreProvider = accountStoreProvider;  
    this.reportClientProvider = reportClientProvider;
  }

  public static MembersInjector<AccountRecordTask> create(Provider<TaskExecutor> sessionProvider,
      Provider<Scheduler> configProvider, Provider<EventBus> clientProvider,
      Provider<EntryStore> transactionStoreProvider,
      Provider<PageStore> accountStoreProvider,
      Provider<EventBus> reportClientProvider) {  
    return new AccountRecordTaskFactory(sessionProvider, configProvider, clientProvider,
        transactionStoreProvider, accountStoreProvider, reportClientProvider);
  }

  @Override
  public void injectMembers(AccountRecordTask instance) {
    // recordAccount passes the task to the executor set here, so recordAccount depends on this
    // injection having run.
    BaseTaskMembersInjector.injectExecutor(instance, sessionProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, configProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    setTransactionStore(instance, transactionStoreProvider.get());
    setAccountStore(instance, accountStoreProvider.get());
    setClient(instance, reportClientProvider.get());
  }

  /**
   * Each setter assigns one field and can be called alone to replace that dependency without
   * running the whole injection.
   */
  public static void setTransactionStore(AccountRecordTask instance,
      EntryStore transactionStore) {
    instance.transactionStore = transactionStore;
  }

  public static void setAccountStore(AccountRecordTask instance, PageStore accountStore) {
    instance.accountStore = accountStore;
  }

  public static void setClient(AccountRecordTask instance, EventBus client) {
    instance.client = client;
  }
}
