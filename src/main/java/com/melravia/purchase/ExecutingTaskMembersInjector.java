/*
 * Dagger members injector for ExecutingTask: the three inherited fields are set through
 * BaseTaskMembersInjector's static methods, then callbackExecutor from its own provider.
 */
package com.melravia.purchase;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExecutingTaskMembersInjector
        implements MembersInjector<ExecutingTask> {
    private Provider<TaskExecutor> executorProvider;
    private Provider<Scheduler> schedulerProvider;
    private Provider<de.greenrobot.event.EventBus> clientProvider;
    /**
     * A separate provider from executorProvider even though both give a TaskExecutor, so the two
     * fields can receive different executors.
     */
    private Provider<TaskExecutor> callbackExecutorProvider;

  public ExecutingTaskMembersInjector(Provider<TaskExecutor> executorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<de.greenrobot.event.EventBus> clientProvider,
      Provider<TaskExecutor> callbackExecutorProvider) {
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.callbackExecutorProvider = callbackExecutorProvider;
  }

  @Override public void injectMembers(ExecutingTask instance) {
    // Inherited fields go first through the base injector's static methods, keeping the assignment
    // of BaseTask fields in one place.
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    injectCallbackExecutor(instance, callbackExecutorProvider.get());
  }

  /**
   * Public and static so callers can set the field directly.
   */
  public static void injectCallbackExecutor(ExecutingTask instance, TaskExecutor callbackExecutor) {
    instance.callbackExecutor = callbackExecutor;
  }
}
