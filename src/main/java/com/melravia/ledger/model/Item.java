package com.melravia.ledger.model;

import java.util.Arrays;
import java.util.List;

/**
 * The base class of any item.
 */
public class Item {

    /**
     * The list of statuses that contribute to calculate an aggregate of available items.
     */
    public static final List<Status> ALL_STATUSES;
    static {
        // Despite its name, this list contains only AVAILABLE.
        ALL_STATUSES = Arrays.asList(new Status[]{Status.AVAILABLE});
    }

    /**
     * The list of statuses that contribute to calculate an aggregate of pending items.
     */
    public static final List<Status> PENDING_STATUSES;
    static {
        // Both statuses count as pending in the totals.
        PENDING_STATUSES = Arrays.asList(new Status[]{Status.PENDING, Status.UNCONFIRMED});
    }

    private Kind owner;
    private Status status;
    private boolean flag;
    /**
     * Shared numeric field: minutes, minor money units or milliseconds, depending on the subclass.
     */
    private Long minutes;
    private org.joda.time.DateTime instant;
    private String text;

    public void setOwner(Kind owner) {
        this.owner = owner;
    }

    /**
     * The way to interpret the value of this item.
     */
    public enum Kind {

        MONEY, EXPIRY, TIME
    }

    /**
     * The basic statuses of an item.
     */
    public enum Status {

        AVAILABLE, PENDING, UNCONFIRMED
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Long getMinutes() {
        return minutes;
    }

    public void setMinutes(Long minutes) {
        this.minutes = minutes;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setInstant(org.joda.time.DateTime instant) {
        this.instant = instant;
    }

    public org.joda.time.DateTime getInstant() {
        return instant;
    }

    /**
     * Compares the stored instant, if any, with the current moment.
     */
    public boolean isInstantSet() {
        // The answer changes over time because each call compares against a fresh current moment.
        return instant != null && instant.isBefore(org.joda.time.DateTime.now());
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
