/*
 * Supplies a PinChecker by calling AppModule.provideTaskQueue with a MembersInjector for
 * PinVerifier; the injector targets PinVerifier while the bound type is PinChecker.
 */
package com.melravia.pay24.di.providers;

import com.melravia.lock.PinChecker;
import com.melravia.lock.PinVerifier;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesFeedFactory implements Factory<PinChecker> {
  private final AppModule module;
  private final javax.inject.Provider<MembersInjector<PinVerifier>> provider;

  public ProvidesFeedFactory(AppModule module, javax.inject.Provider<MembersInjector<PinVerifier>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PinChecker get() {
    // Each get() fetches the injector from the provider and asks the module again, so this factory
    // keeps no PinChecker between calls.
    return provideFeed(module, provider.get());
  }

  public static ProvidesFeedFactory create(AppModule module, javax.inject.Provider<MembersInjector<PinVerifier>> provider) {
    return new ProvidesFeedFactory(module, provider);
  }

  /**
   * Proxies {@link AppModule#provideTaskQueue(MembersInjector)}.
   */
  public static PinChecker provideFeed(AppModule instance, MembersInjector<PinVerifier> pinVerifierMembersInjector) {
    return Preconditions.checkNotNull(instance.provideTaskQueue(pinVerifierMembersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
