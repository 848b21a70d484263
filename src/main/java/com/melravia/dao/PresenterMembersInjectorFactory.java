package com.melravia.dao;

import com.melravia.validation.NicknameValidator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector that sets the validator field of an existing AccountNameProvider; it
 * never constructs the instance.
 */
public final class PresenterMembersInjectorFactory implements MembersInjector<AccountNameProvider> {
    private final Provider<NicknameValidator> provider;

    public PresenterMembersInjectorFactory(Provider<NicknameValidator> provider) {
        this.provider = provider;
    }

    public static MembersInjector<AccountNameProvider> create(Provider<NicknameValidator> provider) {
        return new PresenterMembersInjectorFactory(provider);
    }

    @Override
    public void injectMembers(AccountNameProvider instance) {
        // A fresh provider lookup on every call, so each injected instance gets whatever the
        // provider yields at that moment.
        injectField(instance, provider.get());
    }

    public static void injectField(AccountNameProvider instance, NicknameValidator filter) {
        instance.filter = filter;
    }
}
