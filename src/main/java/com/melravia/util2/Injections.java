package com.melravia.util2;

public class Injections {

    /**
     * Runs the injector on the instance and returns that same instance, so the call can be
     * chained.
     */
    public static <T> T injectMembers(b.a_2<T> injector, T instance) {
        injector.a(instance);
        return instance;
    }

}
