/*
 * Supplies the String from ClientModule.getTopupUrl. The Context is taken from its provider on
 * each get(), and the module is consulted every time.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextCodeFactory implements Factory<String> {

    private final ClientModule module;

    private final Provider<Context> contextProvider;

    @Override
    public String get() {
        return provideInstance();
    }

    public ContextCodeFactory(ClientModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public String provideInstance() {
        return provideCode(module, contextProvider.get());
    }

    public static ContextCodeFactory create(ClientModule module, Provider<Context> contextProvider) {
        return new ContextCodeFactory(module, contextProvider);
    }

    /**
     * A null URL from the module is turned into a NullPointerException with the fixed message, so
     * callers never receive null.
     */
    public static String provideCode(ClientModule instance, Context context) {
        return Preconditions.checkNotNull(instance.getTopupUrl(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
