/*
 * Supplies a primary and a secondary label string for an object.
 */
package com.melravia.model;

public interface Labeled {
    String getPrimaryLabel();

    String getSecondaryLabel();
}
