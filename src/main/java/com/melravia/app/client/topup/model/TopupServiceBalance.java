package com.melravia.app.client.topup.model;

import java.util.Collection;

/**
 * One balance of a top-up account: its id, its type ("money", "expiry") and either itemised entries
 * or a single total.
 */
public class TopupServiceBalance {

    private String id;

    private String type;

    private Long total;

    private Collection<TopupServiceBalanceItem> items;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Long getTotal() {
        return total;
    }

    public Collection<TopupServiceBalanceItem> getItems() {
        return items;
    }

}
