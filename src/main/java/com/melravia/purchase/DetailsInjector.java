/*
 * Fills the injectable fields of an already constructed StatementTask from five Dagger providers,
 * under the MembersInjector contract. injectMembers first hands a TaskExecutor, a Scheduler and an
 * EventBus to BaseTaskMembersInjector. It then sets the two fields declared on StatementTask
 * through the static helpers, which can also be called on their own. Each provider is asked for
 * one value per injectMembers call, so what an instance receives depends on how that provider is
 * bound.
 */
package com.melravia.purchase;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.DateRangeRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailsInjector implements MembersInjector<StatementTask> {
  /**
   * Goes to BaseTaskMembersInjector.injectExecutor. detailsRepositoryProvider has the same
   * TaskExecutor type but fills executor3, so swapping the two compiles yet wires the wrong
   * values.
   */
  private final Provider<TaskExecutor> configProvider;

  private final Provider<Scheduler> mainExecutor;

  /**
   * Despite its name, this supplies the EventBus passed to injectClient.
   */
  private final Provider<EventBus> clock;

  private final Provider<TaskExecutor> detailsRepositoryProvider;

  private final Provider<DateRangeRepository> purchaseRepositoryProvider;

  public DetailsInjector(
      Provider<TaskExecutor> configProvider,
      Provider<Scheduler> mainExecutor,
      Provider<EventBus> clock,
      Provider<TaskExecutor> detailsRepositoryProvider,
      Provider<DateRangeRepository> purchaseRepositoryProvider) {
    this.configProvider = configProvider;
    this.mainExecutor = mainExecutor;
    this.clock = clock;
    this.detailsRepositoryProvider = detailsRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  public static MembersInjector<StatementTask> create(
      Provider<TaskExecutor> configProvider,
      Provider<Scheduler> mainExecutor,
      Provider<EventBus> clock,
      Provider<TaskExecutor> detailsRepositoryProvider,
      Provider<DateRangeRepository> purchaseRepositoryProvider) {
    return new DetailsInjector(
        configProvider,
        mainExecutor,
        clock,
        detailsRepositoryProvider,
        purchaseRepositoryProvider);
  }

  @Override
  public void injectMembers(StatementTask instance) {
    BaseTaskMembersInjector.injectExecutor(instance, this.configProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, this.mainExecutor.get());
    BaseTaskMembersInjector.injectClient(instance, this.clock.get());
    injectDetailsRepository(instance, this.detailsRepositoryProvider.get());
    injectPurchaseRepository(instance, this.purchaseRepositoryProvider.get());
  }

  public static void injectDetailsRepository(
      StatementTask instance, TaskExecutor detailsRepository) {
    instance.executor3 = detailsRepository;
  }

  public static void injectPurchaseRepository(
      StatementTask instance, DateRangeRepository purchaseRepository) {
    instance.settings = purchaseRepository;
  }
}
