/*
 * Get and set for a count, a text and a flag, together with getBytes, transform, reset and close.
 */
package com.melravia.common.repository;

public interface PreferenceStore {

    void setCount(int count);

    String getText();

    void setFlag(boolean b);

    char[] transform(char[] pass);

    int getCount();

    boolean isFlag();

    byte[] getBytes();

    void setText(String token);

    void reset();

    void close();
}
