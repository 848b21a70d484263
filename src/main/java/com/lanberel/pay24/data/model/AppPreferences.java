/*
 * Wraps the app's default shared preferences with typed getters and setters for run bookkeeping,
 * the EULA acceptance value, the last known app version and two feature toggles. Every setter
 * commits synchronously, so the value is on disk when it returns. Getters fall back to a default
 * when a key is absent. The config field is filled by AppPreferencesMembersInjector after
 * construction, not by the constructor.
 */
package com.lanberel.pay24.data.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melravia.codec.TextCodec;

public class AppPreferences {
	private Context appContext;
	private SharedPreferences preferences;
	TextCodec config;

	private static AppPreferences instance;

	public AppPreferences(Context context) {
		appContext = context.getApplicationContext();
		// Uses the application context so the preferences object is not tied to a short-lived
		// context.
		preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
	}

	public void setLastRun(long l) {
		preferences.edit().putLong("lastRun", l).commit();
	}

	public int getRunCount() {
		// 0 until a count has been stored.
		return preferences.getInt("runCount", 0);
	}

	public void setRunCount(int c) {
		preferences.edit().putInt("runCount", c).commit();
	}

	public boolean isRefreshEnabled() {
		// Refresh counts as enabled until the key is written.
		return preferences.getBoolean("refresh_enable", true);
	}

	public int getEulaAccepted() {
		return preferences.getInt("eulaAccepted", 0);
	}

	public void setEulaAccepted(int eulaAccepted) {
		preferences.edit().putInt("eulaAccepted", eulaAccepted).commit();
	}

	public int getLastKnownAppVersion() {
		return preferences.getInt("lastKnownApplicationVersion", 0);
	}

	public void setLastKnownAppVersion(int lastKnownAppVersion) {
		preferences.edit()
				.putInt("lastKnownApplicationVersion", lastKnownAppVersion)
				.commit();
	}

	/**
	 * Whether fingerprint entry is enabled
	 */
	public boolean isFingerprintEntryEnabled() {
		// Defaults to true, so entry stays enabled until turned off.
		return preferences.getBoolean("fingerprint_entry_enable", true);
	}

	public void setFingerprintEntryEnabled(boolean entryEnabled) {
		preferences.edit().putBoolean("fingerprint_entry_enable", entryEnabled)
				.commit();
	}
}
