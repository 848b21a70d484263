/*
 * Singleton TaskExecutor that runs tasks on at most two pool threads; tasks beyond two wait in an
 * unbounded first-in first-out queue.
 */
package com.melravia.common.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * ThreadPool executor featuring a pair of workers
 */
public class DualThreadExecutor implements TaskExecutor {

    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    /**
     * Core and maximum are both 2 and core threads are not timed out, so the 10-second keep-alive
     * has no effect.
     */
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(2, 2, 10, keepAliveUnit, workQueue);

    public static DualThreadExecutor getInstance() {
        return InstanceHolder.instance;
    }

    private DualThreadExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }

        this.executor.execute(runnable);
    }

    /**
     * Initialized by the JVM on the first getInstance call, giving lazy, thread-safe creation
     * without locks.
     */
    private static class InstanceHolder {

        private static final DualThreadExecutor instance = new DualThreadExecutor();

    }

}
