package com.melravia.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanberel.pay24.data.DeviceIdProvider;
import com.melravia.common.repository.DatabaseTables;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.domain.storage.TypeCatalogImpl;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.model.DateValue;
import com.melravia.model.TextPair;
import com.melravia.pay24.data.DeviceKeyProtectedCryptographer;

import org.joda.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * tmu.db: top-up accounts against the built-in provider catalogue, and the upgrade of an older
 * database.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void topUpAccountReadsBackWithItsCatalogueProvider() throws Exception {
        TypeCatalog catalogue = new TypeCatalogImpl(DatabaseTables.all());
        final List<String> names = new ArrayList<String>();
        catalogue.addListener(new TypeCatalog.Listener() {
            @Override
            public void onTypesLoaded(Collection<PaymentRequest> types) {
                for (PaymentRequest type : types) {
                    names.add(type.getName());
                }
            }
        });
        assertEquals(6, names.size());
        assertTrue(names.contains("Opal"));
        assertNull(catalogue.findByName("Unknown"));

        // the device codec as the app builds it when the key store holds no key
        DeviceKeyProtectedCryptographer codec = new DeviceKeyProtectedCryptographer(context);
        codec.setKey(DeviceIdProvider.getDeviceKeyBytes(context));
        DatabaseHelper helper = new DatabaseHelper(context, catalogue, codec);
        Account2 account = new Account2(catalogue.findByName("Opal"));
        account.setName("Commute");
        account.setCredentials(new TextPair().withPrimary("traveller").withSecondary("s3cret"));
        helper.save(account);

        Account2 read = helper.findById(account.getId());
        assertSame(catalogue.findByName("Opal"), read.getPaymentRequest());
        assertEquals("Commute", read.getName());
        assertEquals("traveller", read.getCredentials().getPrimary().toString());
        assertEquals("s3cret", read.getCredentials().getSecondary().toString());
        assertEquals(1, helper.findAllSummaries().size());
    }

    @Test
    public void passLengthOfAnAccountReadsBackUnchanged() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(context);
        Account2 account = new Account2(new TypeCatalogImpl(DatabaseTables.all()).findByName("Myki"));
        account.getLot("mykiPass").setValue(new DateValue(Duration.standardDays(7)));
        helper.save(account);

        assertEquals(Duration.standardDays(7), helper.findById(account.getId()).getLot("mykiPass").getValue().getValue());
    }

    @Test
    public void upgradeFromVersion42MovesBalanceSettingsAndAddsInvoiceColumns() throws Exception {
        SQLiteOpenHelper version42 = new SQLiteOpenHelper(context, "tmu.db", null, 42) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE `te` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `et` INTEGER, `zo` INTEGER, "
                        + "`ad` INTEGER, `ai` TEXT, `ac` TEXT, `cu` TEXT, `am` INTEGER, `c0` TEXT, `ti` TEXT, "
                        + "`ss` INTEGER NOT NULL, `me` TEXT, `xt` TEXT, `tp` TEXT, `sf` TEXT, `fl` INTEGER NOT NULL, "
                        + "`pi` TEXT, `bi` TEXT, `ob` TEXT, `tk` TEXT)");
                db.execSQL("CREATE TABLE `ba` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ac` INTEGER, `bi` TEXT, "
                        + "`nt` INTEGER, `ta` INTEGER, `fl` INTEGER)");
                ContentValues purchase = new ContentValues();
                purchase.put("ss", 150);
                purchase.put("fl", 0);
                db.insert("te", null, purchase);
                ContentValues balance = new ContentValues();
                balance.put("ac", 7);
                balance.put("bi", "mykiMoney");
                balance.put("nt", 2000);
                db.insert("ba", null, balance);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        version42.getWritableDatabase();
        version42.close();

        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor purchases = db.rawQuery("SELECT `ss`, `invid`, `invpid` FROM `te`", null);
        assertTrue(purchases.moveToFirst());
        assertEquals(1, purchases.getInt(0));
        assertTrue(purchases.isNull(2));
        purchases.close();
        Cursor settings = db.rawQuery("SELECT `ac`, `bi`, `nt` FROM `bs`", null);
        assertTrue(settings.moveToFirst());
        assertEquals(7, settings.getInt(0));
        assertEquals("mykiMoney", settings.getString(1));
        assertEquals(2000, settings.getInt(2));
        settings.close();
        // the provider-card table of version 47 is there
        assertTrue(helper.getSettingsStore().findByGroup(7).isEmpty());
    }
}
