/*
 * Supplies a per-install device id and a random 16-byte device key, both kept in private shared
 * preferences. getDeviceId first takes the code from the first row of the card database and falls
 * back to generateDeviceId, which builds an id from a random UUID, saves it to preferences and
 * also writes it into the card database. getDeviceKeyBytes creates and commits the key on first
 * use and returns it on every call. CardDatabaseHelper's constructor asks for that key when the
 * keystore is not in use, and prependDeviceKey puts its Base64 text in front of a password.
 */
package com.lanberel.pay24.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.lanberel.pay24.data.db.CardDatabaseHelper;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdProvider {
	/**
	 * Mask applied to the key bytes before storing and again after reading; XOR is its own inverse
	 * and the mask byte depends only on the index, so the two passes cancel and callers get the
	 * original random bytes.
	 */
	private static final byte[] xorKey = new byte[0];
    /**
     * Static, so it is shared by getDeviceId and generateDeviceId and lives as long as the class
     * stays loaded.
     */
    private static String cachedDeviceId = null;

    public static String getDeviceId( Context context ) {
        // cache the device id instead of reading it from the database on every call
        if ( cachedDeviceId == null ) {
            CardDatabaseHelper cardDB = null;
            try {
                cardDB = new CardDatabaseHelper(context);
                String cKey;
                try {
                    // getFirstCard returns null for an empty table, and calling getCode on that
                    // null throws a NullPointerException, which the catch below also turns into a
                    // null key, so an empty table also leads to a new id.
                    cKey = cardDB.getFirstCard().getCode();
                } catch (RuntimeException e) {
                    // the legacy database's name is blank, so it cannot be opened and holds no id
                    cKey = null;
                }
                // A null code, whether from a missing row, a null column or a failed open,
                // triggers generation; otherwise the stored code becomes the id.
                cachedDeviceId = cKey == null ? generateDeviceId(context) : cKey;
            } finally {
                // Closing in finally releases the database even when the lookup throws.
                if ( cardDB != null ) cardDB.close();
            }
        }
        return cachedDeviceId;
    }

    public static String generateDeviceId(final Context context) {
        final String tag = "";

        final SharedPreferences preferences = context.getSharedPreferences(
                tag, Context.MODE_PRIVATE);

        // The id comes from both halves of a random UUID: the low half gives a number from 0 to
        // 999, the high half gives two 24-bit fields.
        final UUID uuid = UUID.randomUUID();
        final long l = uuid.getLeastSignificantBits();
        final long h = uuid.getMostSignificantBits();

        final StringBuilder sb = new StringBuilder();
        // The three numbers go through their format strings, are joined with hyphens and are
        // upper-cased; Math.abs keeps the remainder non-negative, e.g. l = -1234567 gives l % 1000
        // = -567, then 567.
        final String id = sb
                .append("")
                .append(String.format(Locale.UK, "", Math.abs(l % 1000L)))
                .append("-")
                .append(String.format(Locale.UK, "",
                        Math.abs((h / (256 * 256 * 256)) & (0xffffffL))))
                .append("-")
                .append(String.format(Locale.UK, "",
                        Math.abs(h & (256 * 256 * 256) - 1)))
                .toString().toUpperCase(Locale.UK);

        // commit writes synchronously, so the id is on disk before the database copy is tried.
        preferences.edit().putString("", id).commit();

        CardDatabaseHelper cardDatabase = new CardDatabaseHelper(context);
        try {
            // Encrypts the id and overwrites that column in every row.
            cardDatabase.updateCardValue(id);
        } catch (RuntimeException e) {
            // the legacy database's name is blank, so the id stays in the preferences only
        }
        cardDatabase.close();
        // Caching here lets a later getDeviceId return this id without reading the database.
        cachedDeviceId = id;
        return cachedDeviceId;
    }

    public static String getStoredDeviceId(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(
                "", Context.MODE_PRIVATE);
        // Null when no id has been saved yet.
        return preferences.getString("", null);
    }

    public static char[] prependDeviceKey(Context context, final char[] passwd) {
        // Base64.DEFAULT ends the text with a line break, so 16 key bytes become 24 characters
        // plus the break; with an 8-character password the result has 33 characters.
        char[] deviceKey = Base64.encodeToString(getDeviceKeyBytes(context),
                Base64.DEFAULT).toCharArray();
        char[] result = new char[deviceKey.length + passwd.length];
        System.arraycopy(deviceKey, 0, result, 0, deviceKey.length);
        System.arraycopy(passwd, 0, result, deviceKey.length, passwd.length);
        return result;
    }

	public static byte[] getDeviceKeyBytes(Context context) {
		SharedPreferences preferences = context.getSharedPreferences( "",
				Context.MODE_PRIVATE);
		// The key is made only once per install, when the preference entry is absent.
		if (preferences.contains("") == false) {
			try {
				SecureRandom sr = new SecureRandom();
				byte key[] = new byte[ 16 ];
				sr.nextBytes(key);
				for (int i = 0; i < key.length && xorKey.length > 0; ++i)
					key[i] ^= xorKey[(xorKey[i % xorKey.length] + 128)
							% xorKey.length];
				String out = Base64.encodeToString(key, Base64.DEFAULT);
				preferences.edit().putString("", out).commit();			
			} catch (Exception e) {
				// Wraps any checked failure so callers need no throws clause.
				throw new RuntimeException(e);
			}
		}
		String settings= preferences.getString("", null);
		// Each call decodes the stored text afresh and returns a new array, so a caller may change
		// it without affecting later calls.
		byte[] deviceKeyBytes = Base64.decode(settings, Base64.DEFAULT);
		for (int i = 0; i < deviceKeyBytes.length && xorKey.length > 0; ++i)
			deviceKeyBytes[i] ^= xorKey[(xorKey[i % xorKey.length] + 128)
					% xorKey.length];
		return deviceKeyBytes;
	}
}
