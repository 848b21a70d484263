package com.melravia.app.client.topup.model;

/**
 * One extra name and value sent with a purchase, such as a field the provider asks for.
 */
public class TopupServicePurchaseRequestExtra {

    private String name;

    private String value;

    public TopupServicePurchaseRequestExtra(String name, String value) {
        this.name = name;
        this.value = value;
    }

}
