package com.melravia.pay24;

import com.lanberel.pay24.PinManager;

import java.lang.reflect.Field;

/**
 * Shared set-up for tests that run the app's graph.
 */
public final class TestApps {

    private TestApps() {
    }

    /**
     * PinManager keeps one instance per process and takes its cryptographer once; each test runs a
     * new app in the same JVM, so the instance is dropped before the test builds its graph.
     */
    public static void resetPinManager() throws Exception {
        Field instance = PinManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
