package com.melravia.ledger.model;

/**
 * An account's registration: the account id, the key the server gave it and two flags, new and
 * changed since the last sync. The id is boxed, so null means no id set.
 */
public class Limit {
    
    private Long id;
    private String key;
    /**
     * Both flags are false when the object is created.
     */
    private boolean firstFlag;
    private boolean secondFlag;
    
    public Limit() {
    }

    /**
     * Returns null when no id has been set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    
    /**
     * Stores the key that identifies the registration on the server.
     * @param key A text string.
     */
    public void setKey(String key) {
        this.key = key;
    }
    
    /**
     * The key that identifies the registration on the server.
     * @return A text string, or null.
     */
    public String getKey() {
        return key;
    }

    /**
     * Whether the registration is new and not yet sent to the server.
     */
    public boolean isFirstFlag() {
        return firstFlag;
    }

    public void setFirstFlag(boolean firstFlag) {
        this.firstFlag = firstFlag;
    }
    
    /**
     * Whether the registration changed since the last sync.
     * @return A toggle switch, default is false.
     */
    public boolean isSecondFlag() {
        return secondFlag;
    }
    
    /**
     * Whether the registration changed since the last sync.
     * @param secondFlag A toggle switch, default is false.
     */
    public void setSecondFlag(boolean secondFlag) {
        this.secondFlag = secondFlag;
    }
}
