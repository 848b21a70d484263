package com.melravia.dao;

import com.melravia.common.exception.WrappedPaymentException;

/**
 * Wipes all locally stored app data.
 */
public interface DataCleaner {
    /**
     * First delete the database.
     * Then: delete cache database
     * Last: clear preferences
     */
    void clearAllData() throws WrappedPaymentException;

    void clearCacheDatabase();
}
