package com.melravia.pay24.ui.terms;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a terms dialog helper with its store and the context its dialog texts come from.
 */
public final class TermsDialogPresenterModule implements MembersInjector<TermsDialogHelper> {
    private final Provider<TermsStore> termsStoreProvider;

    private final Provider<Context> contextProvider;

    private TermsDialogPresenterModule(Provider<TermsStore> termsStoreProvider, Provider<Context> contextProvider) {
        this.termsStoreProvider = termsStoreProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<TermsDialogHelper> create(Provider<TermsStore> termsStoreProvider, Provider<Context> contextProvider) {
        return new TermsDialogPresenterModule(termsStoreProvider, contextProvider);
    }

    @Override
    public void injectMembers(TermsDialogHelper instance) {
        instance.termsStore = termsStoreProvider.get();
        instance.context = contextProvider.get();
    }
}
