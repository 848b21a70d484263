package com.melravia.pay24.ui.terms;

import com.lanberel.pay24.data.model.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a terms store with the app preferences it keeps the answer in.
 */
public final class TermsDialogFragmentModule implements MembersInjector<TermsStore> {
    private final Provider<AppPreferences> appPreferencesProvider;

    private TermsDialogFragmentModule(Provider<AppPreferences> appPreferencesProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static MembersInjector<TermsStore> create(Provider<AppPreferences> appPreferencesProvider) {
        return new TermsDialogFragmentModule(appPreferencesProvider);
    }

    @Override
    public void injectMembers(TermsStore instance) {
        instance.appPreferences = appPreferencesProvider.get();
    }
}
