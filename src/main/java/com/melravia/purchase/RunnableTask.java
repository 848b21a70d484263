/*
 * Marks a Runnable by its type; it adds no methods of its own.
 */
package com.melravia.purchase;

public interface RunnableTask extends Runnable {
}
