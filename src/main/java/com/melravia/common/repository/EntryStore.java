/*
 * Declares a store of Account2 entries with save, merge, delete and lookups by id and by name,
 * plus read access to Quote summaries, one by id or all at once. Every operation may fail with
 * WrappedPaymentException, and InMemoryListStore is one implementation.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Quote;

import java.util.Collection;

public interface EntryStore {
    Account2 save(Account2 entry) throws WrappedPaymentException;

    Quote findSummary(long id) throws WrappedPaymentException;

    Collection<Quote> findAllSummaries() throws WrappedPaymentException;

    Collection<Account2> findByName(String name) throws WrappedPaymentException;

    Account2 findById(long id) throws WrappedPaymentException;

    Account2 merge(Account2 entry) throws WrappedPaymentException;

    void deleteById(long id) throws WrappedPaymentException;

    Collection<Account2> findAll() throws WrappedPaymentException;
}
