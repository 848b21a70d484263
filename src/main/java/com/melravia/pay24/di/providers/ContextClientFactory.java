/*
 * Supplies the TrustStoreConfig that ClientModule.provideKeyStore builds from a Context, fetching
 * the Context from its provider and calling the module on every get().
 */
package com.melravia.pay24.di.providers;

import android.content.Context;
import com.melravia.app.client.transport.TrustStoreConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextClientFactory implements Factory<TrustStoreConfig> {

    private final ClientModule module;

    /**
     * Read once per provideInstance call and never stored, so each request uses whatever Context
     * the provider hands out at that time.
     */
    private final Provider<Context> contextProvider;

    @Override
    public TrustStoreConfig get() {
        return provideInstance();
    }

    public ContextClientFactory(ClientModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public TrustStoreConfig provideInstance() {
        return provideClientConfig(module, contextProvider.get());
    }

    public static ContextClientFactory create(ClientModule module, Provider<Context> contextProvider) {
        return new ContextClientFactory(module, contextProvider);
    }

    /**
     * A null from the module throws NullPointerException with the fixed message instead of being
     * returned.
     */
    public static TrustStoreConfig provideClientConfig(ClientModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideKeyStore(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
