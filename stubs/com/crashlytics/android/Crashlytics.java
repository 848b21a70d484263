// Stand-in for Crashlytics (com.crashlytics.sdk.android), a library that is not served from Maven Central.
// It reports nothing: it keeps the log lines, exceptions and keys it is given in memory, where they can be read.
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Crashlytics {

    public static final List<String> logs = new ArrayList<String>();
    public static final List<Throwable> exceptions = new ArrayList<Throwable>();
    public static final Map<String, String> keys = new LinkedHashMap<String, String>();

    public static synchronized void log(String message) {
        logs.add(message);
    }

    public static synchronized void logException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }
}
