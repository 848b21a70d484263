package com.melravia.common.executor;

/**
 * Interface for task executors
 */
public interface TaskExecutor {

    /**
     * Schedules the Runnable task for execution
     *
     * @param runnable task to run
     */
    public void execute(Runnable runnable);

}
