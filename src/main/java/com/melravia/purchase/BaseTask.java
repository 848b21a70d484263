/*
 * Abstract base whose executor, scheduler and EventBus fields BaseTaskMembersInjector fills for
 * subclasses.
 */
package com.melravia.purchase;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;

abstract public class BaseTask {

    protected TaskExecutor executor;

    protected Scheduler scheduler;

    protected de.greenrobot.event.EventBus client;

}
