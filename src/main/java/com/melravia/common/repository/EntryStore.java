package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.model.ledger.LedgerEntry;
import com.melravia.ledger.model.Quote;

import java.util.Collection;

/**
 * Store for ledger entries and their quote summaries.
 */
public interface EntryStore {
    LedgerEntry save(LedgerEntry entry) throws WrappedPaymentException;

    Quote findSummary(long id) throws WrappedPaymentException;

    Collection<Quote> findAllSummaries() throws WrappedPaymentException;

    Collection<LedgerEntry> findByName(String name) throws WrappedPaymentException;

    /**
     * InMemoryListStore returns null here when no entry matches.
     */
    LedgerEntry findEntryById(long id) throws WrappedPaymentException;

    /**
     * InMemoryListStore returns the entry unchanged.
     */
    LedgerEntry merge(LedgerEntry entry) throws WrappedPaymentException;

    void deleteById(long id) throws WrappedPaymentException;

    Collection<LedgerEntry> findAllEntries() throws WrappedPaymentException;
}
