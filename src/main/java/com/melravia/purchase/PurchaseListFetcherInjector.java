/*
 * Populates a PurchaseListFetcher after construction, under Dagger's MembersInjector contract. The
 * TaskExecutor, Scheduler and EventBus are handed to BaseTaskMembersInjector first, and the
 * ItemRepository is then stored in subscriptionRepository. Each injectMembers call asks every
 * provider for one value.
 */
package com.melravia.purchase;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.ItemRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PurchaseListFetcherInjector
    implements MembersInjector<PurchaseListFetcher> {
  private final Provider<TaskExecutor> workerExecutor;

  private final Provider<Scheduler> mainExecutor;

  /**
   * Supplies the EventBus given to injectClient, not anything time-related.
   */
  private final Provider<EventBus> clock;

  private final Provider<ItemRepository> subscriptionRepositoryProvider;

  public PurchaseListFetcherInjector(
      Provider<TaskExecutor> workerExecutor,
      Provider<Scheduler> mainExecutor,
      Provider<EventBus> clock,
      Provider<ItemRepository> subscriptionRepositoryProvider) {
    this.workerExecutor = workerExecutor;
    this.mainExecutor = mainExecutor;
    this.clock = clock;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  /**
   * Static factory that accepts the providers in constructor order and returns the injector as a
   * MembersInjector.
   */
  public static MembersInjector<PurchaseListFetcher> create(
      Provider<TaskExecutor> workerExecutor,
      Provider<Scheduler> mainExecutor,
      Provider<EventBus> clock,
      Provider<ItemRepository> subscriptionRepositoryProvider) {
    return new PurchaseListFetcherInjector(
        workerExecutor, mainExecutor, clock, subscriptionRepositoryProvider);
  }

  @Override
  public void injectMembers(PurchaseListFetcher instance) {
    BaseTaskMembersInjector.injectExecutor(instance, this.workerExecutor.get());
    BaseTaskMembersInjector.injectScheduler(instance, this.mainExecutor.get());
    BaseTaskMembersInjector.injectClient(instance, this.clock.get());
    injectSubscriptionRepository(instance, this.subscriptionRepositoryProvider.get());
  }

  /**
   * Sets only the repository field, so it can be used on an instance whose base-class fields are
   * already filled.
   */
  public static void injectSubscriptionRepository(
      PurchaseListFetcher instance, ItemRepository subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }
}
