/*
 * Supplies the RestAdapterFactory that ClientModule.createIdentityConfig builds. get() goes
 * through provideInstance() to the static provideAltClient, and a null result becomes a
 * NullPointerException carrying the fixed message.
 */
package com.melravia.pay24.di.providers;

import com.melravia.app.client.transport.RestAdapterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AltClientFactory implements Factory<RestAdapterFactory> {

    private final ClientModule module;

    @Override
    public RestAdapterFactory get() {
        return provideInstance();
    }

    public AltClientFactory(ClientModule module) {
        this.module = module;
    }

    public RestAdapterFactory provideInstance() {
        return provideAltClient(module);
    }

    public static AltClientFactory create(ClientModule module) {
        return new AltClientFactory(module);
    }

    /**
     * Nothing is cached here, so each call returns whatever the module builds at that moment.
     */
    public static RestAdapterFactory provideAltClient(ClientModule instance) {
        return Preconditions.checkNotNull(instance.createIdentityConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
