/*
 * Supplies the CurrentRepository that SessionModule.provideCurrentRepository takes from a
 * DatabaseHelper, which is the helper's getHistoryStore(). Each get() fetches the helper from its
 * provider and hands it to the module.
 */
package com.melravia.pay24.di.providers;

import com.melravia.dao.DatabaseHelper;
import com.melravia.common.repository.CurrentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CurrentRepositoryFactory implements Factory<CurrentRepository> {

    private final SessionModule module;

    /**
     * Resolved on every provideInstance call; when it is backed by SessionModule.provideSession,
     * it yields that module's single cached helper.
     */
    private final Provider<DatabaseHelper> sessionProvider;

    @Override
    public CurrentRepository get() {
        return provideInstance();
    }

    public CurrentRepositoryFactory(SessionModule module, Provider<DatabaseHelper> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public CurrentRepository provideInstance() {
        return provideCurrentRepositoryValue(module, sessionProvider.get());
    }

    public static CurrentRepositoryFactory create(SessionModule module, Provider<DatabaseHelper> sessionProvider) {
        return new CurrentRepositoryFactory(module, sessionProvider);
    }

    /**
     * A null from the module becomes a NullPointerException with the fixed message.
     */
    public static CurrentRepository provideCurrentRepositoryValue(SessionModule instance,
            DatabaseHelper sessionComponent) {
        return Preconditions.checkNotNull(instance.provideCurrentRepository(sessionComponent),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
