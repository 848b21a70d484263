/*
 * Upgrades the schema from version i to i2, both passed through from DatabaseHelper.onUpgrade.
 */
package com.melravia.dao;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.melravia.common.exception.WrappedPaymentException;

public interface DatabaseMigrator {
    void migrate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i2) throws WrappedPaymentException;
}
