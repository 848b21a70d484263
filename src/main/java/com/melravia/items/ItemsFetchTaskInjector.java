/*
 * Dagger members injector for ItemsFetchTask. It keeps eleven providers and, on each injectMembers
 * call, resolves every one and passes the value to the injector for the matching layer of the
 * class hierarchy: the base task, then the executing task, then the purchase presenter. The
 * purchase-layer setters rename the values: the TopupNotifier becomes the use case, and the
 * repositories and session become payment records, card store, balance store, balance cache, card
 * cache and card registry. The constructor and create take these positionally.
 */
package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.purchase.ExecutingTaskMembersInjector;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.PageStore;
import com.melravia.service.PaymentSession;
import com.melravia.service.TopupNotifier;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItemsFetchTaskInjector implements MembersInjector<ItemsFetchTask> {
  private final Provider<TaskExecutor> executorProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<EventBus> clientProvider;

  /**
   * It has the same type as executorProvider, so swapping the two arguments compiles silently;
   * this one feeds callbackExecutor, which purchase uses to run doPurchase.
   */
  private final Provider<TaskExecutor> callbackExecutorProvider;

  private final Provider<TopupNotifier> topupNotifierProvider;

  private final Provider<DateRangeRepository> dateRangeRepositoryProvider;

  private final Provider<EntryStore> entryStoreProvider;

  /**
   * The PageStore from this provider becomes balanceStore, which doPurchase queries with the
   * account id before each submit.
   */
  private final Provider<PageStore> pageStoreProvider;

  private final Provider<ItemStore> itemStoreProvider;

  private final Provider<GroupedRepository> groupedRepositoryProvider;

  private final Provider<PaymentSession> paymentSessionProvider;

  public ItemsFetchTaskInjector(Provider<TaskExecutor> executorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<EventBus> clientProvider,
      Provider<TaskExecutor> callbackExecutorProvider,
      Provider<TopupNotifier> topupNotifierProvider,
      Provider<DateRangeRepository> dateRangeRepositoryProvider,
      Provider<EntryStore> entryStoreProvider,
      Provider<PageStore> pageStoreProvider,
      Provider<ItemStore> itemStoreProvider,
      Provider<GroupedRepository> groupedRepositoryProvider,
      Provider<PaymentSession> paymentSessionProvider) {
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.callbackExecutorProvider = callbackExecutorProvider;
    this.topupNotifierProvider = topupNotifierProvider;
    this.dateRangeRepositoryProvider = dateRangeRepositoryProvider;
    this.entryStoreProvider = entryStoreProvider;
    this.pageStoreProvider = pageStoreProvider;
    this.itemStoreProvider = itemStoreProvider;
    this.groupedRepositoryProvider = groupedRepositoryProvider;
    this.paymentSessionProvider = paymentSessionProvider;
  }

  /**
   * This only wraps the constructor, with the arguments passed on in the same order.
   */
  public static MembersInjector<ItemsFetchTask> create(Provider<TaskExecutor> executorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<EventBus> clientProvider,
      Provider<TaskExecutor> callbackExecutorProvider,
      Provider<TopupNotifier> topupNotifierProvider,
      Provider<DateRangeRepository> dateRangeRepositoryProvider,
      Provider<EntryStore> entryStoreProvider,
      Provider<PageStore> pageStoreProvider,
      Provider<ItemStore> itemStoreProvider,
      Provider<GroupedRepository> groupedRepositoryProvider,
      Provider<PaymentSession> paymentSessionProvider) {
    return new ItemsFetchTaskInjector(executorProvider,
        schedulerProvider,
        clientProvider,
        callbackExecutorProvider,
        topupNotifierProvider,
        dateRangeRepositoryProvider,
        entryStoreProvider,
        pageStoreProvider,
        itemStoreProvider,
        groupedRepositoryProvider,
        paymentSessionProvider);
  }

  @Override
  public void injectMembers(ItemsFetchTask instance) {
    // Each get() is called on every injection, so the providers decide whether separate instances
    // share objects.
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    ExecutingTaskMembersInjector.injectCallbackExecutor(instance, callbackExecutorProvider.get());
    // The notifier is stored as the purchase presenter's use case, not as a field of
    // ItemsFetchTask itself.
    BasePurchaseMembersInjector.setUseCase(instance, topupNotifierProvider.get());
    BasePurchaseMembersInjector.setPaymentRecords(instance,
        dateRangeRepositoryProvider.get());
    BasePurchaseMembersInjector.setPaymentCardStore(instance, entryStoreProvider.get());
    BasePurchaseMembersInjector.setBalanceStore(instance, pageStoreProvider.get());
    BasePurchaseMembersInjector.setBalanceCache(instance, itemStoreProvider.get());
    BasePurchaseMembersInjector.setCardCache(instance, groupedRepositoryProvider.get());
    BasePurchaseMembersInjector.setCardRegistry(instance, paymentSessionProvider.get());
  }
}
