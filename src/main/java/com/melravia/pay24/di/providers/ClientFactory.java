/*
 * Supplies the RestAdapterFactory that ClientModule.createUpperCamelConfig builds. get() goes
 * through provideInstance() to the static provideClient, where a null from the module becomes a
 * NullPointerException with the fixed message.
 */
package com.melravia.pay24.di.providers;

import com.melravia.app.client.transport.RestAdapterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory<RestAdapterFactory> {

    private final ClientModule module;

    @Override
    public RestAdapterFactory get() {
        return provideInstance();
    }

    public ClientFactory(ClientModule module) {
        this.module = module;
    }

    public RestAdapterFactory provideInstance() {
        return provideClient(module);
    }

    public static ClientFactory create(ClientModule module) {
        return new ClientFactory(module);
    }

    /**
     * Asks the module afresh on each call; any reuse of the built object is up to ClientModule.
     */
    public static RestAdapterFactory provideClient(ClientModule instance) {
        return Preconditions.checkNotNull(instance.createUpperCamelConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
