/*
 * Opens the SQLite database of a profile table whose text columns are encrypted with a key chosen
 * at construction: keystore data when the keystore is in use, otherwise the device key from
 * DeviceIdProvider. The table is created at schema version 3 and seeded with one row carrying the
 * device id held in preferences. getFirstCard reads the first row back and decrypts it into a
 * CardRecord, and updateCardValue overwrites one column in every row. encryptValue and
 * decryptValue pass a null value through unchanged.
 */
package com.lanberel.pay24.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melravia.payment.profile.CardRecord;
import com.melravia.pay24.data.KeyStoreManager;
import com.melravia.pay24.data.DeviceKeyProtectedCryptographer;
import com.lanberel.pay24.data.DeviceIdProvider;

public class CardDatabaseHelper extends SQLiteOpenHelper {
	private KeyStoreManager cardStore;
	private Context appContext;
	private DeviceKeyProtectedCryptographer cryptographer;

	public CardDatabaseHelper(Context context) {
		// Schema version 3; an existing database at a lower version passes through onUpgrade.
		super(context, "", null, 3);
		appContext = context.getApplicationContext();
		cryptographer = new DeviceKeyProtectedCryptographer(context);
		cardStore = new KeyStoreManager(context);
		// The key is set before any query, because every read and write goes through
		// cryptographer.
		if( cardStore.isKeyStoreUsed() ) {
			cryptographer.setKey( cardStore.getData() );
		}
		else {
			cryptographer.setKey( DeviceIdProvider.getDeviceKeyBytes(context) );
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Text columns are nullable and syf defaults to 0, so the seed insert below needs only one
		// value.
		db.execSQL("CREATE TABLE " + "ma" + " ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, " + "di"
				+ " TEXT NULL, " + "em" + " TEXT NULL, " + "ct"
				+ " TEXT NULL, " + "ptt" + " TEXT NULL, " + "ptv"
				+ " TEXT NULL, " + "rg" + " TEXT NULL, " + "syf"
				+ " INTEGER NOT NULL DEFAULT 0 " + ")");

		ContentValues initialData = new ContentValues();
		// Seeds the row with the id preferences hold at creation time; when none is stored,
		// encryptValue passes the null through.
		String value = DeviceIdProvider.getStoredDeviceId(appContext);
		initialData.put("", encryptValue(value));
		db.insert("", "", initialData);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Databases older than version 3 lack syf, while new ones get it from onCreate; the guard
		// keeps the ALTER from adding a duplicate column.
		if (oldVersion < 3) {
			db.execSQL("ALTER TABLE " + "ma" + " ADD COLUMN " + "syf"
					+ " INTEGER NOT NULL DEFAULT 0");
		}
	}

	public CardRecord getFirstCard() {
		// Opening for writing runs onCreate or onUpgrade on first access, so a caller may get the
		// freshly seeded row.
		SQLiteDatabase db = getWritableDatabase();

		Cursor crs = null;
		try {
			// The limit "1" reads at most one row.
			crs = db.query("", null, null, null, null, null, null, "1");
			if (!crs.moveToFirst())
				return null;

			CardRecord card = readCard(crs);
			return card;
		} finally {
			// Close errors are swallowed so they cannot replace the result or an exception from
			// the query.
			try {
				if (crs != null)
					crs.close();
			} catch (Exception e) {
			}
		}

	}

	private CardRecord readCard(Cursor crs) {
		CardRecord result = new CardRecord();

		result.setEmail(decryptValue(getStringOrNull(crs,
				crs.getColumnIndex(""))));
		result.setCountry(decryptValue(getStringOrNull(crs,
				crs.getColumnIndex(""))));
		result.setCode(decryptValue(getStringOrNull(crs,
				crs.getColumnIndex(""))));
		result.setPushTokenType(decryptValue(getStringOrNull(crs,
				crs.getColumnIndex(""))));
		result.setPushTokenValue(decryptValue(getStringOrNull(crs,
				crs.getColumnIndex(""))));
		result.setRegion(decryptValue(getStringOrNull(crs,
				crs.getColumnIndex(""))));
		// The last field is read as a plain int, without decryption.
		result.setSyncFlag(crs.getInt(crs.getColumnIndex("")));

		return result;
	}

	private String getStringOrNull(Cursor cursor, int columnIndex) {
		// Checking isNull first hands an absent value to decryptValue as null, which it passes
		// through.
		if (cursor.isNull(columnIndex))
			return null;
		return cursor.getString(columnIndex);
	}
	
	/**
	 * A null value or a missing cryptographer leaves the value as it is; otherwise the string form
	 * of the encode result is stored.
	 */
	private String encryptValue(String clearValue) {
		return 
			clearValue != null && cryptographer != null 
				? cryptographer.encode(clearValue).toString()
				:  clearValue;
	}
	
	private String decryptValue(String encryptedValue) {
		return 
			encryptedValue != null && cryptographer != null 
				? cryptographer.decode(encryptedValue).toString()
				:  encryptedValue;
	}

	/**
	 * Stores the given value, encrypted, in every row of the table.
	 */
	public void updateCardValue(String value) {
		// Opening here first runs onCreate on a new database, so the seeded row is the one
		// overwritten.
		SQLiteDatabase db = getWritableDatabase();
		ContentValues val = new ContentValues();
		val.put("", encryptValue(value));
		db.update("", val, null, null);
	}
}
