/*
 * Fetches a list of Statement objects; PollTask treats a null result as an empty list.
 */
package com.melravia.news;

import com.melravia.common.exception.PaymentException;
import com.melravia.payment.statement.Statement;

import java.util.List;

public interface NewsFetcher {
    List<Statement> fetch() throws PaymentException;
}
