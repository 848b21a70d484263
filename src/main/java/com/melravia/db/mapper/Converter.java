package com.melravia.db.mapper;

import java.util.Collection;

/**
 * Converter between database entities and domain objects.
 * @param <Entity> database table entity type
 * @param <Domain> application domain model
 */
public interface Converter<Entity, Domain> {
    /**
     * Factory method to convert entity to domain object.
     * @param entity database entity
     * @return memory object
     */
    Domain toDomain(Entity entity);

    /**
     * Factory method to convert domain object to entity.
     * @param context memory object
     * @return database entity
     */
    Entity toEntity(Domain context);

    /**
     * Converts entities to domain objects.
     * @param source database entities
     * @return memory objects, empty when source is null or empty
     */
    Collection<Domain> toDomains(Collection<Entity> source);
}
