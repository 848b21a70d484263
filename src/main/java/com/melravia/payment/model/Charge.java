package com.melravia.payment.model;

import org.joda.money.Money;
import org.joda.time.DateTime;

/**
 * One payment made against an invoice. The mappers fill the fields by position: name is the
 * biller receipt, kind the response message, code the additional info, label the IP address,
 * comment the user id, reason the card type, note the card number and taxable the success flag.
 */
public class Charge {
    private Long id;
    private String code;
    private Money amount;
    private String name;
    private String note;
    private String reason;
    private DateTime date;
    private String label;
    private Boolean taxable;
    private String kind;
    private String comment;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The payment's success flag; null when unknown.
     */
    public Boolean isTaxable() {
        return taxable;
    }

    public void setTaxable(Boolean taxable) {
        this.taxable = taxable;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
