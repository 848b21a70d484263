/*
 * Holds a boxed progress value and a status string, both null until set.
 */
package com.melravia.app.client.topup.model;

public class TopupServiceProgress {

    private Integer permille;

    private String status;

    public Integer getPermille() {
        return permille;
    }

    public void setPermille(Integer permille) {
        this.permille = permille;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
