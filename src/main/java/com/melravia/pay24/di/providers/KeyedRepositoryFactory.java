/*
 * Supplies the KeyedRepository that SessionModule.provideKeyedRepository reads from a
 * DatabaseHelper's getBalanceStore(); the helper is fetched from its provider on each get().
 */
package com.melravia.pay24.di.providers;

import com.melravia.dao.DatabaseHelper;
import com.melravia.common.repository.KeyedRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KeyedRepositoryFactory implements Factory<KeyedRepository> {

    private final SessionModule module;

    /**
     * Queried inside every provideInstance call, so no helper reference is kept beyond a single
     * get().
     */
    private final Provider<DatabaseHelper> sessionProvider;

    @Override
    public KeyedRepository get() {
        return provideInstance();
    }

    public KeyedRepositoryFactory(SessionModule module, Provider<DatabaseHelper> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public KeyedRepository provideInstance() {
        return provideKeyedRepositoryValue(module, sessionProvider.get());
    }

    public static KeyedRepositoryFactory create(SessionModule module, Provider<DatabaseHelper> sessionProvider) {
        return new KeyedRepositoryFactory(module, sessionProvider);
    }

    /**
     * Returns the module's repository as is, or throws NullPointerException with the fixed message
     * when the module returns null.
     */
    public static KeyedRepository provideKeyedRepositoryValue(SessionModule instance,
            DatabaseHelper sessionComponent) {
        return Preconditions.checkNotNull(instance.provideKeyedRepository(sessionComponent),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
