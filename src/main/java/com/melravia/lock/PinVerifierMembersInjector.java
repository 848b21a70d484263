/*
 * Fills the store field of a PinVerifier for Dagger members injection. injectMembers asks the
 * provider for a PreferenceStore on every call and assigns it through injectStore. Callers can
 * also use injectStore directly to set a store they already hold.
 */
package com.melravia.lock;

import com.melravia.common.repository.PreferenceStore;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PinVerifierMembersInjector implements MembersInjector<PinVerifier> {
    private final Provider<PreferenceStore> providerProvider;

    public PinVerifierMembersInjector(Provider<PreferenceStore> providerProvider) {
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<PinVerifier> create(Provider<PreferenceStore> providerProvider) {
        return new PinVerifierMembersInjector(providerProvider);
    }

    @Override
    public void injectMembers(PinVerifier instance) {
        // The store is looked up at injection time, not when the injector is built, so each
        // injected instance gets whatever the provider returns then.
        injectStore(instance, providerProvider.get());
    }

    public static void injectStore(PinVerifier instance, PreferenceStore store) {
        instance.store = store;
    }
}
