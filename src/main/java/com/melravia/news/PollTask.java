/*
 * Runs on the thread NewsPoller starts. While the poller has listeners, it fetches, notifies and
 * sleeps in turn, and it calls clearThread once the loop ends so the poller can start a new thread
 * if needed.
 */
package com.melravia.news;

import com.google.common.collect.ImmutableList;
import com.melravia.common.exception.PaymentException;
import com.melravia.payment.statement.Statement;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PollTask implements Runnable {
    private final NewsPoller publisher;
    private final NewsFetcher fetcher;
    private Logger log = LoggerFactory.getLogger(PollTask.class);

    public PollTask(NewsPoller publisher, NewsFetcher fetcher) {
        this.publisher = publisher;
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        while (publisher.hasListeners()) {
            try {
                log.debug("Requesting news list");
                List<Statement> result = fetcher.fetch();
                // A null fetch result is sent as an empty immutable list, so listeners never
                // receive null.
                publisher.notifyListeners(result != null ? result : ImmutableList.of());
                // 180000 ms is three minutes between polls; an interrupt during the sleep skips
                // straight to the next loop check.
                Thread.sleep(180000L);
            } catch (InterruptedException e) {
                log.info("Thread interrupted, returning to beginning");
            } catch (PaymentException e) {
                log.warn("Error getting news list", e);
            }
        }

        publisher.clearThread();
    }
}
