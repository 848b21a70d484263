/*
 * Checks a PIN given as characters and reports how many tries remain.
 */
package com.melravia.lock;

public interface PinChecker {

    boolean verify(char[] text, boolean updateAttempts);

    int getRemainingAttempts();
}
