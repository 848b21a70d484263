/*
 * Singleton TaskExecutor with one worker thread, so submitted tasks run one at a time in the order
 * they were queued.
 */
package com.melravia.common.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool executor featuring single worker thread
 */
public class SingleThreadExecutor implements TaskExecutor {

    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    /**
     * Core and maximum are 1 and core threads are not timed out, so the worker is kept and the
     * 10-second keep-alive has no effect.
     */
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 10, keepAliveUnit, workQueue);

    public static SingleThreadExecutor getInstance() {
        return InstanceHolder.instance;
    }

    private SingleThreadExecutor() {
    }

    public void execute(Runnable runnable) {
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }

        this.executor.execute(runnable);
    }

    /**
     * Lazy holder: the JVM builds the instance once, on the first getInstance call, with no
     * explicit locking.
     */
    private static class InstanceHolder {

        private static final SingleThreadExecutor instance = new SingleThreadExecutor();

    }

}
