/*
 * Builds the settings screen from an XML preference resource and, when the device reports
 * fingerprint hardware, appends an extra entry to the "Security" category that launches a setup
 * activity. The host activity is kept as the callback only between attach and detach, and only
 * when it implements SettingsCallbacks.
 */
package com.melravia.pay24.ui.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.melravia.pay24.R;

public class SettingsFragment extends PreferenceFragment {
	
	public interface SettingsCallbacks {
	}

	private SettingsCallbacks callbacks;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// An activity that does not implement the interface leaves callbacks null, so any use of
		// it must allow for null.
		if (activity instanceof SettingsCallbacks) {
			this.callbacks = (SettingsCallbacks) activity;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.callbacks = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(com.melravia.pay24.R.xml.mainpreferences);

		// The check only asks whether a fingerprint sensor exists. It does not ask whether
		// fingerprints are enrolled. On devices without a sensor, the screen is exactly the XML
		// resource.
		if (androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(getActivity().getApplicationContext()).isHardwareDetected()) {
			PreferenceScreen preferenceScreen = this.getPreferenceScreen();
			// This relies on the preference XML defining a category with the key "Security". The
			// cast requires that entry to be a PreferenceCategory.
			PreferenceCategory category = (PreferenceCategory) preferenceScreen.findPreference("Security");
			Preference preference = new Preference(preferenceScreen.getContext());
			preference.setTitle(getString(R.string.pref_authentication_fingerprint_entry));
			preference.setSummary(getString(R.string.pref_authentication_fingerprint_entry_summary));

			Intent intent = new Intent();
			// The target activity is named by a package string resource plus a fixed class name,
			// so renaming that class breaks the link without a compile error. The extras pass the
			// caller's class name under "from" and a true "showFingerprintSetup" flag.
			intent.setComponent(new ComponentName(getString(R.string.app_package),
					"com.melravia.pay24.ui.settings.SetupActivity_"));
			intent.setAction(android.content.Intent.ACTION_VIEW);
			intent.putExtra("from", "com.melravia.pay24.ui.settings.SettingsActivity_");
			intent.putExtra("showFingerprintSetup", true);

			preference.setIntent(intent);
			category.addPreference(preference);
		}
	}
}
