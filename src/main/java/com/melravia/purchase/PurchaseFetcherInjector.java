/*
 * Populates a PurchaseFetcher after construction, under Dagger's MembersInjector contract.
 * injectMembers hands the TaskExecutor, Scheduler and EventBus to BaseTaskMembersInjector. It then
 * sets the four collaborators that loadPurchase reads: the TopupNotifier, the EntryStore, the
 * PageStore and the DateRangeRepository. Each provider is asked for a value once per call, so the
 * instance gets whatever each binding supplies at that moment.
 */
package com.melravia.purchase;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.PageStore;
import com.melravia.service.TopupNotifier;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PurchaseFetcherInjector implements MembersInjector<PurchaseFetcher> {
  private final Provider<TaskExecutor> workerExecutor;

  private final Provider<Scheduler> mainExecutor;

  /**
   * Supplies the EventBus passed to injectClient, despite the name.
   */
  private final Provider<EventBus> clock;

  /**
   * Provides the TopupNotifier that PurchaseFetcher keeps as statusCalculator and asks for the
   * Statement.
   */
  private final Provider<TopupNotifier> statusCalculatorProvider;

  /**
   * Source of the EntryStore stored as accountRepository, which is read for the Account2 and its
   * payment request.
   */
  private final Provider<EntryStore> accountRepositoryProvider;

  /**
   * Source of the PageStore stored as receiptRepository, which is read for the Limit fed into the
   * status calculation.
   */
  private final Provider<PageStore> receiptRepositoryProvider;

  /**
   * One DateRangeRepository serves both to read the Payment and to insert it again.
   */
  private final Provider<DateRangeRepository> purchaseRepositoryProvider;

  public PurchaseFetcherInjector(
      Provider<TaskExecutor> workerExecutor,
      Provider<Scheduler> mainExecutor,
      Provider<EventBus> clock,
      Provider<TopupNotifier> statusCalculatorProvider,
      Provider<EntryStore> accountRepositoryProvider,
      Provider<PageStore> receiptRepositoryProvider,
      Provider<DateRangeRepository> purchaseRepositoryProvider) {
    this.workerExecutor = workerExecutor;
    this.mainExecutor = mainExecutor;
    this.clock = clock;
    this.statusCalculatorProvider = statusCalculatorProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  /**
   * Static factory taking the providers in constructor order and returning the injector typed as a
   * MembersInjector.
   */
  public static MembersInjector<PurchaseFetcher> create(
      Provider<TaskExecutor> workerExecutor,
      Provider<Scheduler> mainExecutor,
      Provider<EventBus> clock,
      Provider<TopupNotifier> statusCalculatorProvider,
      Provider<EntryStore> accountRepositoryProvider,
      Provider<PageStore> receiptRepositoryProvider,
      Provider<DateRangeRepository> purchaseRepositoryProvider) {
    return new PurchaseFetcherInjector(
        workerExecutor,
        mainExecutor,
        clock,
        statusCalculatorProvider,
        accountRepositoryProvider,
        receiptRepositoryProvider,
        purchaseRepositoryProvider);
  }

  @Override
  public void injectMembers(PurchaseFetcher instance) {
    // The base-class values are set first, then the four PurchaseFetcher fields.
    BaseTaskMembersInjector.injectExecutor(instance, this.workerExecutor.get());
    BaseTaskMembersInjector.injectScheduler(instance, this.mainExecutor.get());
    BaseTaskMembersInjector.injectClient(instance, this.clock.get());
    injectStatusCalculator(instance, this.statusCalculatorProvider.get());
    injectAccountRepository(instance, this.accountRepositoryProvider.get());
    injectReceiptRepository(instance, this.receiptRepositoryProvider.get());
    injectPurchaseRepository(instance, this.purchaseRepositoryProvider.get());
  }

  /**
   * The static setters fill a single field without an injector instance, for example when only one
   * collaborator needs replacing.
   */
  public static void injectStatusCalculator(
      PurchaseFetcher instance, TopupNotifier statusCalculator) {
    instance.statusCalculator = statusCalculator;
  }

  public static void injectAccountRepository(
      PurchaseFetcher instance, EntryStore accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectReceiptRepository(
      PurchaseFetcher instance, PageStore receiptRepository) {
    instance.receiptRepository = receiptRepository;
  }

  public static void injectPurchaseRepository(
      PurchaseFetcher instance, DateRangeRepository purchaseRepository) {
    instance.purchaseRepository = purchaseRepository;
  }
}
