package com.melravia.db.mapper;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Collections;

/**
 * Common options for entity converters.
 * @param <Entity> entity
 * @param <Domain> domain
 */
public abstract class BaseMapper<Entity, Domain> implements Converter<Entity, Domain> {
    @Override
    public Collection<Domain> toDomains(final Collection<Entity> rows) {
        // Null or empty input yields an immutable empty list rather than null.
        if (rows == null || rows.isEmpty()) {
            return Collections.emptyList();
        }
        else {
            Collection<Domain> result = Lists.newArrayList();
            for (final Entity entity : rows) {
                result.add(toDomain(entity));
            }
            return result;
        }
    }
}
