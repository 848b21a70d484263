package com.lanberel.pay24.registration;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lanberel.pay24.data.DeviceIdProvider;
import com.lanberel.pay24.data.model.ClientJsonMapper;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.repository.PageStore;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.ledger.model.Limit;
import com.melravia.model.Details;
import com.melravia.payment.profile.UserProfile;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Compares what the registration server was last sent with the client as it is now.
 */
public class RegistrationManager {

    private final Context context;

    private final SettingsRepository settingsStore;

    private final PageStore pendingRegistrationStore;

    public RegistrationManager(Context context, SettingsRepository settingsStore, PageStore pendingRegistrationStore) {
        this.context = context;
        this.settingsStore = settingsStore;
        this.pendingRegistrationStore = pendingRegistrationStore;
    }

    /**
     * The client profile as it is now: device id, time zone, e-mail, language, push token, app
     * version and device.
     */
    public UserProfile getProfile() {
        Details settings = settingsStore.findCurrent();
        UserProfile profile = new UserProfile();
        profile.setFirstName(DeviceIdProvider.getDeviceId(context));
        profile.setLastName(TimeZone.getDefault().getID());
        profile.setEmail(settings.getReference());
        profile.setPhone(Locale.getDefault().getLanguage());
        profile.setMobile(settings.getNote());
        profile.setFax(settings.getExtra());
        profile.setWebsite(context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            profile.setNickname(String.valueOf(info.versionCode));
            profile.setBio(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays unset
        }
        profile.setStreet(Build.MANUFACTURER);
        profile.setTown(Build.DEVICE);
        profile.setRegion(Build.MODEL);
        profile.setCountry("Android");
        profile.setZip(String.valueOf(Build.VERSION.SDK_INT));
        profile.setCompany(Build.VERSION.RELEASE);
        return profile;
    }

    /**
     * True once the server has given the client a token.
     */
    public boolean hasStoredRegistration() {
        return settingsStore.findCurrent().getLabel() != null;
    }

    /**
     * True when the profile last sent to the server differs from the current one.
     */
    public boolean isRegistrationChanged() {
        String current = ClientJsonMapper.toJson(getProfile());
        return !current.equals(settingsStore.findCurrent().getSubtitle());
    }

    /**
     * True when no account registration is waiting to be sent; a failed read counts as waiting.
     */
    public boolean isAccountRegistrationCurrent() {
        try {
            // A sent row stays, with its flags cleared, to keep the key the server gave it.
            for (Limit account : pendingRegistrationStore.findAll3()) {
                if (account.isFirstFlag() || account.isSecondFlag()) {
                    return false;
                }
            }
            return true;
        } catch (WrappedPaymentException e) {
            return false;
        }
    }
}
