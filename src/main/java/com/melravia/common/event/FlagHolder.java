/*
 * Stores one boolean given to the constructor and returns it from getEnabled.
 */
package com.melravia.common.event;

/**
 * Flag holder
 */
public class FlagHolder {

    private boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

}
