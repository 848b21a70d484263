package com.melravia.pay24.util;

import android.content.Context;
import android.content.pm.PackageManager;

import org.slf4j.Logger;

public class VersionHelper {

    /**
     * Returns the installed version name, or null (logged) when the package cannot be found.
     */
    public String getVersionName(Context context, Logger log) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            log.warn("Unable to read the version name", e);
            return null;
        }
    }
}
