package com.melravia.ledger.model;

/**
 * Limit settings; the amount is boxed, so null means no amount set.
 */
public class Limit {
    
    private Long amount;
    private String description;
    /**
     * Both flags are false when the object is created.
     */
    private boolean enabled;
    private boolean strict;
    
    public Limit() {
    }

    /**
     * Returns null when no amount has been set.
     */
    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }
    
    /**
     * Stores a string that identifies the limit criteria.
     * @param description A text string.
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * A string that identifies the limit criteria.
     * @return A text string, or null.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Only a flag is stored here; no enforcement happens in this class.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * Determines whether the limit is strict or not.
     * @return A toggle switch, default is false.
     */
    public boolean isStrict() {
        return strict;
    }
    
    /**
     * Determines whether the limit is strict or not.
     * @param strict A toggle switch, default is false.
     */
    public void setStrict(boolean strict) {
        this.strict = strict;
    }
}
