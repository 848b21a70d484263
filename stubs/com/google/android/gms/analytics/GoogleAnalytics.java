// Stand-in for Google Analytics (com.google.android.gms:play-services-analytics-impl), whose classes are not served
// from Maven Central. It sends nothing: one instance per process keeps the trackers it made and the activities it was
// told about, in memory, where they can be read.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public final List<Tracker> trackers = new ArrayList<Tracker>();
    /** Activity class names, each prefixed "start " or "stop ", in the order reported. */
    public final List<String> activityReports = new ArrayList<String>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Makes a tracker for the given tracker configuration (an xml resource id). */
    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker(configResId);
        trackers.add(tracker);
        return tracker;
    }

    public synchronized void reportActivityStart(Activity activity) {
        activityReports.add("start " + activity.getClass().getName());
    }

    public synchronized void reportActivityStop(Activity activity) {
        activityReports.add("stop " + activity.getClass().getName());
    }
}
