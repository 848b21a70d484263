/*
 * Supplies a SettingsRepository. Each get() fetches a Context and a MembersInjector for
 * SettingsDbHelper and passes them to SessionModule.provideReader, which builds a new
 * SettingsDbHelper for that Context and injects its members. Nothing is cached, so each call asks
 * the module again.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;
import com.melravia.dao.SettingsDbHelper;
import com.melravia.common.repository.SettingsRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReaderFactory implements Factory<SettingsRepository> {

    private final SessionModule module;

    private final Provider<Context> contextProvider;

    /**
     * Gives the injector that the module applies to the new SettingsDbHelper, not the helper
     * itself.
     */
    private final Provider<MembersInjector<SettingsDbHelper>> readerProvider;

    @Override
    public SettingsRepository get() {
        return provideInstance();
    }

    public ReaderFactory(SessionModule module,
            Provider<Context> contextProvider,
            Provider<MembersInjector<SettingsDbHelper>> readerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.readerProvider = readerProvider;
    }

    public SettingsRepository provideInstance() {
        return provideReaderValue(module, contextProvider.get(), readerProvider.get());
    }

    public static ReaderFactory create(SessionModule module,
            Provider<Context> contextProvider,
            Provider<MembersInjector<SettingsDbHelper>> readerProvider) {
        return new ReaderFactory(module, contextProvider, readerProvider);
    }

    /**
     * The module's result is returned unchanged unless it is null, which throws
     * NullPointerException with the fixed message.
     */
    public static SettingsRepository provideReaderValue(SessionModule instance,
            Context context,
            MembersInjector<SettingsDbHelper> readerMembersInjector) {
        return Preconditions.checkNotNull(instance.provideReader(context, readerMembersInjector),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
