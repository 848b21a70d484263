package com.melravia.common.repository;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.model.ledger.LedgerEntry;
import com.melravia.ledger.model.Quote;

import java.util.Collection;
import java.util.List;

/**
 * In-memory entry store backed by a plain list; none of the methods lock.
 */
public class InMemoryListStore implements EntryStore {
    private List<LedgerEntry> entries = Lists.a();

    @Override
    public Collection findAllSummaries() throws WrappedPaymentException {
        return loadSummaries();
    }

    @Override
    public Collection findAllEntries() throws WrappedPaymentException {
        return getEntries();
    }

    public List<LedgerEntry> getEntries() {
        return entries;
    }

    @Override
    public Collection<LedgerEntry> findByName(final String name) throws WrappedPaymentException {
        return Lists.a(Iterables.b(entries, new Predicate<LedgerEntry>() {
            @Override
            public boolean apply(LedgerEntry entry) {
                // Throws if the entry's type is null.
                return name.equals(entry.getType().getName());
            }
        }));
    }

    @Override
    public LedgerEntry findEntryById(final long id) {
        // Any failure in the lookup, including no match, comes back as null.
        try {
            return Iterables.e(entries, new Predicate<LedgerEntry>() {
                @Override
                public boolean apply(LedgerEntry entry) {
                    return id == entry.getId().longValue();
                }
            });
        } catch (Exception e) {
           return null;
        }
    }

    @Override
    public LedgerEntry save(LedgerEntry entity) {
        // Appends without checking ids, so saving the same id twice leaves two entries.
        entries.add(entity);
        return entity;
    }

    @Override
    public void deleteById(final long id) {
        Iterables.a(entries, new Predicate<LedgerEntry>() {
            @Override
            public boolean apply(LedgerEntry entity) {
                // Compares a boxed id with ==; the long on the right unboxes it to a numeric
                // comparison.
                return entity.getId() == id;
            }
        });
    }

    @Override
    public Quote findSummary(long id) throws WrappedPaymentException {
        return null;
    }

    @Override
    public LedgerEntry merge(LedgerEntry entry) {
        return entry;
    }

    public List<Quote> loadSummaries() throws WrappedPaymentException {
        return null;
    }
}
