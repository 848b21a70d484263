/*
 * Holds the setup of one payment request: endpoint URL and name, user and password properties, a
 * keyed set of properties, validations, accepted card types, payment methods and labels.
 * Properties are kept twice: in a map keyed by "group:id" (or the bare id when there is no group)
 * for lookup, and in a list that keeps their order. addProperty keeps the two in step.
 * getFirstValidation inserts a registered validation when the list is empty. The endpoint name
 * serves as both labels that Labeled requires.
 */
package com.melravia.ledger.model;

import static com.melravia.model.PaymentMethod.CardType.AMEX;
import static com.melravia.model.PaymentMethod.CardType.DINERS;
import static com.melravia.model.PaymentMethod.CardType.MASTERCARD;
import static com.melravia.model.PaymentMethod.CardType.STORED_DEFAULT;
import static com.melravia.model.PaymentMethod.CardType.VISA;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.melravia.model.Labeled;
import com.melravia.model.PaymentMethod.CardType;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentRequest implements Labeled {
    /**
     * Keyed by the composite id built in addProperty; each value here is also present in
     * properties.
     */
    private Map<String, Property> propertyMap = new HashMap<>();
    private List<Property> properties = Lists.newArrayList();
    private List<Validation> validations = Lists.newArrayList();
    private Property userProperty;
    private Property passwordProperty;
    private URL endpoint;
    private String name;
    private String endpointName;
    /**
     * A fixed-size list from Arrays.asList: elements can be replaced but not added or removed, and
     * setCardTypes swaps in a whole new list.
     */
    private List<CardType> cardTypes =
            Arrays.asList(VISA, MASTERCARD, AMEX, DINERS);
    private List<PaymentMethod> paymentMethods = Lists.newArrayList();
    private List<String> labels;

    public PaymentRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    public PaymentRequest withEndpointName(String endpointName) {
        setEndpointName(endpointName);
        return this;
    }

    public URL getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(URL endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Returns this whether or not parsing succeeded, so the outcome shows only through
     * getEndpoint.
     */
    public PaymentRequest setEndpointText(String text) {
        try {
            setEndpoint(new URL(text));
        } catch (MalformedURLException e) {
            // an invalid URL leaves the endpoint unchanged
        }
        return this;
    }

    @Override
    public String getPrimaryLabel() {
        return getEndpointName();
    }

    @Override
    public String getSecondaryLabel() {
        return getEndpointName();
    }

    public List<Validation> getValidations() {
        return validations;
    }

    /**
     * Seeds an empty list with a registered validation so that the get below has an element to
     * return.
     */
    public Validation getFirstValidation() {
        if (validations == null) {
            validations = Lists.newArrayList();
        }
        if (validations.size() == 0) {
            validations.add(Validation.createRegistered());
        }
        return validations.get(0);
    }

    public void setValidations(List<Validation> validations) {
        // Stores a Guava immutable copy, so later changes to the caller's list have no effect
        // here; a null element makes copyOf throw NullPointerException.
        this.validations = ImmutableList.copyOf(validations);
    }

    public PaymentRequest withValidations(Validation... validations) {
        setValidations(Arrays.asList(validations));
        return this;
    }

    public Property getUserProperty() {
        return userProperty;
    }

    public void setUserProperty(Property userProperty) {
        // Assigns "User Name" only when the property has no label; the passed object itself is
        // changed, so the label also shows wherever that object is shared.
        this.userProperty = userProperty;
        if (userProperty != null && userProperty.getLabel() == null) {
            userProperty.setLabel("User Name");
        }
    }

    public PaymentRequest withUserProperty(Property property) {
        setUserProperty(property);
        return this;
    }

    public Property getPasswordProperty() {
        return passwordProperty;
    }

    public void setPasswordProperty(Property passwordProperty) {
        // Defaults the label to "Password" in the same way, changing the passed object.
        this.passwordProperty = passwordProperty;
        if (passwordProperty != null && passwordProperty.getLabel() == null) {
            passwordProperty.setLabel("Password");
        }
    }

    public PaymentRequest withPasswordProperty(Property property) {
        setPasswordProperty(property);
        return this;
    }

    public Property getPropertyById(String id) {
        if (id == null) {
            return null;
        }
        return propertyMap.get(id);
    }

    /**
     * Builds the same key as addProperty; for example, group "card" and id "number" look up
     * "card:number". A property without a group can be found only through getPropertyById with its
     * bare id.
     */
    public Property getPropertyByNames(String group, String id) {
        return getPropertyById(group + ":" + id);
    }

    public List<Property> getProperties() {
        return Collections.unmodifiableList(properties);
    }

    public List<Property> getAllProperties() {
        // A null group matches only properties whose group is null, because Objects.equal treats
        // two nulls as equal.
        return getPropertiesByGroup(null);
    }

    public List<Property> getPropertiesByGroup(final String group) {
        return ImmutableList.copyOf(Iterables.filter(properties, new Predicate<Property>() {
            @Override
            public boolean apply(Property t) {
                return Objects.equal(group, t.getGroup());
            }
        }));
    }

    public void addProperty(Property property) {
        if (property == null) {
            throw new IllegalArgumentException("Property must not be null");
        }
        // Key trace: group "card" with id "cvv" gives "card:cvv"; a null group with id "login"
        // gives "login". With a group, the key is never null, even when the id is, because
        // concatenation writes "null".
        String id1 = property.getGroup();
        String id2;
        if (id1 != null) {
            id2 = id1 + ":" + property.getId();
        } else {
            id2 = property.getId();
        }
        if (id2 == null) {
            throw new IllegalArgumentException("Property ID must not be null");
        }
        // A property with an existing key replaces the old one in the map, drops it from the list
        // and is appended at the end, so both structures hold the same properties but the newcomer
        // loses the old position.
        Property old = propertyMap.put(id2, property);
        if (old != null) {
            properties.remove(old);
        }
        properties.add(property);
    }

    public PaymentRequest withProperty(Property property) {
        addProperty(property);
        return this;
    }

    public PaymentMethod getPaymentMethod(String name) {
        if (name == null) {
            return null;
        }
        // Linear scan: when names repeat, the first match wins.
        for (PaymentMethod pm : paymentMethods) {
            if (name.equals(pm.getName())) {
                return pm;
            }
        }
        return null;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    public PaymentRequest addPaymentMethod(PaymentMethod method) {
        paymentMethods.add(method);
        return this;
    }

    public List<String> getLabels() {
        return labels;
    }

    public PaymentRequest setLabels(List<String> labels) {
        this.labels = labels;
        return this;
    }

    /**
     * True when at least one entry is neither null nor STORED_DEFAULT; for example,
     * [STORED_DEFAULT, null] gives false and [STORED_DEFAULT, VISA] gives true. An empty list
     * gives false.
     */
    public boolean hasCardTypes() {
        for (CardType type : cardTypes) {
            if (type == null) {
                continue;
            }
            if (type == STORED_DEFAULT) {
                continue;
            }
            return true;
        }
        return false;
    }

    public List<CardType> getCardTypes() {
        return cardTypes;
    }

    public PaymentRequest setCardTypes(CardType... types) {
        // Wraps the varargs array; calling it with no arguments yields an empty list, and
        // hasCardTypes then returns false.
        this.cardTypes = Arrays.asList(types);
        return this;
    }
}
