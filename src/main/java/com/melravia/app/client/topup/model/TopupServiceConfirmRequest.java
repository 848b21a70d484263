package com.melravia.app.client.topup.model;

/**
 * Asks the user to confirm a purchase: the id to confirm it with and the total in minor units.
 */
public class TopupServiceConfirmRequest {

    private String id;

    private Long total;

    public String getId() {
        return id;
    }

    public Long getTotal() {
        return total;
    }

}
