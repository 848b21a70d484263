/*
 * Populates a HistoryFetcher after construction, under Dagger's MembersInjector contract. The
 * executor, scheduler and EventBus values are handed to BaseTaskMembersInjector, and the
 * GroupedRepository is stored in historyRepository. Every injectMembers call asks each provider
 * for one value.
 */
package com.melravia.purchase;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.GroupedRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HistoryFetcherInjector implements MembersInjector<HistoryFetcher> {
  private final Provider<TaskExecutor> workerExecutor;

  private final Provider<Scheduler> mainExecutor;

  /**
   * Supplies the EventBus passed to injectClient, whatever the name suggests.
   */
  private final Provider<EventBus> clock;

  private final Provider<GroupedRepository> historyRepositoryProvider;

  public HistoryFetcherInjector(
      Provider<TaskExecutor> workerExecutor,
      Provider<Scheduler> mainExecutor,
      Provider<EventBus> clock,
      Provider<GroupedRepository> historyRepositoryProvider) {
    this.workerExecutor = workerExecutor;
    this.mainExecutor = mainExecutor;
    this.clock = clock;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  /**
   * Static factory that takes the same providers in the same order as the constructor and returns
   * the injector typed as a MembersInjector.
   */
  public static MembersInjector<HistoryFetcher> create(
      Provider<TaskExecutor> workerExecutor,
      Provider<Scheduler> mainExecutor,
      Provider<EventBus> clock,
      Provider<GroupedRepository> historyRepositoryProvider) {
    return new HistoryFetcherInjector(
        workerExecutor, mainExecutor, clock, historyRepositoryProvider);
  }

  @Override
  public void injectMembers(HistoryFetcher instance) {
    BaseTaskMembersInjector.injectExecutor(instance, this.workerExecutor.get());
    BaseTaskMembersInjector.injectScheduler(instance, this.mainExecutor.get());
    BaseTaskMembersInjector.injectClient(instance, this.clock.get());
    injectHistoryRepository(instance, this.historyRepositoryProvider.get());
  }

  /**
   * Sets only the repository field, so code that has already filled the base-class fields can set
   * this one alone.
   */
  public static void injectHistoryRepository(
      HistoryFetcher instance, GroupedRepository historyRepository) {
    instance.historyRepository = historyRepository;
  }
}
