/*
 * Subscription contract for listeners that receive lists of Statement objects; NewsPoller
 * implements it.
 */
package com.melravia.news;

import com.melravia.payment.statement.Statement;

import java.util.List;

public interface NewsPublisher {
    void subscribe(Listener listener);

    void unsubscribe(Listener listener);

    interface Listener {
        void onNewsReceived(List<Statement> newsList);
    }
}
