/*
 * Base record for a payment, holding ids, reference strings, dates, outcome fields and amounts,
 * with a nested state enum and a small fraction type. Most members are plain accessors.
 * getEffectiveDate and getEffectiveAmount choose between overlapping fields: endDate wins over
 * startDate, and the explicit Money amount wins over a Money held in the generic value. readId and
 * writeId expose paymentId to the Identifiable contract.
 */
package com.melravia.model;

import com.melravia.db.mapper.Identifiable;
import com.melravia.ledger.model.Account2;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.money.Money;

public abstract class Payment implements Identifiable {

    /**
     * Outcome of a payment; a null state field counts as not succeeded in isSucceeded().
     */
    public enum PaymentState {
        SUCCEEDED, FAILED, PENDING, CANCELLED
    }

    private Long paymentId;
    private String reference;
    private Integer attempts;
    private DateTime startDate;
    private DateTime endDate;
    private Long receiptId;
    private String merchantRef;
    private String errorMessage;
    private String errorCode;
    /**
     * Raw Value of any subtype; getEffectiveAmount reads it only when it is a MoneyValue.
     */
    private Value value;
    /**
     * Takes precedence over value when both carry an amount.
     */
    private Money amount;
    private Long fee;
    private String note;
    private PaymentState state;
    private String authCode;
    private Duration timestamp;
    private PaymentMethod.CardType cardType;
    private String redirectUrl;
    private Account2 detail;
    private Fraction progress;
    /**
     * These primitive flags start as false, while the boxed fields above start as null.
     */
    private boolean recurring;
    private boolean refundable;

    @Override
    public Object readId() {
        return getPaymentId();
    }

    @Override
    public void writeId(Object id) {
        // Accepts only a Long or null; any other id type fails the cast with ClassCastException.
        setPaymentId((Long) id);
    }

    public Long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Long paymentId) {
        this.paymentId = paymentId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setAttempts(Integer attempts) {
        this.attempts = attempts;
    }

    public Integer getAttempts() {
        return attempts;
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

    public Long getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(Long receiptId) {
        this.receiptId = receiptId;
    }

    public String getMerchantRef() {
        return merchantRef;
    }

    public void setMerchantRef(String merchantRef) {
        this.merchantRef = merchantRef;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public Long getFee() {
        return fee;
    }

    public void setFee(Long fee) {
        this.fee = fee;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public PaymentState getState() {
        return this.state;
    }

    public void setState(PaymentState state) {
        this.state = state;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public Duration getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(Duration timestamp) {
        this.timestamp = timestamp;
    }

    public PaymentMethod.CardType getCardType() {
        return cardType;
    }

    public void setCardType(PaymentMethod.CardType paymentType) {
        this.cardType = paymentType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public Account2 getDetail() {
        return this.detail;
    }

    public void setDetail(Account2 detail) {
        this.detail = detail;
    }

    public void setProgress(Fraction progress) {
        this.progress = progress;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public boolean isSucceeded() {
        // Enum constants can be compared with ==; a null state simply gives false.
        return this.state == PaymentState.SUCCEEDED;
    }

    public DateTime getEffectiveDate() {
        // A payment with an end date reports that date; otherwise it falls back to the start date,
        // which may itself be null.
        if (endDate != null)
            return endDate;
        return startDate;
    }

    public Money getEffectiveAmount() {
        // Example: with amount null and value a MoneyValue holding AUD 5.00, this returns AUD
        // 5.00. With value a DateValue or null, it returns null.
        if (amount != null)
            return amount;
        if (value instanceof MoneyValue)
            return ((MoneyValue) value).getValue();
        return null;
    }

    /**
     * Holds two boxed integers and does no arithmetic. toString joins them with a slash, so 3 and
     * 4 print as 3/4, and a null part prints as null.
     */
    public static class Fraction {
        public Integer numerator;
        public Integer denominator;

        public Fraction(Integer numerator, Integer denominator) {
            this.numerator = numerator;
            this.denominator = denominator;
        }

        @Override
        public String toString() {
            return numerator + "/" + denominator;
        }
    }
}
