package com.melravia.payment.model;

import com.melravia.model.Option;

import java.util.ArrayList;
import java.util.List;

import org.joda.money.Money;
import org.joda.time.DateTime;

/**
 * The result of paying (or ignoring) an invoice: receipt, outcome, amount paid and the server's
 * response messages.
 */
public class Basket extends Option {
    private String receipt;
    private String title;
    private Boolean success;
    private Money total;
    private DateTime dueDate;
    private String note;
    private final List<BasketItem> items = new ArrayList<BasketItem>();

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null when the server gave no outcome.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Money getTotal() {
        return total;
    }

    public void setTotal(Money total) {
        this.total = total;
    }

    public DateTime getDueDate() {
        return dueDate;
    }

    public void setDueDate(DateTime dueDate) {
        this.dueDate = dueDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Never null; empty until a response message is added.
     */
    public List<BasketItem> getItems() {
        return items;
    }

    public void addItem(Integer code, String field, String message) {
        items.add(new BasketItem(code, field, message));
    }
}
