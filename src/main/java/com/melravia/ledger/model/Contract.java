package com.melravia.ledger.model;

import com.melravia.model.Payment;

/**
 * Holds the basic caracteristics of a contract transaction.
 */
public class Contract extends Payment {

    /**
     * Plain transaction fields; none of the setters check for null or copy their argument.
     */
    private String label;
    private Account2 account;
    private  Fraction status;
    private String reference2;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The detail of this payment is stored as the account field, so the getter and setter work on
     * that one reference.
     */
    @Override
    public Account2 getDetail() {
        return account;
    }

    @Override
    public void setDetail(Account2 details) {
        this.account = details;
    }

    /**
     * The progress passed in is kept in the status field, and no getter for it is shown here.
     */
    @Override
    public void setProgress(Fraction progress) {
        this.status = progress;
    }

    public String getReference2() {
        return reference2;
    }

    public void setReference2(String reference2) {
        this.reference2 = reference2;
    }
}
