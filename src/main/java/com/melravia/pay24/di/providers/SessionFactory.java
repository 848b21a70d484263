/*
 * Supplies the DatabaseHelper built by SessionModule.provideSession. Each get() fetches a Context,
 * a MembersInjector for DatabaseHelper and a TextCodec from their providers and passes all three
 * to the module. The module builds and caches the helper on its first call and returns that same
 * object afterwards.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;
import com.melravia.codec.TextCodec;
import com.melravia.dao.DatabaseHelper;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactory implements Factory<DatabaseHelper> {

    private final SessionModule module;

    private final Provider<Context> contextProvider;

    /**
     * Injector that the module applies to the helper only when it first builds it.
     */
    private final Provider<MembersInjector<DatabaseHelper>> handlerProvider;

    /**
     * Codec given to the DatabaseHelper constructor; like the injector, only the value from the
     * first build takes effect.
     */
    private final Provider<TextCodec> storeProvider;

    @Override
    public DatabaseHelper get() {
        return provideInstance();
    }

    public SessionFactory(SessionModule module,
                          Provider<Context> contextProvider,
                          Provider<MembersInjector<DatabaseHelper>> handlerProvider,
                          Provider<TextCodec> storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.handlerProvider = handlerProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * All three providers are resolved on every call even though, once the module holds a helper,
     * their values go unused.
     */
    public DatabaseHelper provideInstance() {
        return provideSessionValue(module, contextProvider.get(), handlerProvider.get(), storeProvider.get());
    }

    public static SessionFactory create(SessionModule module,
                                        Provider<Context> contextProvider,
                                        Provider<MembersInjector<DatabaseHelper>> handlerProvider,
                                        Provider<TextCodec> storeProvider) {
        return new SessionFactory(module, contextProvider, handlerProvider, storeProvider);
    }

    public static DatabaseHelper provideSessionValue(SessionModule instance,
                                                     Context context,
                                                     MembersInjector<DatabaseHelper> handlerMembersInjector,
                                                     TextCodec cryptographer) {
        return Preconditions.checkNotNull(instance.provideSession(context, handlerMembersInjector, cryptographer),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
