// Stand-in for Fabric Answers' LoginEvent (not served from Maven Central): records the method and outcome put on it.
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent {

    public LoginEvent() {
        super("login");
    }

    public LoginEvent putMethod(String method) {
        attributes.put("method", method);
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        attributes.put("success", success);
        return this;
    }
}
