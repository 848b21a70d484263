package com.lanberel.pay24.registration;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the RegistrationNotifier binding; each get builds a new notifier.
 */
public final class RegistrationHelperFactory implements Factory<RegistrationNotifier> {
  private final RegistrationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MembersInjector<RegistrationNotifier>> injectorProvider;

  public RegistrationHelperFactory(RegistrationModule module, Provider<Context> contextProvider, Provider<MembersInjector<RegistrationNotifier>> injectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public RegistrationNotifier get() {
    return Preconditions.checkNotNull(module.provideRegistrationNotifier(contextProvider.get(), injectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegistrationHelperFactory create(RegistrationModule module, Provider<Context> contextProvider, Provider<MembersInjector<RegistrationNotifier>> injectorProvider) {
    return new RegistrationHelperFactory(module, contextProvider, injectorProvider);
  }
}
