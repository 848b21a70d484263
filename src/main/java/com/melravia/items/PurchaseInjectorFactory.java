/*
 * Sets up a CardBalanceLoaderImpl from eight Dagger providers in three stages. First come the
 * BaseTask fields, then the callback executor through ExecutingTaskMembersInjector, and last the
 * instance's own store and notifier fields. The constructor and create only store the providers,
 * and each provider is asked for one value per injectMembers call. The setter names follow the
 * provider names rather than the target fields, so trace an assignment by reading the setter body.
 */
package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.purchase.ExecutingTaskMembersInjector;
import com.melravia.service.TopupNotifier;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemStore;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PurchaseInjectorFactory implements MembersInjector<CardBalanceLoaderImpl> {
  private final Provider<TaskExecutor> sessionProvider;

  private final Provider<Scheduler> configProvider;

  /**
   * EventBus is passed on as given; nothing here calls it.
   */
  private final Provider<EventBus> clientProvider;

  /**
   * This is a second TaskExecutor provider. Its instance becomes the callback executor, while
   * sessionProvider's instance becomes the base executor.
   */
  private final Provider<TaskExecutor> notifierProvider;

  private final Provider<EntryStore> transactionStoreProvider;

  private final Provider<ItemStore> accountStoreProvider;

  private final Provider<GroupedRepository> purchaseStoreProvider;

  /**
   * This provides a TopupNotifier, which setEventBus stores in the instance's useCase field.
   */
  private final Provider<TopupNotifier> eventBusProvider;

  public PurchaseInjectorFactory(Provider<TaskExecutor> sessionProvider,
      Provider<Scheduler> configProvider, Provider<EventBus> clientProvider,
      Provider<TaskExecutor> notifierProvider,
      Provider<EntryStore> transactionStoreProvider,
      Provider<ItemStore> accountStoreProvider,
      Provider<GroupedRepository> purchaseStoreProvider,
      Provider<TopupNotifier> eventBusProvider) {  
    this.sessionProvider = sessionProvider;  
    this.configProvider = configProvider;  
    this.clientProvider = clientProvider;  
    this.notifierProvider = notifierProvider;  
    this.transactionStoreProvider = transactionStoreProvider;  
    this.accountStoreProvider = accountStoreProvider;  
    this.purchaseStoreProvider = purchaseStoreProvider;  
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<CardBalanceLoaderImpl> create(
      Provider<TaskExecutor> sessionProvider, Provider<Scheduler> configProvider,
      Provider<EventBus> clientProvider, Provider<TaskExecutor> notifierProvider,
      Provider<EntryStore> transactionStoreProvider,
      Provider<ItemStore> accountStoreProvider,
      Provider<GroupedRepository> purchaseStoreProvider,
      Provider<TopupNotifier> eventBusProvider) {  
    return new PurchaseInjectorFactory(sessionProvider, configProvider, clientProvider,
        notifierProvider, transactionStoreProvider, accountStoreProvider, purchaseStoreProvider,
        eventBusProvider);
  }

  /**
   * Calls go from the base fields to the callback executor to the instance's own fields, each
   * provider being called exactly once.
   */
  @Override
  public void injectMembers(CardBalanceLoaderImpl instance) {
    BaseTaskMembersInjector.injectExecutor(instance, sessionProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, configProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    ExecutingTaskMembersInjector.injectCallbackExecutor(instance, notifierProvider.get());
    setTransactionStore(instance, transactionStoreProvider.get());
    setAccountStore(instance, accountStoreProvider.get());
    setPurchaseStore(instance, purchaseStoreProvider.get());
    setEventBus(instance, eventBusProvider.get());
  }

  /**
   * The EntryStore lands in the field named balanceStore. Likewise, the ItemStore goes to
   * cardCache and the GroupedRepository to cardRegistry.
   */
  public static void setTransactionStore(CardBalanceLoaderImpl instance,
      EntryStore transactionStore) {
    instance.balanceStore = transactionStore;
  }

  public static void setAccountStore(CardBalanceLoaderImpl instance, ItemStore accountStore) {
    instance.cardCache = accountStore;
  }

  public static void setPurchaseStore(CardBalanceLoaderImpl instance,
      GroupedRepository purchaseStore) {
    instance.cardRegistry = purchaseStore;
  }

  public static void setEventBus(CardBalanceLoaderImpl instance, TopupNotifier eventBus) {
    instance.useCase = eventBus;
  }
}
