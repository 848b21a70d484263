/*
 * Looks up a PaymentRequest by name and lets Listener objects register to receive the whole
 * collection through onTypesLoaded.
 */
package com.melravia.common.repository;

import com.melravia.ledger.model.PaymentRequest;

import java.util.Collection;

public interface TypeCatalog {
    PaymentRequest findByName(String types);
    void addListener(Listener listener);

    public static interface Listener {
        void onTypesLoaded(Collection<PaymentRequest> types);
    }
}
