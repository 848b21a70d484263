/*
 * Dagger MembersInjector for BasePurchasePresenter that fills eleven dependencies into an existing
 * instance. Three go to the base task through BaseTaskMembersInjector, the callback executor goes
 * through ExecutingTaskMembersInjector, and the seven presenter fields are assigned directly
 * because they are package-private in this package. Each injectMembers call asks every provider
 * once. The static generic setters each write one presenter field, and PurchaseTaskFactory calls
 * them to inject a MoneyFetchTask, so a new presenter field needs a field here, a constructor
 * argument, an assignment in injectMembers and a setter.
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
 * Generic over the presenter's plan type T, so one injector type serves every
 * BasePurchasePresenter parameterisation.
 */
public final class BasePurchaseMembersInjector<T> implements dagger.MembersInjector<BasePurchasePresenter<T>> {
  /**
   * These provider fields are not final, unlike the ones in the other injectors; nothing in this
   * class reassigns them after the constructor.
   */
  private javax.inject.Provider<TaskExecutor> executorProvider;

  private javax.inject.Provider<Scheduler> schedulerProvider;

  private javax.inject.Provider<de.greenrobot.event.EventBus> clientProvider;

  /**
   * A second TaskExecutor provider, separate from executorProvider; its value becomes the executor
   * that purchase and cancel use.
   */
  private javax.inject.Provider<TaskExecutor> callbackExecutorProvider;

  private javax.inject.Provider<TopupNotifier> useCaseProvider;

  private javax.inject.Provider<DateRangeRepository> paymentRecordsProvider;

  private javax.inject.Provider<EntryStore> paymentCardStoreProvider;

  private javax.inject.Provider<PageStore> balanceStoreProvider;

  private javax.inject.Provider<ItemStore> balanceCacheProvider;

  private javax.inject.Provider<GroupedRepository> cardCacheProvider;

  private javax.inject.Provider<PaymentSession> cardRegistryProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers.
   */
  public BasePurchaseMembersInjector(javax.inject.Provider<TaskExecutor> executorProvider, javax.inject.Provider<Scheduler> schedulerProvider, javax.inject.Provider<de.greenrobot.event.EventBus> clientProvider, javax.inject.Provider<TaskExecutor> callbackExecutorProvider, javax.inject.Provider<TopupNotifier> useCaseProvider, javax.inject.Provider<DateRangeRepository> paymentRecordsProvider, javax.inject.Provider<EntryStore> paymentCardStoreProvider, javax.inject.Provider<PageStore> balanceStoreProvider, javax.inject.Provider<ItemStore> balanceCacheProvider, javax.inject.Provider<GroupedRepository> cardCacheProvider, javax.inject.Provider<PaymentSession> cardRegistryProvider) {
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
   * Inherited fields are set before the presenter's own, and all must be set before purchase or
   * cancel is called, since both use callbackExecutor and useCase.
   */
  @Override
  public void injectMembers(BasePurchasePresenter<T> instance) {
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    // The callback executor belongs to ExecutingTask, so it is set through that class's injector
    // rather than here.
    ExecutingTaskMembersInjector.injectCallbackExecutor(instance, callbackExecutorProvider.get());
    instance.useCase = useCaseProvider.get();
    instance.paymentRecords = paymentRecordsProvider.get();
    instance.paymentCardStore = paymentCardStoreProvider.get();
    instance.balanceStore = balanceStoreProvider.get();
    instance.balanceCache = balanceCacheProvider.get();
    instance.cardCache = cardCacheProvider.get();
    instance.cardRegistry = cardRegistryProvider.get();
  }

  /**
   * Static and generic so that callers such as PurchaseTaskFactory can set the field on any
   * subtype of BasePurchasePresenter, whatever its T.
   */
  public static <T> void setUseCase(
      BasePurchasePresenter<T> instance, TopupNotifier useCase) {
    instance.useCase = useCase;
  }

  public static <T> void setPaymentRecords(
      BasePurchasePresenter<T> instance,
      DateRangeRepository paymentRecords) {
    instance.paymentRecords = paymentRecords;
  }

  public static <T> void setPaymentCardStore(
      BasePurchasePresenter<T> instance,
      EntryStore paymentCardStore) {
    instance.paymentCardStore = paymentCardStore;
  }

  public static <T> void setBalanceStore(
      BasePurchasePresenter<T> instance, PageStore balanceStore) {
    instance.balanceStore = balanceStore;
  }

  public static <T> void setBalanceCache(
      BasePurchasePresenter<T> instance, ItemStore balanceCache) {
    instance.balanceCache = balanceCache;
  }

  public static <T> void setCardCache(
      BasePurchasePresenter<T> instance, GroupedRepository cardCache) {
    instance.cardCache = cardCache;
  }

  public static <T> void setCardRegistry(
      BasePurchasePresenter<T> instance, PaymentSession cardRegistry) {
    instance.cardRegistry = cardRegistry;
  }
}
