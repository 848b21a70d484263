/*
 * Describes one payment method: a name and code, a handler class, ordered Binding steps, optional
 * choices, an optional limit and key-based text settings held in its own TopupMessages instance.
 * Steps are only appended through addStep and exposed through a read-only view. findActiveStep
 * scans them in insertion order for the first one whose default value is set. Options stay null
 * until the first addOption call.
 */
package com.melravia.ledger.model;

import com.google.common.collect.Lists;
import com.melravia.model.TopupMessageKey;
import com.melravia.model.TopupMessages;
import java.util.Collections;
import java.util.List;

public class PaymentMethod {
    private String name;
    private String code;
    private Class<? extends ItemGroup> handlerClass;
    private List<Binding> steps = Lists.newArrayList();
    /**
     * The view is built once over the same list, so it shows every later addStep while rejecting
     * changes made through it.
     */
    private List<Binding> stepsView = Collections.unmodifiableList(steps);
    /**
     * Null until addOption runs, so getOptions returns null rather than an empty list for a method
     * without choices.
     */
    private List<Choice> options;
    /**
     * Boxed so that "no limit" can be told apart from zero; it stays null until setLimit or
     * withLimit is called.
     */
    private Long limit;
    private TopupMessages settings = new TopupMessages();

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

    public Class<? extends ItemGroup> getHandlerClass() {
        return handlerClass;
    }

    public void setHandlerClass(Class<? extends ItemGroup> handlerClass) {
        this.handlerClass = handlerClass;
    }

    public PaymentMethod withHandlerClass(Class<? extends ItemGroup> handlerClass) {
        setHandlerClass(handlerClass);
        return this;
    }

    public List<Binding> getSteps() {
        return stepsView;
    }

    public PaymentMethod addStep(Binding step) {
        steps.add(step);
        return this;
    }

    public List<Choice> getOptions() {
        return options;
    }

    /**
     * Creates the list lazily on the first call; choices keep insertion order, and adding the same
     * Choice twice stores it twice.
     */
    public PaymentMethod addOption(Choice choice) {
        if (options == null) {
            options = Lists.newArrayList();
        }
        options.add(choice);
        return this;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public PaymentMethod withCode(String code) {
        setCode(code);
        return this;
    }

    /**
     * Returns the first step whose default value is set, in insertion order, or null when no step has
     * one.
     */
    public Binding findActiveStep() {
        for (Binding step : steps) {
            if (step.getDefaultValue() != null) {
                return step;
            }
        }
        return null;
    }

    public Long getLimit() {
        return limit;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public PaymentMethod withLimit(Long limit) {
        setLimit(limit);
        return this;
    }

    public String getSetting(TopupMessageKey key, String defaultValue) {
        return settings.getMessage(key, defaultValue);
    }

    /**
     * Writes into the TopupMessages instance owned by this method, so settings are never shared
     * between PaymentMethod objects.
     */
    public void setSetting(TopupMessageKey key, String value) {
        settings.putMessage(key, value);
    }

    public PaymentMethod withSetting(TopupMessageKey key, String value) {
        setSetting(key, value);
        return this;
    }
}
