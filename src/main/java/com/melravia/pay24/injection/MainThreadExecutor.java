/*
 * Scheduler that runs tasks on the Android main thread by posting them to a Handler bound to the
 * main looper, with one lazily created shared instance.
 */
package com.melravia.pay24.injection;

import android.os.Handler;
import android.os.Looper;

import com.melravia.common.executor.Scheduler;

public class MainThreadExecutor implements Scheduler {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadExecutor getInstance() {
        return Holder.INSTANCE;
    }

    private MainThreadExecutor() {

    }

    @Override
    public void execute(Runnable r) {
        handler.post(r);
    }

    @Override
    public void schedule(Runnable r, long delayMillis) {
        // The delay counts from the moment of posting, and the task still runs on the main thread.
        handler.postDelayed(r, delayMillis);
    }

    /**
     * The nested holder defers creating the instance and its Handler until getInstance is first
     * called; class initialization makes that happen only once.
     */
    private static class Holder {

        private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    }

}
