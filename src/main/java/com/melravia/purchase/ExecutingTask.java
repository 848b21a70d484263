/*
 * BaseTask subtype adding a second TaskExecutor field, callbackExecutor.
 */
package com.melravia.purchase;

import com.melravia.common.executor.TaskExecutor;

public abstract class ExecutingTask extends BaseTask {

    protected TaskExecutor callbackExecutor;

}
