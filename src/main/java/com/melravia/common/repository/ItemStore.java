/*
 * Declares saving and listing ItemGroup objects; InMemoryItemStore's save replaces a same-named
 * group stored under the same version key.
 */
package com.melravia.common.repository;

import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.ledger.model.ItemGroup;

import java.util.Collection;

public interface ItemStore {
    ItemGroup save(ItemGroup entity) throws WrappedPaymentException;

    Collection<ItemGroup> findAll5() throws WrappedPaymentException;
}
