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
 * Field injector for any BasePurchasePresenter. Subclass factories such as PurchaseTaskFactory use
 * its static setters instead of creating an instance.
 */
public final class BasePurchaseMembersInjector<T> implements b.a_2<BasePurchasePresenter<T>> {
  private javax.a.a_2<TaskExecutor> executorProvider;

  private javax.a.a_2<Scheduler> schedulerProvider;

  private javax.a.a_2<c.a.a.c_2> clientProvider;

  private javax.a.a_2<TaskExecutor> callbackExecutorProvider;

  private javax.a.a_2<TopupNotifier> useCaseProvider;

  private javax.a.a_2<DateRangeRepository> paymentRecordsProvider;

  private javax.a.a_2<EntryStore> paymentCardStoreProvider;

  private javax.a.a_2<PageStore> balanceStoreProvider;

  private javax.a.a_2<ItemStore> balanceCacheProvider;

  private javax.a.a_2<GroupedRepository> cardCacheProvider;

  private javax.a.a_2<PaymentSession> cardRegistryProvider;

  /**
   * The providers must be assigned before a is called, because each one is read here.
   */
  @Override
  public void a(BasePurchasePresenter<T> instance) {
    // Steps follow the class hierarchy: BaseTask members, then ExecutingTask, then this class's
    // fields.
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.b());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.b());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.b());
    ExecutingTaskMembersInjector.injectCallbackExecutor(instance, callbackExecutorProvider.b());
    instance.useCase = useCaseProvider.b();
    instance.paymentRecords = paymentRecordsProvider.b();
    instance.paymentCardStore = paymentCardStoreProvider.b();
    instance.balanceStore = balanceStoreProvider.b();
    instance.balanceCache = balanceCacheProvider.b();
    instance.cardCache = cardCacheProvider.b();
    instance.cardRegistry = cardRegistryProvider.b();
  }

  /**
   * The setters are generic in T, so one setter serves presenters of every item price type.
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
