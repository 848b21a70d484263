/*
 * Supplies the top-up account presenter to Dagger. It takes a fresh implementation and its members
 * injector from their providers and asks the module to turn them into the presenter interface. A
 * null result from the module is rejected with a NullPointerException carrying the fixed message
 * instead of being handed out.
 */
package com.melravia.pay24.ui.topup.account;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopupAccountPresenterFactory implements Factory {
    private TopupAccountModule module;

    private Provider<TopupAccountPresenterImpl> presenterProvider;

    private Provider<MembersInjector<TopupAccountPresenterImpl>> membersInjectorProvider;

    public TopupAccountPresenterFactory(TopupAccountModule module,
                                        Provider<TopupAccountPresenterImpl> presenterProvider,
                                        Provider<MembersInjector<TopupAccountPresenterImpl>> membersInjectorProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.membersInjectorProvider = membersInjectorProvider;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public TopupAccountPresenter providePresenter() {
        // Each call asks both providers again, so whether it yields new instances depends on how
        // those providers are scoped.
        return providePresenter(module, presenterProvider.get(), membersInjectorProvider.get());
    }

    public static TopupAccountPresenter providePresenter(TopupAccountModule module,
                                                         TopupAccountPresenterImpl presenter,
                                                         MembersInjector<TopupAccountPresenterImpl> membersInjector) {
        return Preconditions.checkNotNull(module.providePresenter(presenter, membersInjector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
