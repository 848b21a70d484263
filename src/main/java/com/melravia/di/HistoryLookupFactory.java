/*
 * Provides HistoryLookup objects built by ServiceProvidersModule.provideHistoryFetcher from a
 * MembersInjector for HistoryFetcher, which the Provider supplies anew on each get().
 */
package com.melravia.di;

import com.melravia.purchase.HistoryFetcher;
import com.melravia.purchase.HistoryLookup;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryLookupFactory implements Factory<HistoryLookup> {
  private ServiceProvidersModule module;
  /**
   * Held as a Provider so the injector is obtained per request, not at construction.
   */
  private Provider<MembersInjector<HistoryFetcher>> provider;

  public HistoryLookupFactory(ServiceProvidersModule module, Provider<MembersInjector<HistoryFetcher>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HistoryLookup get() {
    return provideHistoryLookup();
  }
  
  public HistoryLookup provideHistoryLookup() {
    return provideHistoryLookup(module, provider.get());
  }

  public static HistoryLookup provideHistoryLookup(ServiceProvidersModule module, MembersInjector<HistoryFetcher> provider) {
    // The module's return value is checked; null throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHistoryFetcher(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
