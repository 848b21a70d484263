/*
 * Reports whether the device currently has an active network that is connected. It asks the
 * connectivity service, which is looked up once at construction.
 */
package com.melravia.pay24.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melravia.app.client.transport.Checkable;

public class ConnectivityChecker implements Checkable {

    private ConnectivityManager connectivityManager;

    public ConnectivityChecker(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean isEnabled() {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, a null info, counts as not enabled.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
