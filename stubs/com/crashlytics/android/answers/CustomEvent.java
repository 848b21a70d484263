// Stand-in for Fabric Answers' CustomEvent (not served from Maven Central): a named event with the attributes put on it.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent {

    public CustomEvent(String eventName) {
        super(eventName);
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }
}
