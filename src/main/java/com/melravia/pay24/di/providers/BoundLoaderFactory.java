/*
 * Supplies the ItemRepository from SessionModule.provideSessionStore. Each get() fetches a Context
 * and a TextCodec from their providers, and the module returns its single DatabaseHelper2,
 * building it on the first call only.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;
import com.melravia.codec.TextCodec;
import com.melravia.common.repository.ItemRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoundLoaderFactory implements Factory<ItemRepository> {

    private final SessionModule module;

    private final Provider<Context> contextProvider;

    /**
     * Codec for the DatabaseHelper2; only the value passed on the module's first build is kept.
     */
    private final Provider<TextCodec> storeProvider;

    @Override
    public ItemRepository get() {
        return provideInstance();
    }

    public BoundLoaderFactory(SessionModule module,
                              Provider<Context> contextProvider,
                              Provider<TextCodec> storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }

    public ItemRepository provideInstance() {
        // Both providers are resolved on each call, even when the module already holds a store and
        // ignores them.
        return provideBoundLoader(module, contextProvider.get(), storeProvider.get());
    }

    public static BoundLoaderFactory create(SessionModule module,
                                            Provider<Context> contextProvider,
                                            Provider<TextCodec> storeProvider) {
        return new BoundLoaderFactory(module, contextProvider, storeProvider);
    }

    /**
     * A null store throws NullPointerException with the fixed message.
     */
    public static ItemRepository provideBoundLoader(SessionModule instance,
                                                    Context context,
                                                    TextCodec cryptographer) {
        return Preconditions.checkNotNull(instance.provideSessionStore(context, cryptographer),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
