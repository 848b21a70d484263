/*
 * A named validation with an optional value and text, holding lists of properties, tags, markers
 * and named conditions, all created empty by the constructor. hasTag, hasMarkers and getCondition
 * search these lists by name. isSatisfiedBy matches each payment method of a PaymentRequest to the
 * condition that has the same name. createRegistered builds the instance that
 * PaymentRequest.getFirstValidation inserts into an empty list.
 */
package com.melravia.ledger.model;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import java.util.List;

public class Validation {
    public static Validation createRegistered() {
        return new Validation("registered", null);
    }

    public static class Tag {
        private String name;

        public Tag(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class Marker {
        private String name;

        public Marker(String name) {
            this.name = name;
        }
    }

    public static class Condition {
        private String name;
        private String value;
        private boolean enabled;
        private boolean required;

        public Condition(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Condition withValue(String value) {
            setValue(value);
            return this;
        }

        public boolean isRequired() {
            return required;
        }

        /**
         * Unlike the other setters it returns this, so it can be chained like the with-methods.
         */
        public Condition setRequired(boolean required) {
            this.required = required;
            return this;
        }

        public Condition withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    private String name;
    private String value;
    private String text;
    private List<Property> properties;
    private List<Tag> tags;
    private List<Marker> markers;
    private List<Condition> conditions;

    public Validation(String name, String value) {
        this.name = name;
        this.value = value;
        properties = Lists.newArrayList();
        tags = Lists.newArrayList();
        markers = Lists.newArrayList();
        conditions = Lists.newArrayList();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Validation addProperty(Property value) {
        properties.add(value);
        return this;
    }

    /**
     * Compares names with tag.equals, so a null argument throws NullPointerException once at least
     * one tag exists; with no tags it returns false.
     */
    public boolean hasTag(String tag) {
        if (tags == null) {
            return false;
        }

        for (Tag t : tags) {
            if (tag.equals(t.getName())) {
                return true;
            }
        }

        return false;
    }

    public Validation addTag(Tag tag) {
        tags.add(tag);
        return this;
    }

    public Validation addMarker(Marker marker) {
        markers.add(marker);
        return this;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public Validation addCondition(Condition condition) {
        conditions.add(condition);
        return this;
    }

    /**
     * Empty text is reported as null, so callers need only one check.
     */
    public String getText() {
        if (text == null || text.length() == 0) {
            return null;
        }
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Validation withText(String text) {
        setText(text);
        return this;
    }

    /**
     * True only when every non-null key names some marker; null keys are skipped. With markers "a"
     * and "b", hasMarkers("a", "b") is true and hasMarkers("a", "c") is false. A call with no keys
     * returns true because has starts true.
     */
    public boolean hasMarkers(String... keys) {
        if (keys == null) {
            return false;
        }
        if (markers == null) {
            return false;
        }
        boolean has = true;
        for (final String key : keys) {
            if (key != null) {
                Optional<Marker> markerByName =
                        Iterables.tryFind(markers, new Predicate<Marker>() {
                            @Override
                            public boolean apply(Marker input) {
                                return key.equals(input.name);
                            }
                        });
                has = has && markerByName.isPresent();
            }
        }
        return has;
    }

    /**
     * Returns the first condition with an equal name, or null.
     */
    public Condition getCondition(String name) {
        if (name == null) {
            return null;
        }
        if (conditions == null) {
            return null;
        }
        for (Condition condition : conditions) {
            if (name.equals(condition.name)) {
                return condition;
            }
        }
        return null;
    }

    /**
     * Walks the methods in order: a method with no matching condition ends the walk with true, a
     * required condition ends it with false, and any other condition moves on. For example, "card"
     * with a required condition gives false at once. If "card" is not required and "cash" has no
     * condition, the result is true. No methods also gives true.
     */
    public boolean isSatisfiedBy(PaymentRequest request) {
        for (PaymentMethod method : request.getPaymentMethods()) {
            Condition condition = getCondition(method.getName());
            if (condition == null) {
                return true;
            }
            if (condition.isRequired()) {
                return false;
            }
        }
        return true;
    }
}
