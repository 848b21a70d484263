/*
 * Produces SubscriptionLookup objects: on each get() a MembersInjector for SubscriptionFetcher
 * comes from the Provider, and ServiceProvidersModule.provideSubscriptionFetcher turns it into the
 * returned lookup.
 */
package com.melravia.di;

import com.melravia.purchase.SubscriptionFetcher;
import com.melravia.purchase.SubscriptionLookup;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionLookupFactory implements Factory<SubscriptionLookup> {
  private ServiceProvidersModule module;
  /**
   * Only stored by the constructor; its get() runs inside each request.
   */
  private Provider<MembersInjector<SubscriptionFetcher>> provider;

  public SubscriptionLookupFactory(ServiceProvidersModule module, Provider<MembersInjector<SubscriptionFetcher>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubscriptionLookup get() {
    return provideSubscriptionLookup();
  }
  
  public SubscriptionLookup provideSubscriptionLookup() {
    // Pairs the stored module with the freshly fetched injector and defers to the static overload.
    return provideSubscriptionLookup(module, provider.get());
  }

  public static SubscriptionLookup provideSubscriptionLookup(ServiceProvidersModule module, MembersInjector<SubscriptionFetcher> provider) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSubscriptionFetcher(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
