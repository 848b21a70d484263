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
 * Injects a MoneyFetchTask through the base task, executing task and BasePurchaseMembersInjector
 * setters, so it receives the same fields as any BasePurchasePresenter.
 */
public final class PurchaseTaskFactory implements b.a_2<MoneyFetchTask> {
  private final javax.a.a_2<TaskExecutor> executorProvider;

  private final javax.a.a_2<Scheduler> schedulerProvider;

  private final javax.a.a_2<c.a.a.c_2> clientProvider;

  /**
   * This is a second TaskExecutor, separate from executorProvider. It becomes the callbackExecutor
   * that runs purchase and cancel.
   */
  private final javax.a.a_2<TaskExecutor> callbackExecutorProvider;

  private final javax.a.a_2<TopupNotifier> useCaseProvider;

  private final javax.a.a_2<DateRangeRepository> paymentRecordsProvider;

  private final javax.a.a_2<EntryStore> paymentCardStoreProvider;

  private final javax.a.a_2<PageStore> balanceStoreProvider;

  private final javax.a.a_2<ItemStore> balanceCacheProvider;

  private final javax.a.a_2<GroupedRepository> cardCacheProvider;

  private final javax.a.a_2<PaymentSession> cardRegistryProvider;

  public PurchaseTaskFactory(
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<Scheduler> schedulerProvider,
      javax.a.a_2<c.a.a.c_2> clientProvider,
      javax.a.a_2<TaskExecutor> callbackExecutorProvider,
      javax.a.a_2<TopupNotifier> useCaseProvider,
      javax.a.a_2<DateRangeRepository> paymentRecordsProvider,
      javax.a.a_2<EntryStore> paymentCardStoreProvider,
      javax.a.a_2<PageStore> balanceStoreProvider,
      javax.a.a_2<ItemStore> balanceCacheProvider,
      javax.a.a_2<GroupedRepository> cardCacheProvider,
      javax.a.a_2<PaymentSession> cardRegistryProvider) {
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

  public static b.a_2<MoneyFetchTask> create(
      javax.a.a_2<TaskExecutor> executorProvider,
      javax.a.a_2<Scheduler> schedulerProvider,
      javax.a.a_2<c.a.a.c_2> clientProvider,
      javax.a.a_2<TaskExecutor> callbackExecutorProvider,
      javax.a.a_2<TopupNotifier> useCaseProvider,
      javax.a.a_2<DateRangeRepository> paymentRecordsProvider,
      javax.a.a_2<EntryStore> paymentCardStoreProvider,
      javax.a.a_2<PageStore> balanceStoreProvider,
      javax.a.a_2<ItemStore> balanceCacheProvider,
      javax.a.a_2<GroupedRepository> cardCacheProvider,
      javax.a.a_2<PaymentSession> cardRegistryProvider) {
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

  @Override
  public void a(MoneyFetchTask instance) {
    // Steps follow the class hierarchy: BaseTask first, then ExecutingTask, then the
    // BasePurchasePresenter fields.
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.b());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.b());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.b());
    ExecutingTaskMembersInjector.injectCallbackExecutor(instance, callbackExecutorProvider.b());
    // The fields are package-private to BasePurchasePresenter, so they are set through its
    // injector's static setters.
    BasePurchaseMembersInjector.setUseCase(instance, useCaseProvider.b());
    BasePurchaseMembersInjector.setPaymentRecords(instance, paymentRecordsProvider.b());
    BasePurchaseMembersInjector.setPaymentCardStore(instance, paymentCardStoreProvider.b());
    BasePurchaseMembersInjector.setBalanceStore(instance, balanceStoreProvider.b());
    BasePurchaseMembersInjector.setBalanceCache(instance, balanceCacheProvider.b());
    BasePurchaseMembersInjector.setCardCache(instance, cardCacheProvider.b());
    BasePurchaseMembersInjector.setCardRegistry(instance, cardRegistryProvider.b());
  }
}
