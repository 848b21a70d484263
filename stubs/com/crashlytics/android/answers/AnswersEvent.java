// Stand-in for Fabric Answers (not served from Maven Central): the common part of the events,
// a name and the attributes put on it, kept for reading.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent {

    public final String name;
    public final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

    AnswersEvent(String name) {
        this.name = name;
    }
}
