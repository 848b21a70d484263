/*
 * Copies event rows into Schedule objects and back, field for field. The only conversion is the
 * timestamp, which is stored as epoch milliseconds and exposed as a Joda DateTime.
 */
package com.melravia.db.mapper;

import com.melravia.ledger.model.Schedule;

import org.joda.time.DateTime;

/**
 * Maps event entity.
 */
public class EventMapper extends BaseMapper<EventEntity, Schedule> {
    @Override
    public Schedule toDomain(final EventEntity entity) {
        return convertEntity(entity);
    }

    @Override
    public EventEntity toEntity(final Schedule context) {
        return convertDomain(context);
    }

    /**
     * entity must not be null. A null timestamp stays null rather than becoming the epoch.
     */
    public Schedule convertEntity(final EventEntity entity) {
        Schedule schedule = new Schedule();
        schedule.setAccountId(entity.accountId);
        schedule.setType(entity.type);
        schedule.setDirection(entity.direction);
        schedule.setTimestamp(entity.timestamp != null ? new DateTime(entity.timestamp) : null);
        schedule.setMessage(entity.message);
        return schedule;
    }

    public EventEntity convertDomain(final Schedule context) {
        EventEntity row = new EventEntity();
        row.accountId = context.getAccountId();
        row.type = context.getType();
        row.direction = context.getDirection();
        // getMillis gives epoch milliseconds, the inverse of new DateTime(long) in convertEntity.
        row.timestamp = context.getTimestamp() != null ? context.getTimestamp().getMillis() : null;
        row.message = context.getMessage();
        return row;
    }
}
