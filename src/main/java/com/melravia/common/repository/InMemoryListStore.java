/*
 * Keeps Account2 entries in an in-memory list in insertion order and answers EntryStore lookups by
 * scanning it with Guava predicates. save appends without looking for an existing id, so one id
 * can appear more than once. In that case findById returns the first match and deleteById removes
 * every match.
 */
package com.melravia.common.repository;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Quote;

import java.util.Collection;
import java.util.List;

public class InMemoryListStore implements EntryStore {
    /**
     * getEntries and findAll hand out this list itself, so changes callers make to it change the
     * store.
     */
    private List<Account2> entries = Lists.newArrayList();

    @Override
    public Collection findAllSummaries() throws WrappedPaymentException {
        return loadSummaries();
    }

    @Override
    public Collection findAll() throws WrappedPaymentException {
        return getEntries();
    }

    public List<Account2> getEntries() {
        return entries;
    }

    @Override
    public Collection<Account2> findByName(final String name) throws WrappedPaymentException {
        // Matches are copied into a new list that does not follow later changes; a null name, or
        // an entry whose getPaymentRequest() is null, throws NullPointerException.
        return Lists.newArrayList(Iterables.filter(entries, new Predicate<Account2>() {
            @Override
            public boolean apply(Account2 entry) {
                return name.equals(entry.getPaymentRequest().getName());
            }
        }));
    }

    @Override
    public Account2 findById(final long id) {
        try {
            // Iterables.find throws NoSuchElementException when nothing matches, and the catch
            // turns that into null. An exception from the predicate, such as one caused by a null
            // id, also ends in null.
            return Iterables.find(entries, new Predicate<Account2>() {
                @Override
                public boolean apply(Account2 entry) {
                    return id == entry.getId().longValue();
                }
            });
        } catch (Exception e) {
           return null;
        }
    }

    @Override
    public Account2 save(Account2 entity) {
        // Saving an entity twice adds it twice.
        entries.add(entity);
        return entity;
    }

    @Override
    public void deleteById(final long id) {
        // removeIf drops every entry with this id, not just the first one, and an unknown id
        // leaves the list unchanged.
        Iterables.removeIf(entries, new Predicate<Account2>() {
            @Override
            public boolean apply(Account2 entity) {
                // getId() is unboxed for the comparison, so an entry with a null id throws
                // NullPointerException.
                return entity.getId() == id;
            }
        });
    }

    @Override
    public Quote findSummary(long id) throws WrappedPaymentException {
        return null;
    }

    @Override
    public Account2 merge(Account2 entry) {
        return entry;
    }

    public List<Quote> loadSummaries() throws WrappedPaymentException {
        return null;
    }
}
