/*
 * Dagger members injector for ItemsPresenter. It holds four providers and resolves every one of
 * them again on each injectMembers call. Executor, scheduler and client go through
 * BaseTaskMembersInjector, and the TypeCatalog is written into the package-private dataSource
 * field by setDataSource.
 */
package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.common.repository.TypeCatalog;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItemsPresenterInjector implements MembersInjector<ItemsPresenter> {
  private final Provider<TaskExecutor> executorProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<EventBus> clientProvider;

  private final Provider<TypeCatalog> dataSourceProvider;

  /**
   * The arguments are positional and are stored in the same order that create passes them.
   */
  public ItemsPresenterInjector(Provider<TaskExecutor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<EventBus> clientProvider, Provider<TypeCatalog> dataSourceProvider) {
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static MembersInjector<ItemsPresenter> create(Provider<TaskExecutor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<EventBus> clientProvider, Provider<TypeCatalog> dataSourceProvider) {
    return new ItemsPresenterInjector(executorProvider, schedulerProvider, clientProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(ItemsPresenter instance) {
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    // dataSource must be set before the presenter runs, because run registers its listener on it.
    setDataSource(instance, dataSourceProvider.get());
  }

  /**
   * The direct field write compiles only because both classes are in com.melravia.items; the value
   * is stored as given.
   */
  public static void setDataSource(ItemsPresenter instance, TypeCatalog dataSource) {
    instance.dataSource = dataSource;
  }
}
