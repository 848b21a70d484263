/*
 * Supplies the GroupedRepository that SessionModule.provideGroupedRepository obtains from a
 * DatabaseHelper's getSettingsStore(). The helper comes from its provider on every get(), and
 * nothing is cached here.
 */
package com.melravia.pay24.di.providers;

import com.melravia.dao.DatabaseHelper;
import com.melravia.common.repository.GroupedRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupedRepositoryFactory implements Factory<GroupedRepository> {

    private final SessionModule module;

    /**
     * Resolved anew per call; repeated get() calls share a store only if the helper and its
     * getSettingsStore() return the same objects.
     */
    private final Provider<DatabaseHelper> sessionProvider;

    @Override
    public GroupedRepository get() {
        return provideInstance();
    }

    public GroupedRepositoryFactory(SessionModule module, Provider<DatabaseHelper> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public GroupedRepository provideInstance() {
        return provideGroupedRepositoryValue(module, sessionProvider.get());
    }

    public static GroupedRepositoryFactory create(SessionModule module, Provider<DatabaseHelper> sessionProvider) {
        return new GroupedRepositoryFactory(module, sessionProvider);
    }

    /**
     * A null store from the module throws NullPointerException with the fixed message.
     */
    public static GroupedRepository provideGroupedRepositoryValue(SessionModule instance,
            DatabaseHelper component) {
        return Preconditions.checkNotNull(instance.provideGroupedRepository(component),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
