/*
 * Holds a text value, a counter, a flag and a generated AES key in the private shared preferences
 * file "u", writing each change synchronously with commit. getBytes creates the key on first use
 * from the injected random source, stores it masked and Base64-encoded, and unmasks it on every
 * read; transform prepends that key's Base64 text to a secret. reset drops only the key, while
 * close drops only the other three values.
 */
package com.melravia.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import com.melravia.common.repository.PreferenceStore;

public class PrefsSecretStore implements PreferenceStore {

	private SharedPreferences prefs;

	/**
	 * Must be set before the first getBytes call that has to create a key; otherwise that call
	 * ends in a RuntimeException.
	 */
	public javax.inject.Provider<SecureRandom> random;

	private int pendingCount = 0;

	public PrefsSecretStore(Context context) {
		super();
		prefs = context.getSharedPreferences("u", Context.MODE_PRIVATE);
	}

	@Override
	public String getText() {
		return prefs.getString("h1", null);
	}

	@Override
	public void setText(String cvc) {
		prefs.edit().putString("h1", cvc).commit();
	}

	@Override
	public int getCount() {
		return prefs.getInt("f", 0);
	}

	@Override
	public void setCount(int dirty) {
		prefs.edit().putInt("f", dirty).commit();
	}

	@Override
	public boolean isFlag() {
		return prefs.getBoolean("o", false);
	}

	@Override
	public void setFlag(boolean cp) {
		prefs.edit().putBoolean("o", cp).commit();
	}

	@Override
	public char[] transform(char[] secret) {
		// Base64.DEFAULT ends the text with a newline, so a 16-byte key gives 24 characters plus
		// one, and the result is 25 chars longer than secret.
		char[] key = Base64.encodeToString(getBytes(), Base64.DEFAULT).toCharArray();

		char[] result = new char[key.length + secret.length];
		System.arraycopy(key, 0, result, 0, key.length);
		System.arraycopy(secret, 0, result, key.length, secret.length);

		return result;
	}

	@Override
	public byte[] getBytes() {
		String generatedKey = prefs.getString("u1", null);

		if (generatedKey == null) {
			try {
				byte[] bytes = generateAesKey((byte[]) null);

				// The key is stored XOR-masked with xorKey
				byte[] by = new byte[bytes.length];
				for (int i = 0; i < bytes.length; i++) {
					by[i] = (byte) (bytes[i] ^ xorKey[(xorKey[i % xorKey.length] + 128) % xorKey.length]);
				}

				generatedKey = Base64.encodeToString(by, Base64.DEFAULT);
				prefs.edit().putString("u1", generatedKey).commit();
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}

		byte[] bytes = Base64.decode(generatedKey, Base64.DEFAULT);

		for (int i = 0; i < bytes.length; i++) {
			byte b = bytes[i];
			// The same mask as on storing, so applying it again restores the generated key bytes.
			bytes[i] = (byte) (b ^ xorKey[(xorKey[i % xorKey.length] + 128) % xorKey.length]);
		}
		return bytes;
	}

	@Override
	public void reset() {
		prefs.edit().remove("u1").commit();
	}

	@Override
	public void close() {
		prefs.edit().remove("h1").remove("o").remove("f").commit();
	}

	// Placeholder mask bytes
	private final static byte[] xorKey = {
			0, 0, 0, 0, 0, 0, 0, 0
	};

	private byte[] generateAesKey(byte[] a) throws Exception {
		SecureRandom sr = getRandom();

		if (a != null) {
			sr.setSeed(a);
		}
		KeyGenerator keyGen = KeyGenerator.getInstance("AES");
		keyGen.init(128, sr);
		SecretKey secretKey = keyGen.generateKey();
		return secretKey.getEncoded();
	}

	private SecureRandom getRandom() throws Exception {
		return random.get();
	}

}
