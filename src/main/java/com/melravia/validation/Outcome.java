/*
 * Marker for validation results, typed by error code; it declares no methods.
 */
package com.melravia.validation;

public interface Outcome<E>
{
}
