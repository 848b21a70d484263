package com.melravia.payment.model;

import com.melravia.db.mapper.Identifiable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.money.Money;
import org.joda.time.DateTime;

/**
 * An invoice. The mappers fill the fields by position: code is the server's invoice id, label the
 * biller, memo the link id, amount the invoice amount, fee the amount outstanding, tax the
 * discounted amount, createdAt the issue date, updatedAt the due date, paidAt the discounted due
 * date, note the account name, summary the document link and active the suppress-paper flag.
 */
public class PaymentDetails implements Identifiable {
    private Long id;
    private String code;
    private String label;
    private String memo;
    private DateTime startDate;
    private DateTime endDate;
    private String reference;
    private Money amount;
    private Money fee;
    private Money tax;
    private DateTime createdAt;
    private DateTime updatedAt;
    private DateTime paidAt;
    private String note;
    private String summary;
    private Boolean active;
    private List<AdditionalInfo> items;
    private List<Charge> charges;
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    @Override
    public Object readId() {
        return getId();
    }

    @Override
    public void writeId(Object id) {
        setId((Long) id);
    }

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public Money getFee() {
        return fee;
    }

    public void setFee(Money fee) {
        this.fee = fee;
    }

    public Money getTax() {
        return tax;
    }

    public void setTax(Money tax) {
        this.tax = tax;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public DateTime getPaidAt() {
        return paidAt;
    }

    public void setPaidAt(DateTime paidAt) {
        this.paidAt = paidAt;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Null when the flag is unknown.
     */
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public List<AdditionalInfo> getItems() {
        return items;
    }

    public void setItems(List<AdditionalInfo> items) {
        this.items = items;
    }

    public List<Charge> getCharges() {
        return charges;
    }

    public void setCharges(List<Charge> charges) {
        this.charges = charges;
    }

    public void putParam(String name, String value) {
        params.put(name, value);
    }
}
