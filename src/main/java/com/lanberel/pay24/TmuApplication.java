/*
 * An Application subclass that installs MultiDex, starts crash reporting tagged with the device
 * id, activates Facebook app events once per install, and enqueues a registration retry on each
 * process start.
 */
package com.lanberel.pay24;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;
import com.melravia.pay24.R;
import com.lanberel.pay24.data.DeviceIdProvider;
import com.lanberel.pay24.registration.RegistrationService;

import io.fabric.sdk.android.Fabric;

public class TmuApplication extends TrackingApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, makes classes from secondary dex files loadable during
        // startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Crash reporting starts before super.onCreate, so failures there are reported too.
        initCrashReporting();
        super.onCreate();
        initFacebookAppEvents();
        RegistrationService.enqueueRetry(this, 0);
        Log.d("Pay24", "Application onCreate");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    protected void initCrashReporting(){
        Fabric.with(this, new Crashlytics());
        try {
            // A failure to read the device id is ignored, and reporting keeps running without that
            // key.
            Crashlytics.setString("deviceId", DeviceIdProvider.getDeviceId(this));
        } catch(Exception e){
        }
    }


    private void initFacebookAppEvents(){
        try {
            // Activate the app with Facebook only once per install
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String appKey = "facebook_app_activated";
            // The flag is set only after activateApp returns, so a throw leaves it false and
            // activation is tried again at the next launch.
            if (!preferences.getBoolean(appKey, false)) {
                AppEventsLogger.activateApp(this, getString(R.string.fb_app_id));
                preferences.edit().putBoolean(appKey, true).apply();
            }
        } catch (Exception e){
        }
    }

}
