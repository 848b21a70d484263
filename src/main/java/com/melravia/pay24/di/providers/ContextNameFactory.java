/*
 * Supplies the String from ClientModule.getRegistrationUrl, fetching the Context from its provider
 * and asking the module again on every get().
 */
package com.melravia.pay24.di.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextNameFactory implements Factory<String> {

    private final ClientModule module;

    private final Provider<Context> contextProvider;

    @Override
    public String get() {
        return provideInstance();
    }

    public ContextNameFactory(ClientModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public String provideInstance() {
        return provideName(module, contextProvider.get());
    }

    public static ContextNameFactory create(ClientModule module, Provider<Context> contextProvider) {
        return new ContextNameFactory(module, contextProvider);
    }

    /**
     * Throws NullPointerException with the fixed message when the module yields null; otherwise
     * the module's value is returned unchanged.
     */
    public static String provideName(ClientModule instance, Context context) {
        return Preconditions.checkNotNull(instance.getRegistrationUrl(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
