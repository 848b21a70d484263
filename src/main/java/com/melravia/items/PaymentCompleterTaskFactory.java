/*
 * Sets up a PaymentCompleterTask from five Dagger providers. Three of them feed the BaseTask
 * fields: executor, scheduler and EventBus. The other two fill the task's own transaction store
 * and client. The providers are only stored until injectMembers fetches one value from each, base
 * fields first. The static setters let a single field be assigned without a full injection.
 */
package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.common.repository.EntryStore;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a PaymentCompleterTask with the base task fields, the transaction store and a second
 * EventBus.
 */
public final class PaymentCompleterTaskFactory implements MembersInjector<PaymentCompleterTask> {
  private final Provider<TaskExecutor> sessionProvider;

  private final Provider<Scheduler> configProvider;

  /**
   * This EventBus goes to the base task through injectClient, not to the client field run posts
   * to.
   */
  private final Provider<EventBus> clientProvider;

  private final Provider<EntryStore> transactionStoreProvider;

  /**
   * This EventBus fills the task's own client field, which receives the request event after each
   * completed deletion.
   */
  private final Provider<EventBus> reportClientProvider;

  public PaymentCompleterTaskFactory(Provider<TaskExecutor> sessionProvider,
      Provider<Scheduler> configProvider, Provider<EventBus> clientProvider,
      Provider<EntryStore> transactionStoreProvider,
      Provider<EventBus> reportClientProvider) {  
    this.sessionProvider = sessionProvider;  
    this.configProvider = configProvider;  
    this.clientProvider = clientProvider;  
    this.transactionStoreProvider = transactionStoreProvider;  
    this.reportClientProvider = reportClientProvider;
  }

  public static MembersInjector<PaymentCompleterTask> create(
      Provider<TaskExecutor> sessionProvider, Provider<Scheduler> configProvider,
      Provider<EventBus> clientProvider, Provider<EntryStore> transactionStoreProvider,
      Provider<EventBus> reportClientProvider) {  
    return new PaymentCompleterTaskFactory(sessionProvider, configProvider, clientProvider,
        transactionStoreProvider, reportClientProvider);
  }

  @Override
  public void injectMembers(PaymentCompleterTask instance) {
    // The base executor set here is the one complete submits the task to, so it must be set before
    // complete is used.
    BaseTaskMembersInjector.injectExecutor(instance, sessionProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, configProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    setTransactionStore(instance, transactionStoreProvider.get());
    setClient(instance, reportClientProvider.get());
  }

  public static void setTransactionStore(PaymentCompleterTask instance,
      EntryStore transactionStore) {
    instance.transactionStore = transactionStore;
  }

  public static void setClient(PaymentCompleterTask instance, EventBus client) {
    instance.client = client;
  }
}
