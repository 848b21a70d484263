/*
 * Dagger MembersInjector for MoneyFetchTask, which must be a BasePurchasePresenter since it is
 * passed to that injector's static setters. It holds eleven providers and resolves nothing until
 * injectMembers. That method asks each provider once: the executor, scheduler and event bus go
 * through BaseTaskMembersInjector, the callback executor through ExecutingTaskMembersInjector, and
 * the seven presenter dependencies through BasePurchaseMembersInjector's setters. This class never
 * touches the presenter fields itself, so a new presenter dependency needs a setter there plus a
 * provider and call here.
 */
package com.melravia.items;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.purchase.ExecutingTaskMembersInjector;
import com.melravia.service.PaymentSession;
import com.melravia.service.TopupNotifier;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.PageStore;

/**
 * No static setters of its own; MoneyFetchTask gets only the dependencies BasePurchasePresenter
 * and its base classes declare.
 */
public final class PurchaseTaskFactory implements dagger.MembersInjector<MoneyFetchTask> {
  private final javax.inject.Provider<TaskExecutor> executorProvider;

  private final javax.inject.Provider<Scheduler> schedulerProvider;

  private final javax.inject.Provider<de.greenrobot.event.EventBus> clientProvider;

  /**
   * A TaskExecutor provider separate from executorProvider; its value becomes the callbackExecutor
   * that purchase and cancel queue work on.
   */
  private final javax.inject.Provider<TaskExecutor> callbackExecutorProvider;

  private final javax.inject.Provider<TopupNotifier> useCaseProvider;

  private final javax.inject.Provider<DateRangeRepository> paymentRecordsProvider;

  private final javax.inject.Provider<EntryStore> paymentCardStoreProvider;

  private final javax.inject.Provider<PageStore> balanceStoreProvider;

  private final javax.inject.Provider<ItemStore> balanceCacheProvider;

  private final javax.inject.Provider<GroupedRepository> cardCacheProvider;

  private final javax.inject.Provider<PaymentSession> cardRegistryProvider;

  /**
   * Only stores the providers; none is called until injectMembers.
   */
  public PurchaseTaskFactory(
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> clientProvider,
      javax.inject.Provider<TaskExecutor> callbackExecutorProvider,
      javax.inject.Provider<TopupNotifier> useCaseProvider,
      javax.inject.Provider<DateRangeRepository> paymentRecordsProvider,
      javax.inject.Provider<EntryStore> paymentCardStoreProvider,
      javax.inject.Provider<PageStore> balanceStoreProvider,
      javax.inject.Provider<ItemStore> balanceCacheProvider,
      javax.inject.Provider<GroupedRepository> cardCacheProvider,
      javax.inject.Provider<PaymentSession> cardRegistryProvider) {
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.callbackExecutorProvider = callbackExecutorProvider;
    this.useCaseProvider = useCaseProvider;
    this.paymentRecordsProvider = paymentRecordsProvider;
    this.paymentCardStoreProvider = paymentCardStoreProvider;
    this.balanceStoreProvider = balanceStoreProvider;
    this.balanceCacheProvider = balanceCacheProvider;
    this.cardCacheProvider = cardCacheProvider;
    this.cardRegistryProvider = cardRegistryProvider;
  }

  /**
   * Static factory that returns the injector as the dagger.MembersInjector interface, with the
   * same arguments as the constructor.
   */
  public static dagger.MembersInjector<MoneyFetchTask> create(
      javax.inject.Provider<TaskExecutor> executorProvider,
      javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<de.greenrobot.event.EventBus> clientProvider,
      javax.inject.Provider<TaskExecutor> callbackExecutorProvider,
      javax.inject.Provider<TopupNotifier> useCaseProvider,
      javax.inject.Provider<DateRangeRepository> paymentRecordsProvider,
      javax.inject.Provider<EntryStore> paymentCardStoreProvider,
      javax.inject.Provider<PageStore> balanceStoreProvider,
      javax.inject.Provider<ItemStore> balanceCacheProvider,
      javax.inject.Provider<GroupedRepository> cardCacheProvider,
      javax.inject.Provider<PaymentSession> cardRegistryProvider) {
    return new PurchaseTaskFactory(
            executorProvider,
            schedulerProvider,
            clientProvider,
            callbackExecutorProvider,
            useCaseProvider,
            paymentRecordsProvider,
            paymentCardStoreProvider,
            balanceStoreProvider,
            balanceCacheProvider,
            cardCacheProvider,
            cardRegistryProvider);
  }

  /**
   * Each provider is called once per call, base-class fields first; all eleven fields must be set
   * before purchase or cancel can run.
   */
  @Override
  public void injectMembers(MoneyFetchTask instance) {
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    ExecutingTaskMembersInjector.injectCallbackExecutor(instance, callbackExecutorProvider.get());
    // The presenter fields are package-private in this package, but they are set through the
    // shared static setters so that BasePurchaseMembersInjector does every such assignment.
    BasePurchaseMembersInjector.setUseCase(instance, useCaseProvider.get());
    BasePurchaseMembersInjector.setPaymentRecords(instance, paymentRecordsProvider.get());
    BasePurchaseMembersInjector.setPaymentCardStore(instance, paymentCardStoreProvider.get());
    BasePurchaseMembersInjector.setBalanceStore(instance, balanceStoreProvider.get());
    BasePurchaseMembersInjector.setBalanceCache(instance, balanceCacheProvider.get());
    BasePurchaseMembersInjector.setCardCache(instance, cardCacheProvider.get());
    BasePurchaseMembersInjector.setCardRegistry(instance, cardRegistryProvider.get());
  }
}
