package com.melravia.pay24.ui.terms;

import com.melravia.pay24.ui.common.CommonModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Provides a new, injected terms store on each get.
 */
public final class CommonTermsStoreModule implements Provider<TermsStore> {
    private final Provider<MembersInjector<TermsStore>> injectorProvider;

    private CommonTermsStoreModule(Provider<MembersInjector<TermsStore>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    public static Provider<TermsStore> create(CommonModule module, Provider<MembersInjector<TermsStore>> injectorProvider) {
        return new CommonTermsStoreModule(injectorProvider);
    }

    @Override
    public TermsStore get() {
        TermsStore store = new TermsStore();
        injectorProvider.get().injectMembers(store);
        return store;
    }
}
