package com.melravia.common.executor;

/**
 * Simple execution manager
 */
public interface Scheduler {

    /**
     * Runs the task; the thread it runs on is left to the implementation.
     */
    public void execute(Runnable runnable);

    /**
     * Used to run tasks with a delay
     *
     * @param runnable task to run
     * @param delay delay before running
     */
    public void schedule(Runnable runnable, long delay);

}
