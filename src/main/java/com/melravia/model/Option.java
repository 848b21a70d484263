/*
 * Abstract base giving an option a name and a boxed enabled flag, which may be null as well as
 * true or false.
 */
package com.melravia.model;

public abstract class Option {
    private String name;
    private Boolean enabled;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
