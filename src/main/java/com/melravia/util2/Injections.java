/*
 * Runs the given injector on an instance and returns that same instance, so injection can sit
 * inside an expression.
 */
package com.melravia.util2;

public class Injections {

    public static <T> T injectMembers(dagger.MembersInjector<T> injector, T instance) {
        injector.injectMembers(instance);
        return instance;
    }

}
