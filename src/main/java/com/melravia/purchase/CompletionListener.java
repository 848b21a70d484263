/*
 * Single-method callback interface that signals completion with no result or error.
 */
package com.melravia.purchase;

public interface CompletionListener {

    public void onComplete();

}
