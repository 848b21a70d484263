/*
 * Answers the camera question by asking the platform package manager for the camera system
 * feature. The package manager is fetched once from the context when the object is constructed.
 */
package com.melravia.pay24.camera;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageCameraChecker implements CameraChecker {

    private PackageManager packageManager;

    public PackageCameraChecker(Context context) {
        packageManager = context.getPackageManager();
    }

    @Override
    public boolean hasCamera() {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
