/*
 * Carries a boolean fixed at construction and read back through getEnabled.
 */
package com.melravia.common.event;

/**
 * Enabled flag holder
 */
public class EnabledHolder {

    private boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

}
