// Stand-in for Fabric Answers' SignUpEvent (not served from Maven Central): records the method and outcome put on it.
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent {

    public SignUpEvent() {
        super("signUp");
    }

    public SignUpEvent putMethod(String method) {
        attributes.put("method", method);
        return this;
    }

    public SignUpEvent putSuccess(boolean success) {
        attributes.put("success", success);
        return this;
    }
}
