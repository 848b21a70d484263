/*
 * Describes one input field: an id and group, which PaymentRequest combines into its lookup key,
 * label, display name, hint and format texts, optional options, a required flag that starts true,
 * and a list of Range rules. The length and flag getters fold all rules together, taking the
 * smallest min, the largest max and the OR of the modes. With no rules they fall back to 0, 100
 * and 3, the same values a new Range starts with.
 */
package com.melravia.ledger.model;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;

public class Property {
    private String id;
    private String group;
    private String label;
    private List<Range> rules = new ArrayList<Range>();
    private String format;
    private String displayName;
    private String hint;
    private List<String> options;
    private boolean required = true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Property withId(String id) {
        setId(id);
        return this;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Property withGroup(String group) {
        setGroup(group);
        return this;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Property withLabel(String label) {
        setLabel(label);
        return this;
    }

    public List<Range> getRules() {
        // Returns an immutable copy, so rules can be added only through addRule or withRule.
        return ImmutableList.copyOf(rules);
    }

    public void addRule(Range range) {
        rules.add(range);
    }

    public Property withRule(Range range) {
        addRule(range);
        return this;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Property withFormat(String format) {
        setFormat(format);
        return this;
    }

    public String getDisplayName() {
        // Falls back to "User name" for both null and empty; for example, setDisplayName("") still
        // returns "User name".
        return displayName != null && displayName.length() > 0 ? displayName : "User name";
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Property withDisplayName(String displayName) {
        setDisplayName(displayName);
        return this;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public Property withHint(String hint) {
        setHint(hint);
        return this;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public Property withOptions(List<String> options) {
        setOptions(options);
        return this;
    }

    /**
     * Lowest min over all rules; for example, rules with mins 2 and 5 give 2.
     */
    public int getMinLength() {
        if (rules == null || rules.size() == 0) {
            return 0;
        }
        int value = rules.get(0).getMin();
        for (int i = 1; i < rules.size(); i++) {
            value = Math.min(value, rules.get(i).getMin());
        }
        return value;
    }

    /**
     * Highest max over all rules; for example, maxes 10 and 40 give 40, so the widest rule sets
     * the bound.
     */
    public int getMaxLength() {
        if (rules == null || rules.size() == 0) {
            return 100;
        }
        int value = rules.get(0).getMax();
        for (int i = 1; i < rules.size(); i++) {
            value = Math.max(value, rules.get(i).getMax());
        }
        return value;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public Property withRequired(boolean required) {
        setRequired(required);
        return this;
    }

    /**
     * Bitwise OR of every rule's mode; for example, modes 1 and 2 give 3. An empty rule list also
     * gives 3, the same as a single default Range.
     */
    public int getFlags() {
        if (rules == null || rules.size() == 0) {
            return 3;
        }
        int value = rules.get(0).getMode();
        for (int i = 1; i < rules.size(); i++) {
            value |= rules.get(i).getMode();
        }
        return value;
    }
}
