/*
 * Produces PurchaseLookup objects from ServiceProvidersModule.providePurchaseFetcher, giving it a
 * MembersInjector for PurchaseFetcher taken from the Provider on every get().
 */
package com.melravia.di;

import com.melravia.purchase.PurchaseFetcher;
import com.melravia.purchase.PurchaseLookup;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * StatementLookupFactory also yields PurchaseLookup, but builds it from a StatementTask injector
 * through provideStatementTask.
 */
public final class PurchaseLookupFactory implements Factory<PurchaseLookup> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<PurchaseFetcher>> provider;

  public PurchaseLookupFactory(ServiceProvidersModule module, Provider<MembersInjector<PurchaseFetcher>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PurchaseLookup get() {
    return providePurchaseLookup();
  }
  
  public PurchaseLookup providePurchaseLookup() {
    return providePurchaseLookup(module, provider.get());
  }

  public static PurchaseLookup providePurchaseLookup(ServiceProvidersModule module, MembersInjector<PurchaseFetcher> provider) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePurchaseFetcher(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
