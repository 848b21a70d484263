// Stand-in for Fabric Answers (com.crashlytics.sdk.android:answers), a library that is not served from Maven Central.
// It sends nothing: each logged event is kept in memory, in order, where it can be read.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

public class Answers {

    private static final Answers instance = new Answers();

    public final List<AnswersEvent> events = new ArrayList<AnswersEvent>();

    public static Answers getInstance() {
        return instance;
    }

    public synchronized void logPurchase(PurchaseEvent event) {
        events.add(event);
    }

    public synchronized void logSignUp(SignUpEvent event) {
        events.add(event);
    }

    public synchronized void logLogin(LoginEvent event) {
        events.add(event);
    }

    public synchronized void logCustom(CustomEvent event) {
        events.add(event);
    }
}
