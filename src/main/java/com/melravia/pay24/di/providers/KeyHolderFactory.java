/*
 * Supplies the NamedEntityRepository that SessionModule.provideNamedEntityRepository takes from a
 * DatabaseHelper's getProfileStore(). Every get() pulls the helper from its provider and asks the
 * module again.
 */
package com.melravia.pay24.di.providers;

import com.melravia.dao.DatabaseHelper;
import com.melravia.common.repository.NamedEntityRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KeyHolderFactory implements Factory<NamedEntityRepository> {

    private final SessionModule module;

    /**
     * Not cached: the helper is fetched from the provider inside each provideInstance call.
     */
    private final Provider<DatabaseHelper> sessionProvider;

    @Override
    public NamedEntityRepository get() {
        return provideInstance();
    }

    public KeyHolderFactory(SessionModule module, Provider<DatabaseHelper> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public NamedEntityRepository provideInstance() {
        return provideKeyHolderValue(module, sessionProvider.get());
    }

    public static KeyHolderFactory create(SessionModule module,
            Provider<DatabaseHelper> sessionProvider) {
        return new KeyHolderFactory(module, sessionProvider);
    }

    /**
     * Hands back the module's repository unchanged, or throws NullPointerException with the fixed
     * message if it is null.
     */
    public static NamedEntityRepository provideKeyHolderValue(SessionModule instance,
            DatabaseHelper sessionComponent) {
        return Preconditions.checkNotNull(instance.provideNamedEntityRepository(sessionComponent),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
