/*
 * Carries OrderInfo items; getItems returns the exact reference the constructor received, so
 * holder and creator share one collection object.
 */
package com.melravia.common.event;

import com.melravia.payment.model.OrderInfo;

import java.util.Collection;

/**
 * Order info collection holder
 */
public class ItemList {

    private Collection<OrderInfo> items;

    public ItemList(Collection<OrderInfo> items) {
        this.items = items;
    }

    public Collection<OrderInfo> getItems() {
        return items;
    }

}
