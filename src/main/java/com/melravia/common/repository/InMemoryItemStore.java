/*
 * Holds ItemGroup objects in memory in a multimap keyed by each group's version. While every write
 * goes through save, at most one group per name is kept under a key. Reads return live multimap
 * views rather than copies.
 */
package com.melravia.common.repository;

import com.google.common.base.Objects;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.ledger.model.ItemGroup;

import java.util.Collection;

public class InMemoryItemStore implements ItemStore {
    /**
     * ArrayListMultimap keeps insertion order per key and allows duplicate values.
     */
    private Multimap<Long, ItemGroup> items = ArrayListMultimap.create();

    @Override
    public Collection<ItemGroup> findAll5() throws WrappedPaymentException {
        return items.values();
    }

    public Collection<ItemGroup> findAllByKey(long key) throws WrappedPaymentException {
        // Guava returns an empty live view for an unknown key, never null.
        return items.get(key);
    }

    @Override
    public ItemGroup save(ItemGroup entity) throws WrappedPaymentException {
        // replace a group with the same name stored under this key
        final Collection<ItemGroup> groups = findAllByKey(entity.getVersion());
        // Only the first equal name is removed; Objects.equal also matches two null names.
        for (ItemGroup group : groups) {
            if (Objects.equal(group.getName(), entity.getName())) {
                items.remove(entity.getVersion(), group);
                break;
            }
        }

        // The entity goes to the end of the key's list, so a replaced group loses its position.
        items.put(entity.getVersion(), entity);
        return entity;
    }
}
