/*
 * Wraps an Android Cursor over an ORMLite query so callers can step through rows and receive each
 * one as a domain object. Cursor movement and counting pass straight through; nextResult maps the
 * row the cursor is on with the query's row mapper, then with the Converter.
 */
package com.melravia.dao;

import android.database.Cursor;

import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.stmt.PreparedQuery;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.db.mapper.Converter;

import java.sql.SQLException;

public class CursorResultIterator<E, D> implements ResultIterator<D> {

    private Cursor cursor;
    private Converter<E,D> mapper;
    private PreparedQuery<E> query;

    public CursorResultIterator(PreparedQuery<E> query, Cursor cursor, Converter<E, D> mapper){
        this.mapper = mapper;
        this.query = query;
        this.cursor = cursor;
    }

    @Override
    public void close() {
        cursor.close();
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public boolean isAfterLast() {
        return cursor.isAfterLast();
    }

    /**
     * Reads the current row without moving, so callers must first position the cursor with
     * moveToFirst, moveToNext or moveToPosition and advance it themselves; SQLException becomes
     * WrappedPaymentException.
     */
    @Override
    public D nextResult() throws WrappedPaymentException {
        try {
            E e = query.mapRow(new AndroidDatabaseResults(cursor, null));
            return mapper.toDomain(e);
        } catch (SQLException e) {
            throw new WrappedPaymentException(e);
        }
    }

    @Override
    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public boolean moveToFirst() {

        return cursor.moveToFirst();
    }

    @Override
    public boolean moveToPosition(int position) {
        return cursor.moveToPosition(position);
    }
}
