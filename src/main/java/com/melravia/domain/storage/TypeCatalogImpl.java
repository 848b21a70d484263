package com.melravia.domain.storage;

import com.melravia.common.repository.TypeCatalog;
import com.melravia.ledger.model.PaymentRequest;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provider catalogue over a fixed set of payment request types, looked up by name. The types are
 * all there from construction, so a listener gets them as soon as it is added.
 */
public class TypeCatalogImpl implements TypeCatalog {

    private final Map<String, PaymentRequest> types = new LinkedHashMap<String, PaymentRequest>();

    public TypeCatalogImpl(PaymentRequest[] types) {
        for (PaymentRequest type : types) {
            this.types.put(type.getName(), type);
        }
    }

    /**
     * Returns null for a name that is not in the catalogue.
     */
    @Override
    public PaymentRequest findByName(String name) {
        return types.get(name);
    }

    @Override
    public void addListener(Listener listener) {
        Collection<PaymentRequest> loaded = Collections.unmodifiableCollection(types.values());
        listener.onTypesLoaded(loaded);
    }
}
