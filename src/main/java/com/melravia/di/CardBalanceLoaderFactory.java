/*
 * Hands out CardBalanceLoader objects: each get() takes a MembersInjector for
 * CardBalanceLoaderImpl from the Provider and lets the ServiceProvidersModule's
 * provideCardBalanceLoaderImpl build the result.
 */
package com.melravia.di;

import com.melravia.items.CardBalanceLoader;
import com.melravia.items.CardBalanceLoaderImpl;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardBalanceLoaderFactory implements Factory<CardBalanceLoader> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<CardBalanceLoaderImpl>> provider;

  public CardBalanceLoaderFactory(ServiceProvidersModule module, Provider<MembersInjector<CardBalanceLoaderImpl>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CardBalanceLoader get() {
    return provideCardBalanceLoader();
  }
  
  public CardBalanceLoader provideCardBalanceLoader() {
    // Reads both fields, so the module and provider given to the constructor must be non-null or
    // this throws NullPointerException.
    return provideCardBalanceLoader(module, provider.get());
  }

  public static CardBalanceLoader provideCardBalanceLoader(ServiceProvidersModule module, MembersInjector<CardBalanceLoaderImpl> provider) {
    // The static form takes its own module and injector; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideCardBalanceLoaderImpl(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
