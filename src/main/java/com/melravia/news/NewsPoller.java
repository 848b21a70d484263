/*
 * Delivers fetched Statement lists to weakly held listeners and keeps one PollTask thread running
 * while any listener remains. subscribe starts the thread if none is running. The task loops while
 * hasListeners holds and calls clearThread when it exits, which restarts the thread if a listener
 * arrived in the meantime. The listeners list also serves as the lock that guards the thread
 * field.
 */
package com.melravia.news;

import com.melravia.payment.statement.Statement;
import com.melravia.util2.ArrayUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsPoller implements NewsPublisher {
    /**
     * Weak references let a listener be garbage collected without unsubscribing; cleared entries
     * are pruned in notifyListeners and removeListeners.
     */
    private final List<WeakReference<NewsPublisher.Listener>> listeners = new ArrayList<>();

    /**
     * Set by NewsPollerInjector, and needed before the first subscribe because startThread hands
     * it to the new PollTask.
     */
    NewsFetcher fetcher;
    private Thread thread;

    @Override
    public void subscribe(NewsPublisher.Listener listener) {
        synchronized (listeners) {
            listeners.add(new WeakReference<>(listener));
            startThread();
        }
    }

    @Override
    public void unsubscribe(NewsPublisher.Listener listener) {
        // null also matches listeners that have already been garbage collected
        removeListeners(listener, null);

        // The interrupt wakes the task from its sleep, so it rechecks hasListeners and ends
        // promptly.
        if (listeners.isEmpty()) {
            Thread current = thread;
            if (current != null) {
                current.interrupt();
            }
        }
    }

    public boolean hasListeners() {
        synchronized (listeners) {
            return !listeners.isEmpty();
        }
    }

    void clearThread() {
        synchronized (listeners) {
            thread = null;
            if (!listeners.isEmpty()) {
                startThread();
            }
        }
    }

    void notifyListeners(List<Statement> newsList) {
        synchronized (listeners) {
            Iterator<WeakReference<NewsPublisher.Listener>> it = listeners.iterator();
            while (it.hasNext()) {
                NewsPublisher.Listener l = it.next().get();
                if (l == null) {
                    it.remove();
                } else {
                    l.onNewsReceived(newsList);
                }
            }
        }
    }

    private void startThread() {
        if (thread == null) {
            thread = new Thread(new PollTask(this, fetcher));
            thread.start();
        }
    }

    private void removeListeners(NewsPublisher.Listener... listeners) {
        synchronized (this.listeners) {
            Iterator<WeakReference<NewsPublisher.Listener>> it = this.listeners.iterator();
            while (it.hasNext()) {
                NewsPublisher.Listener l = it.next().get();
                if (ArrayUtils.contains(listeners, l)) {
                    it.remove();
                }
            }
        }
    }
}
