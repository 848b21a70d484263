/*
 * Describes a payment card: display name, card type, masked number, holder, expiry month and year,
 * and a token, keyed by a Long id through Identifiable. The fluent with-setters return the same
 * instance, and STORED_CARD is built that way. Expiry is stored as two boxed integers and turned
 * into a DateTime only on demand. The nested CardType enum maps names to constants without regard
 * to case.
 */
package com.melravia.model;

import com.melravia.db.mapper.Identifiable;
import org.joda.time.DateTime;

public class PaymentMethod implements Identifiable {
    private Long paymentId;
    private String name;
    private CardType cardType;
    private String maskedNumber;
    private String holder;
    private Integer expiryMonth;
    private Integer expiryYear;
    private String token;

    /**
     * A single instance shared by every user of this constant; its setters are public, so calling
     * them changes it for all of them.
     */
    public static final PaymentMethod STORED_CARD = new PaymentMethod()
            .withCardType(CardType.STORED_DEFAULT)
            .withName("Stored Payment Card");

    @Override
    public Object readId() {
        return getPaymentId();
    }

    @Override
    public void writeId(Object id) {
        // Accepts only a Long or null; any other id type throws ClassCastException.
        setPaymentId((Long) id);
    }

    public Long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Long paymentId) {
        this.paymentId = paymentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PaymentMethod withName(String name) {
        setName(name);
        return this;
    }

    public PaymentMethod.CardType getCardType() {
        return cardType;
    }

    public void setCardType(PaymentMethod.CardType cardType) {
        this.cardType = cardType;
    }

    public PaymentMethod withCardType(PaymentMethod.CardType cardType) {
        setCardType(cardType);
        return this;
    }

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public void setMaskedNumber(String maskedNumber) {
        this.maskedNumber = maskedNumber;
    }

    public String getHolder() {
        return holder;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    /**
     * Builds a date from the expiry year and month, then adjusts it with plusMonths(1) and minusMillis(1). It returns
     * null when either field is missing or construction throws.
     */
    public DateTime getExpiry() {
        DateTime dateTime = null;
        try {
            // Example: month 2 of a non-leap year starts on the 1st, moves to the 1st of month 3,
            // then steps back one millisecond to 23:59:59.999 on the 28th, in the default time
            // zone. A month of 13 makes the constructor throw, so null comes back.
            if (expiryYear != null && expiryMonth != null)
                dateTime = new DateTime(expiryYear, expiryMonth, 1, 0, 0, 0)
                        .plusMonths(1)
                        .minusMillis(1);
        } catch (Exception e) {
            // ignore and leave null
        }
        return dateTime;
    }

    public Integer getExpiryYear() {
        return expiryYear;
    }

    public Integer getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiry(DateTime dateTime) {
        // Keeps only the year and month; the day and time of the argument are dropped, and
        // getExpiry rebuilds them as the month's last instant. A null argument clears both fields.
        this.expiryYear = dateTime != null ? dateTime.getYear() : null;
        this.expiryMonth = dateTime != null ? dateTime.getMonthOfYear() : null;
    }

    public void setExpiryMonthAndYear(Integer expiryMonth, Integer expiryYear) {
        // Stored without range checks; an out-of-range month shows up only as a null from
        // getExpiry().
        this.expiryYear = expiryYear;
        this.expiryMonth = expiryMonth;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public enum CardType {
        STORED_DEFAULT,
        VISA,
        MASTERCARD,
        AMEX,
        DINERS,
        UNKNOWN;

        public static PaymentMethod.CardType fromName(String name) {
            // A null name gives UNKNOWN, but a name that matches none of the four checks gives
            // null, and that includes the text of STORED_DEFAULT and of UNKNOWN. Callers must
            // therefore handle both results. Matching ignores case, so visa gives VISA.
            if (name == null)
                return UNKNOWN;
            if (VISA.toString().equalsIgnoreCase(name))
                return VISA;
            if (MASTERCARD.toString().equalsIgnoreCase(name))
                return MASTERCARD;
            if (AMEX.toString().equalsIgnoreCase(name))
                return AMEX;
            if (DINERS.toString().equalsIgnoreCase(name))
                return DINERS;
            return null;
        }
    }
}
