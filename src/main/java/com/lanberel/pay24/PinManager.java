/*
 * Keeps a PIN hash and a persistent failed-attempt count in a private preferences file, read once
 * when the single instance is built. verify checks a candidate PIN against the stored hash through
 * PinHasher. On success it stamps the session's last-run time and hands the PIN, prefixed with a
 * device key, to the ByteSink; clearKey and reset undo that. setSession must run before any
 * successful verify, because session is dereferenced there.
 */
package com.lanberel.pay24;

import android.content.Context;
import android.content.SharedPreferences;

import com.melravia.codec.ByteSink;
import com.melravia.codec.TextCodec;
import com.melravia.lock.PinChecker;
import com.lanberel.pay24.data.DeviceIdProvider;
import com.melravia.codec.PinHasher;
import com.lanberel.pay24.data.model.AppPreferences;

public class PinManager implements PinChecker {

	private static final int WIPE_ATTEMPT_COUNT = 3;
	
	private static final String PREF_FILE = "u";
	private static final String PREF_PIN = "h1";
	private static final String PREF_PIN_ENABLED = "o";  
	private static final String PREF_FAILED_ATTEMPTS = "f";
	
	private int counter = 0;

	private static PinManager instance;
	
	private SharedPreferences prefs;
	private Context context;
	private String pinHash;
	private boolean pinEnabled;
	private char[] pin = null;
	private int failedAttempts;
	
	private ByteSink cryptographer;
	private AppPreferences session;
	
	/**
	 * The Context given on the first call is kept for the life of the instance, and later
	 * arguments are ignored.
	 */
	public static PinManager getInstance(Context context) {
		if (instance == null) {
			instance = new PinManager(context);			
		}
		return instance;
	}
		
	private PinManager(Context context) {
		this.context = context;
		loadPreferences();
	}
	
	@Override	
	protected void finalize() throws Throwable {
		try {
			clearKey();
		} finally {
			super.finalize();
		}
	}
	
    public void loadPreferences() {
        prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
		pinHash = prefs.getString(PREF_PIN, null);
		pinEnabled = prefs.getBoolean(PREF_PIN_ENABLED, false);
		failedAttempts = prefs.getInt(PREF_FAILED_ATTEMPTS, 0);
    }
    
    public boolean hasPin() {
    	return pinHash != null;
    }
	
	/**
	 * Accepts only one codec, and it must also be a ByteSink, because cachePin and clearKey write
	 * key material into it.
	 */
	public void setCryptographer(TextCodec codec) {
		if (cryptographer != null) {
			throw new IllegalStateException("Cannot set pinProtectedCryptographer more than once");
		}				
		if (!(codec instanceof ByteSink)) {
			throw new IllegalArgumentException("The cryptographer must be an instance from PinProtectedCryptographer");
		}				
		this.cryptographer = (ByteSink)codec;
	}

	@Override
	public boolean verify(char[] pin, boolean checkCounter) {
		String storedHash = pinHash;
		if (storedHash != null && PinHasher.matches(pin, storedHash)) {
			if (checkCounter) {
				failedAttempts = 0;
				prefs.edit().putInt(PREF_FAILED_ATTEMPTS, failedAttempts).commit();
			}
			session.setLastRun(System.currentTimeMillis());
			cachePin(pin);
			return true;
		}
		if (checkCounter) {
			prefs.edit().putInt(PREF_FAILED_ATTEMPTS, ++failedAttempts).commit();
		}
		return false;
	}
	
	@Override
	public int getRemainingAttempts() {
		return WIPE_ATTEMPT_COUNT - failedAttempts;
	}
		
	public void clearKey() {
		if (cryptographer != null) {
			cryptographer.writeBytes(null);	
		}
		pin = null;
	}
	
	public void reset() {
		clearKey();
		pinHash = null;
		failedAttempts = 0;
		prefs.edit()
			.remove(PREF_PIN)
			.remove(PREF_PIN_ENABLED)
			.remove(PREF_FAILED_ATTEMPTS)
			.commit();
	}
	
	private void cachePin(char[] pin) {
		if (cryptographer != null) {
			cryptographer.writeChars(DeviceIdProvider.prependDeviceKey(context, pin));
		}
		this.pin = pin;		
	}

	public void setSession(AppPreferences session) {
		this.session = session;
	}

}
