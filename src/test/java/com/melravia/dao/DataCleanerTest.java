package com.melravia.dao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melravia.codec.PassthroughCodec;
import com.melravia.model.PaymentMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCleanerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void wipeRemovesBothDatabasesAndTheDefaultPreferences() throws Exception {
        DatabaseHelper main = new DatabaseHelper(context);
        main.getWritableDatabase();
        main.close();
        DatabaseHelper2 cards = new DatabaseHelper2(context, new PassthroughCodec());
        cards.insert(new PaymentMethod().withName("Card").withCardType(PaymentMethod.CardType.VISA));
        cards.close();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putBoolean("notifications", true).commit();

        DataCleanerImpl cleaner = new DataCleanerImpl();
        DataCleanerMembersInjector.create(() -> context).injectMembers(cleaner);
        cleaner.clearAllData();

        assertFalse(context.getDatabasePath("tmu.db").exists());
        assertFalse(context.getDatabasePath("cc.db").exists());
        assertTrue(preferences.getAll().isEmpty());
        assertTrue(new DatabaseHelper2(context, new PassthroughCodec()).findAll2().isEmpty());
    }
}
