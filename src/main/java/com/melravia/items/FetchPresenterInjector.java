/*
 * Dagger members injector for FetchPresenter. It holds five providers and resolves each of them
 * again on every injectMembers call, so provider scoping decides whether instances share objects.
 * The first four values go through the base-task and executing-task injectors, and the
 * TopupNotifier is stored in the package-private executor2 through setExecutor.
 */
package com.melravia.items;

import de.greenrobot.event.EventBus;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.purchase.ExecutingTaskMembersInjector;
import com.melravia.service.TopupNotifier;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FetchPresenterInjector implements MembersInjector<FetchPresenter> {
  private final Provider<TaskExecutor> executorProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<EventBus> clientProvider;

  /**
   * Both TaskExecutor providers share one type, so swapping them in the constructor still
   * compiles; this one feeds callbackExecutor, which fetchItems uses to run doFetch.
   */
  private final Provider<TaskExecutor> callbackExecutorProvider;

  private final Provider<TopupNotifier> topupNotifierProvider;

  public FetchPresenterInjector(Provider<TaskExecutor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<EventBus> clientProvider, Provider<TaskExecutor> callbackExecutorProvider, Provider<TopupNotifier> topupNotifierProvider) {
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.callbackExecutorProvider = callbackExecutorProvider;
    this.topupNotifierProvider = topupNotifierProvider;
  }

  public static MembersInjector<FetchPresenter> create(Provider<TaskExecutor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<EventBus> clientProvider, Provider<TaskExecutor> callbackExecutorProvider, Provider<TopupNotifier> topupNotifierProvider) {
    return new FetchPresenterInjector(executorProvider, schedulerProvider, clientProvider, callbackExecutorProvider, topupNotifierProvider);
  }

  @Override
  public void injectMembers(FetchPresenter instance) {
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    ExecutingTaskMembersInjector.injectCallbackExecutor(instance, callbackExecutorProvider.get());
    // This must happen before fetchItems or onComplete is used, because both paths read executor2.
    setExecutor(instance, topupNotifierProvider.get());
  }

  /**
   * This writes the field directly, which compiles only because both classes are in
   * com.melravia.items; whatever value is passed is stored as given.
   */
  public static void setExecutor(FetchPresenter instance, TopupNotifier executor2) {
    instance.executor2 = executor2;
  }
}
