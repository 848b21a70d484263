/*
 * Carries the data of one statement entry: an instant, a currency code, a description, a payment
 * state, a title, expiry and balance values, a reason and a Money amount, each stored as given
 * with no checks or defaults.
 */
package com.melravia.ledger.model;

import com.melravia.model.Payment;
import org.joda.money.Money;

public class Statement {

    private org.joda.time.DateTime instant;
    private String currencyCode;
    private String description;
    /**
     * The kind is typed by Payment's PaymentState, so it takes that enum's values.
     */
    private Payment.PaymentState kind;
    private String title;
    private Long expiryMinutes;
    private String reason;
    /**
     * Boxed, so null means no balance was set, distinct from zero.
     */
    private Long balanceMinutes;
    /**
     * Money holds its own currency unit, kept apart from the currencyCode string.
     */
    private Money amount;

    public org.joda.time.DateTime getInstant() {
        return instant;
    }

    public void setInstant(org.joda.time.DateTime instant) {
        this.instant = instant;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Payment.PaymentState getKind() {
        return kind;
    }

    public void setKind(Payment.PaymentState statementKind) {
        this.kind = statementKind;
    }

    public void setExpiryMinutes(Long expiryMinutes) {
        this.expiryMinutes = expiryMinutes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Long getBalanceMinutes() {
        return balanceMinutes;
    }

    public void setBalanceMinutes(Long balanceMinutes) {
        this.balanceMinutes = balanceMinutes;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }
}
