/*
 * Dagger members injector for BaseTask that takes one value from each Provider and assigns the
 * executor, scheduler and client fields. Subclass injectors reuse its static inject methods to set
 * these inherited fields.
 */
package com.melravia.purchase;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseTaskMembersInjector
        implements MembersInjector<BaseTask> {
    private Provider<TaskExecutor> executorProvider;
    private Provider<Scheduler> schedulerProvider;
    private Provider<de.greenrobot.event.EventBus> clientProvider;

    public BaseTaskMembersInjector(Provider<TaskExecutor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<de.greenrobot.event.EventBus> clientProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.clientProvider = clientProvider;
    }

  @Override public void injectMembers(BaseTask instance) {
    // Every injectMembers call asks each provider again, so whether tasks share instances depends
    // on how the providers are scoped.
    injectExecutor(instance, executorProvider.get());
    injectScheduler(instance, schedulerProvider.get());
    injectClient(instance, clientProvider.get());
  }

  /**
   * Static so subclass injectors such as PinSaveTaskMembersInjector can set the inherited field
   * directly.
   */
  public static void injectExecutor(BaseTask instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  public static void injectScheduler(BaseTask instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectClient(BaseTask instance, de.greenrobot.event.EventBus client) {
    instance.client = client;
  }
}
