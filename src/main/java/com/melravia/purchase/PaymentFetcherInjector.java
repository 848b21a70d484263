/*
 * Populates a PaymentFetcher after construction, under Dagger's MembersInjector contract. The
 * TaskExecutor, Scheduler and EventBus are handed to BaseTaskMembersInjector, and the
 * DateRangeRepository goes into purchaseRepository. Each injectMembers call asks every provider
 * for a value once.
 */
package com.melravia.purchase;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.DateRangeRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentFetcherInjector implements MembersInjector<PaymentFetcher> {
  private final Provider<TaskExecutor> workerExecutor;

  private final Provider<Scheduler> mainExecutor;

  /**
   * Provides the EventBus given to injectClient; the name does not match the type.
   */
  private final Provider<EventBus> clock;

  private final Provider<DateRangeRepository> purchaseRepositoryProvider;

  public PaymentFetcherInjector(
      Provider<TaskExecutor> workerExecutor,
      Provider<Scheduler> mainExecutor,
      Provider<EventBus> clock,
      Provider<DateRangeRepository> purchaseRepositoryProvider) {
    this.workerExecutor = workerExecutor;
    this.mainExecutor = mainExecutor;
    this.clock = clock;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  /**
   * Static factory that takes the providers in constructor order and returns the injector as a
   * MembersInjector.
   */
  public static MembersInjector<PaymentFetcher> create(
      Provider<TaskExecutor> workerExecutor,
      Provider<Scheduler> mainExecutor,
      Provider<EventBus> clock,
      Provider<DateRangeRepository> purchaseRepositoryProvider) {
    return new PaymentFetcherInjector(
        workerExecutor, mainExecutor, clock, purchaseRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentFetcher instance) {
    // The three base-class values are set first, and the repository field last, matching the order
    // used by the other injectors here.
    BaseTaskMembersInjector.injectExecutor(instance, this.workerExecutor.get());
    BaseTaskMembersInjector.injectScheduler(instance, this.mainExecutor.get());
    BaseTaskMembersInjector.injectClient(instance, this.clock.get());
    injectPurchaseRepository(instance, this.purchaseRepositoryProvider.get());
  }

  /**
   * Lets the repository field be set on its own, without building an injector.
   */
  public static void injectPurchaseRepository(
      PaymentFetcher instance, DateRangeRepository purchaseRepository) {
    instance.purchaseRepository = purchaseRepository;
  }
}
