/*
 * Sends one analytics event through the application's app tracker, setting only the event parts
 * that are non-null so absent ones are left out of the hit.
 */
package com.lanberel.pay24.util;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lanberel.pay24.TrackingApplication;

public class AnalyticsTracker {
    public static void sendEvent(Activity activity, String category, String action, String label, Long value) {
        Tracker t = getTracker(activity);

        HitBuilders.EventBuilder eventBuilder =
                new HitBuilders.EventBuilder();

        if (category != null)
            eventBuilder.setCategory(category);

        if (action != null)
            eventBuilder.setAction(action);

        if (label != null)
            eventBuilder.setLabel(label);

        // The null check comes before longValue so a missing value is not unboxed.
        if (value != null)
            eventBuilder.setValue(value.longValue());

        t.send(eventBuilder.build());
    }

    private static Tracker getTracker(Activity activity) {
        // The cast needs the activity's Application to be a TrackingApplication; any other type
        // throws ClassCastException.
        return ((TrackingApplication) activity.getApplication())
                .getTracker(TrackingApplication.TrackerId.APP_TRACKER);
    }
}
