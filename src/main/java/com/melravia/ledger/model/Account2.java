package com.melravia.ledger.model;

import com.melravia.db.mapper.Identifiable;
import com.melravia.model.TextPair;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Persistable account whose id is a Long and whose attribute map holds one balance per payment
 * method.
 */
public class Account2 implements Identifiable {

    private Long id;
    private PaymentRequest paymentRequest;
    private Validation validation;
    private String name;
    private TextPair credentials;
    private org.joda.time.DateTime instant;
    private String code;
    private Long paymentCardId;
    private String token;
    private Date createdAt;
    private Date updatedAt;
    private Map<String, Lot> attributes;
    private Map<String, String> properties;

    /**
     * Identifiable access goes through the typed id.
     */
    @Override
    public Object readId() {
        return getId();
    }

    @Override
    public void writeId(Object arg) {
        // The cast fails with ClassCastException for any argument that is not a Long.
        setId((Long) arg);
    }

    /**
     * Creates an account for the owner with an empty balance for each of its payment methods.
     * 
     * @param owner A non-null object.
     */
    public Account2(PaymentRequest owner) {
        // Initialize data structures.
        this.attributes = new HashMap<String, Lot>();
        // Both maps are created before setPaymentRequest, so they are never null even if the owner lookup
        // below throws.
        this.properties = new HashMap<String, String>();
        // Record the owner association.
        setPaymentRequest(owner);
        // Create empty balance trackers for all the payment methods of the owner.
        for(PaymentMethod method : owner.getPaymentMethods()) {
            // A later method with the same name overwrites the earlier balance, so only one is
            // kept per name.
            Lot lot = new Lot().withName(method.getName());
            putLot(method.getName(), lot);
        }		
    }

    public Long getId() {
        return id;
    }

    public void setId(Long arg) {
        this.id = arg;
    }

    /**
     * Provides a way of chaining assignments.
     * 
     * @param value An identifier value.
     * @return This object.
     */
    public Account2 withId(Long value) {
        setId(value);
        return this;
    }

    public PaymentRequest getPaymentRequest() {
        return paymentRequest;
    }

    public void setPaymentRequest(PaymentRequest paymentRequest) {
        this.paymentRequest = paymentRequest;
    }

    public String getName() {
        return name;
    }

    public void setName(String arg) {
        this.name = arg;
    }

    /**
     * Provides a way of chaining assignments.
     * 
     * @param value A text label.
     * @return This object.
     */
    public Account2 withName(String value) {
        setName(value);
        return this;
    }

    /**
     * Obtains the login credentials of the account.
     * 
     * @return A pair of identifier-value, or null.
     */
    public TextPair getCredentials() {
        return credentials;
    }

    /**
     * Sets the login credentials of the account.
     * 
     * @param credentials A reference.
     */
    public void setCredentials(TextPair credentials) {
        this.credentials = credentials;
    }

    /**
     * Exposes the inner balances.
     * 
     * @return A map of attribute specifications.
     */
    public Map<String, Lot> getAttributes() {
        // Hands out the result of a library call on the map rather than the field itself.
        return com.google.common.collect.Maps.newHashMap(attributes);
    }

    /**
     * Retrieves an attribute specification.
     * 
     * @param name A non-null label.
     * @return A non-null reference or null.
     */
    public Lot getLot(String name) {
        return attributes.get(name);
    }

    /**
     * Stores an attribute specification.
     * 
     * @param name A non-null label.
     * @param attribute A non-null reference.
     */
    public void putLot(String name, Lot attribute) {
        attributes.put(name, attribute);
    }

    /**
     * Stores an attribute specification and return this object for method chaining.
     * 
     * @param name A non-null label.
     * @param attribute A non-null reference.
     * @return This object.
     */
    public Account2 withAttribute(String name, Lot attribute) {
        putLot(name, attribute);
        return this;
    }

    /**
     * Exposes the inner properties.
     * 
     * @return A map of textual records.
     */
    public Map<String, String> getProperties() {
        // Returns the live map, so changes made by callers change this account.
        return properties;
    }

    /**
     * Retrieves a property by its exact name.
     * 
     * @param name A non-null label.
     * @return A non-null value, or null.
     */
    public String getProperty(String name) {
        return properties.get(name);
    }

    /**
     * Stores a property that does not belong to any category.
     * 
     * @param name A non-null label.
     * @param value A non-null value.
     */
    public void setProperty(String name, String value) {
        // Calling again with the same name replaces the old value.
        properties.put(name, value);
    }

    /**
     * Stores a property that does not belong to any category and return this object for method
     * chaining.
     * 
     * @param name A non-null label.
     * @param value A non-null value.
     */
    public Account2 withProperty(String name, String value) {
        setProperty(name, value);
        return this;
    }

    /**
     * Retrieves a property that must have been set with the same category name.
     * 
     * @param name A non-null label.
     * @param category A category label.
     * @return A non-null value, or null.
     */
    public String getProperty(String name, String category) {
        // The key is built as name, colon, category; for "fee" and "eu" it is "fee:eu". Such
        // entries only exist if stored under that combined key.
        return properties.get(name + ":" + category);
    }

    public Validation getValidation() {
        // Falls back to the payment request's first validation when none is set, which requires a
        // non-null payment request.
        return validation != null ? validation : paymentRequest.getFirstValidation();
    }

    public void setValidation(Validation validation) {
        this.validation = validation;
    }

    public org.joda.time.DateTime getInstant() {
        return instant;
    }

    /**
     * The parameter name does not matter; the value is stored as the account's instant.
     */
    public void setInstant(org.joda.time.DateTime height) {
        this.instant = height;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getPaymentCardId() {
        return paymentCardId;
    }

    public void setPaymentCardId(Long paymentCardId) {
        this.paymentCardId = paymentCardId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCreatedAt(Date arg0) {
        this.createdAt = arg0;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setUpdatedAt(Date arg0) {
        this.updatedAt = arg0;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }
}
