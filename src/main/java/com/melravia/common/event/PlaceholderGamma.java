/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.melravia.common.event;

public class PlaceholderGamma {

}
