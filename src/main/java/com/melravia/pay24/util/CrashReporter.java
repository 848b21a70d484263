package com.melravia.pay24.util;

import com.crashlytics.android.Crashlytics;

public class CrashReporter {

    /**
     * Passes a message to Crashlytics.
     */
    public static void log(String message) {
        // Crashlytics attaches logged messages to the next crash report instead of sending them on
        // their own.
        Crashlytics.log(message);
    }
}
