/*
 * Singleton TaskExecutor over a ThreadPoolExecutor with 3 core threads, a maximum of 5, and an
 * unbounded queue for waiting tasks.
 */
package com.melravia.common.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Uses a variable thread pool that ranges from 3 to 5 threads
 */
public class ElasticExecutor implements TaskExecutor {

    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    /**
     * Threads beyond the 3 core ones are added only when the queue refuses a task; this
     * LinkedBlockingQueue is unbounded, so the pool stays at 3 threads and the 10-second
     * keep-alive for extra threads is never reached.
     */
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(3, 5, 10, keepAliveUnit, workQueue);

    public static ElasticExecutor getInstance() {
        return InstanceHolder.instance;
    }

    private ElasticExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }

        this.executor.execute(runnable);
    }

    /**
     * Loaded on the first getInstance call, so the instance is created lazily and exactly once.
     */
    private static class InstanceHolder {

        private static final ElasticExecutor instance = new ElasticExecutor();

    }

}
