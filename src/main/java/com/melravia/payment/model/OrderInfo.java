package com.melravia.payment.model;

import com.melravia.db.mapper.Identifiable;
import com.melravia.model.Labeled;

import java.util.List;

import org.joda.time.DateTime;

/**
 * A biller. The type is the server's biller id. The mappers fill the other fields by position:
 * description is the short name, familyNames the long name, payer and payee the address lines,
 * bank the town, account the post code, reference the e-mail, notes the phone, currency the logo
 * URL, history the allowed payment types and lines the fields a customer link needs.
 */
public class OrderInfo implements Identifiable, Labeled {
    private final String type;
    private Long id;
    private DateTime orderDate;
    private DateTime dueDate;
    private boolean paid;
    private boolean cancelled;
    private String code;
    private String description;
    private String familyNames;
    private String payer;
    private String payee;
    private String bank;
    private String account;
    private String reference;
    private String notes;
    private String currency;
    private List<TypedField> lines;
    private List<ContactInfo> history;

    public OrderInfo(String type) {
        this.type = type;
    }

    @Override
    public Object readId() {
        return getId();
    }

    @Override
    public void writeId(Object id) {
        setId((Long) id);
    }

    /**
     * The short name; the long name is the secondary label.
     */
    @Override
    public String getPrimaryLabel() {
        return description;
    }

    @Override
    public String getSecondaryLabel() {
        return familyNames;
    }

    public String getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public DateTime getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(DateTime orderDate) {
        this.orderDate = orderDate;
    }

    public DateTime getDueDate() {
        return dueDate;
    }

    public void setDueDate(DateTime dueDate) {
        this.dueDate = dueDate;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFamilyNames() {
        return familyNames;
    }

    public void setFamilyNames(String familyNames) {
        this.familyNames = familyNames;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<TypedField> getLines() {
        return lines;
    }

    public void setLines(List<TypedField> lines) {
        this.lines = lines;
    }

    public List<ContactInfo> getHistory() {
        return history;
    }

    public void setHistory(List<ContactInfo> history) {
        this.history = history;
    }
}
