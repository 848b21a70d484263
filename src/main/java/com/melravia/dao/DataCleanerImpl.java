/*
 * Wipes local app data: the tmu.db database, then the cc.db cache database, then the default
 * shared preferences. The context field must be injected before either method runs.
 */
package com.melravia.dao;

import android.content.Context;
import android.preference.PreferenceManager;

import com.melravia.common.exception.WrappedPaymentException;

public class DataCleanerImpl implements DataCleaner {

    Context context;

    @Override
    public void clearAllData() throws WrappedPaymentException {
        context.deleteDatabase("tmu.db");

        clearCacheDatabase();

        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }

    @Override
    public void clearCacheDatabase() {
        context.deleteDatabase("cc.db");
    }
}
