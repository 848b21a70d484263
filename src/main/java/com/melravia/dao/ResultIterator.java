package com.melravia.dao;

import com.melravia.common.exception.WrappedPaymentException;

/**
 * Cursor-style iteration over query rows, mapping each row lazily to a result.
 */
public interface ResultIterator<T> {
    /**
     * Close the query iterator.
     */
    void close();

    /**
     * Return the number of results.
     */
    int getCount();

    /**
     * <p>Returns whether the cursor is pointing to the position after the last row.</p>
     */
    boolean isAfterLast();

    /**
     * Maps the current row to a result.
     */
    T nextResult() throws WrappedPaymentException;

    /**
     * <p>Move the cursor to the next row.</p>
     *
     * @return whether the move succeeded.
     *
     * @see #moveToFirst()
     */
    boolean moveToNext();

    /**
     * <p>Move the cursor to the first row.</p>
     *
     * @return whether the move succeeded.
     *
     * @see #moveToPosition(int)
     */
    boolean moveToFirst();

    /**
     * <p>Move the cursor to an absolute position.</p>
     *
     * @param position
     *            the zero-based position to move to.
     * @return whether the requested move fully succeeded.
     *
     * @see #moveToFirst()
     */
    boolean moveToPosition(int position);
}
