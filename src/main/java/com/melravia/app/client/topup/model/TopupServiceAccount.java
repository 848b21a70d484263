package com.melravia.app.client.topup.model;

import java.util.Collection;

/**
 * A remote account found under a login, with its balances.
 */
public class TopupServiceAccount {

    private String name;

    private String number;

    private Collection<TopupServiceBalance> balances;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Collection<TopupServiceBalance> getBalances() {
        return balances;
    }

}
