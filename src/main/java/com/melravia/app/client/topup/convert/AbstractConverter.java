/*
 * Base for converters that turns a collection of service objects into domain objects, one convert
 * call per element.
 */
package com.melravia.app.client.topup.convert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public abstract class AbstractConverter<Entity, Domain> implements Converter<Entity, Domain> {

    public Collection<Domain> convertAll(Collection<Entity> items) {
        // Null or empty input returns the immutable empty list, so callers must not add to it;
        // otherwise input order is kept, nulls included.
        if (items == null || items.isEmpty())
            return Collections.emptyList();
        Collection<Domain> result = new ArrayList<Domain>();
        for (Entity item : items)
            result.add(convert(item));
        return result;
    }

}
