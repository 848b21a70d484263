/*
 * Populates a SubscriptionFetcher after construction, under Dagger's MembersInjector contract. The
 * TaskExecutor, Scheduler and EventBus are handed to BaseTaskMembersInjector, and the
 * ItemRepository goes into subscriptionRepository. Every provider is asked for a value once per
 * injectMembers call, so sharing depends on how each is bound.
 */
package com.melravia.purchase;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.ItemRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubscriptionFetcherInjector
    implements MembersInjector<SubscriptionFetcher> {
  private final Provider<TaskExecutor> workerExecutor;

  private final Provider<Scheduler> mainExecutor;

  /**
   * Provides the EventBus passed to injectClient, whatever the name implies.
   */
  private final Provider<EventBus> clock;

  private final Provider<ItemRepository> subscriptionRepositoryProvider;

  public SubscriptionFetcherInjector(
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
   * Static factory that takes the providers in constructor order and returns the injector typed as
   * a MembersInjector.
   */
  public static MembersInjector<SubscriptionFetcher> create(
      Provider<TaskExecutor> workerExecutor,
      Provider<Scheduler> mainExecutor,
      Provider<EventBus> clock,
      Provider<ItemRepository> subscriptionRepositoryProvider) {
    return new SubscriptionFetcherInjector(
        workerExecutor, mainExecutor, clock, subscriptionRepositoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionFetcher instance) {
    BaseTaskMembersInjector.injectExecutor(instance, this.workerExecutor.get());
    BaseTaskMembersInjector.injectScheduler(instance, this.mainExecutor.get());
    BaseTaskMembersInjector.injectClient(instance, this.clock.get());
    injectSubscriptionRepository(instance, this.subscriptionRepositoryProvider.get());
  }

  /**
   * Fills the repository field by itself, without needing an injector instance.
   */
  public static void injectSubscriptionRepository(
      SubscriptionFetcher instance, ItemRepository subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }
}
