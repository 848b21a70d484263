/*
 * Sets up a PurchaseLoadTask from six Dagger providers. The first three fill the BaseTask
 * executor, scheduler and EventBus. The rest fill the task's item store, grouped repository and
 * own client field. injectMembers fetches one value from each provider, base fields first, and
 * then writes the own fields through the static setters.
 */
package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemStore;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a PurchaseLoadTask with the base task fields, its two stores and a second EventBus.
 */
public final class PurchaseLoadTaskFactory implements MembersInjector<PurchaseLoadTask> {
  private final Provider<TaskExecutor> sessionProvider;

  private final Provider<Scheduler> configProvider;

  /**
   * This EventBus is handed to the base task through injectClient.
   */
  private final Provider<EventBus> clientProvider;

  private final Provider<ItemStore> accountStoreProvider;

  private final Provider<GroupedRepository> purchaseStoreProvider;

  /**
   * A separate EventBus provider that fills the task's own client field; the one from clientProvider
   * goes to the base task.
   */
  private final Provider<EventBus> reportClientProvider;

  public PurchaseLoadTaskFactory(Provider<TaskExecutor> sessionProvider,
      Provider<Scheduler> configProvider, Provider<EventBus> clientProvider,
      Provider<ItemStore> accountStoreProvider,
      Provider<GroupedRepository> purchaseStoreProvider,
      Provider<EventBus> reportClientProvider) {  
    this.sessionProvider = sessionProvider;  
    this.configProvider = configProvider;  
    this.clientProvider = clientProvider;  
    this.accountStoreProvider = accountStoreProvider;  
    this.purchaseStoreProvider = purchaseStoreProvider;  
    this.reportClientProvider = reportClientProvider;
  }

  public static MembersInjector<PurchaseLoadTask> create(Provider<TaskExecutor> sessionProvider,
      Provider<Scheduler> configProvider, Provider<EventBus> clientProvider,
      Provider<ItemStore> accountStoreProvider,
      Provider<GroupedRepository> purchaseStoreProvider,
      Provider<EventBus> reportClientProvider) {  
    return new PurchaseLoadTaskFactory(sessionProvider, configProvider, clientProvider,
        accountStoreProvider, purchaseStoreProvider, reportClientProvider);
  }

  @Override
  public void injectMembers(PurchaseLoadTask instance) {
    // load hands the task to the executor set here, so injection must happen before load is
    // called.
    BaseTaskMembersInjector.injectExecutor(instance, sessionProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, configProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    setAccountStore(instance, accountStoreProvider.get());
    setPurchaseStore(instance, purchaseStoreProvider.get());
    // Writes the task's own client field, which comes from a provider separate from the base
    // task's EventBus.
    setClient(instance, reportClientProvider.get());
  }

  public static void setAccountStore(PurchaseLoadTask instance, ItemStore accountStore) {
    instance.accountStore = accountStore;
  }

  public static void setPurchaseStore(PurchaseLoadTask instance,
      GroupedRepository purchaseStore) {
    instance.purchaseStore = purchaseStore;
  }

  public static void setClient(PurchaseLoadTask instance, EventBus client) {
    instance.client = client;
  }
}
