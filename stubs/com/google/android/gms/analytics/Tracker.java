// Stand-in for Google Analytics' Tracker (not served from Maven Central): keeps the hits it is sent, each with the
// app version set on the tracker, in memory, where they can be read.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    public final int configResId;
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private String appVersion;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        if (appVersion != null) {
            hit.put("&av", appVersion);
        }
        hits.add(hit);
    }
}
