package com.melravia.dao;

import android.content.Context;

import com.melravia.codec.TextCodec;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector that sets the context and codec fields of an already constructed
 * SettingsDbHelper.
 */
public final class SettingsDbHelperInjectorFactory implements MembersInjector<SettingsDbHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<TextCodec> cipherProvider;

    public SettingsDbHelperInjectorFactory(Provider<Context> contextProvider, Provider<TextCodec> cipherProvider) {
        this.contextProvider = contextProvider;
        this.cipherProvider = cipherProvider;
    }

    public static MembersInjector<SettingsDbHelper> create(Provider<Context> contextProvider, Provider<TextCodec> cipherProvider) {
        return new SettingsDbHelperInjectorFactory(contextProvider, cipherProvider);
    }

    @Override
    public void injectMembers(SettingsDbHelper instance) {
        // Replaces the application context set in the constructor with the provided one.
        injectContext(instance, contextProvider.get());
        // The codec is injected after construction, so anything encoded in the constructor or
        // before this call ran without it.
        injectCipher(instance, cipherProvider.get());
    }

    public static void injectContext(SettingsDbHelper instance, Context context) {
        instance.context = context;
    }

    public static void injectCipher(SettingsDbHelper instance, TextCodec cipher) {
        instance.cipher = cipher;
    }
}
