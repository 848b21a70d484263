/*
 * Supplies a StringRepository. On each get(), the Context and a MembersInjector for
 * AccountNameProvider are fetched from their providers and given to SessionModule.provideLoader,
 * which builds a new AccountNameProvider for that Context and injects its members. The module is
 * asked afresh on every call.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;
import com.melravia.dao.AccountNameProvider;
import com.melravia.common.repository.StringRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoaderFactory implements Factory<StringRepository> {

    private SessionModule module;

    private Provider<Context> contextProvider;

    /**
     * Yields the injector applied to each freshly built AccountNameProvider, not the provider
     * object itself.
     */
    private Provider<MembersInjector<AccountNameProvider>> loaderProvider;

    public LoaderFactory(SessionModule module,
            Provider<Context> contextProvider,
            Provider<MembersInjector<AccountNameProvider>> loaderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.loaderProvider = loaderProvider;
    }

    public static LoaderFactory create(SessionModule module,
            Provider<Context> contextProvider,
            Provider<MembersInjector<AccountNameProvider>> loaderProvider) {
        return new LoaderFactory(module, contextProvider, loaderProvider);
    }

    @Override
    public StringRepository get() {
        return provideInstance();
    }

    public StringRepository provideInstance() {
        return provideLoaderValue(module, contextProvider.get(), loaderProvider.get());
    }

    /**
     * Arguments are passed straight through to the module; a null result throws
     * NullPointerException with the fixed message.
     */
    public static StringRepository provideLoaderValue(SessionModule instance,
            Context context,
            MembersInjector<AccountNameProvider> loaderMembersInjector) {
        return Preconditions.checkNotNull(instance.provideLoader(context, loaderMembersInjector),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
