/*
 * Supplies a DataCleaner. Each get() fetches a MembersInjector for DataCleanerImpl and passes it
 * to SessionModule.provideHandler, which builds a new DataCleanerImpl, injects its members and
 * returns it.
 */
package com.melravia.pay24.di.providers;

import com.melravia.dao.DataCleaner;
import com.melravia.dao.DataCleanerImpl;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HandlerFactory implements Factory<DataCleaner> {

    private final SessionModule module;

    /**
     * Provides the injector rather than the cleaner itself; the module applies it to a freshly
     * built DataCleanerImpl each time.
     */
    private final Provider<MembersInjector<DataCleanerImpl>> handlerProvider;

    @Override
    public DataCleaner get() {
        return provideInstance();
    }

    public DataCleaner provideInstance() {
        return provideHandler(module, handlerProvider.get());
    }

    public static HandlerFactory create(SessionModule module,
            Provider<MembersInjector<DataCleanerImpl>> handlerProvider) {
        return new HandlerFactory(module, handlerProvider);
    }

    /**
     * The module constructs a new DataCleanerImpl on each call; a null result throws
     * NullPointerException with the fixed message.
     */
    public static DataCleaner provideHandler(SessionModule instance,
            MembersInjector<DataCleanerImpl> handlerMembersInjector) {
        return Preconditions.checkNotNull(instance.provideHandler(handlerMembersInjector),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public HandlerFactory(SessionModule module,
            Provider<MembersInjector<DataCleanerImpl>> handlerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
    }
}
