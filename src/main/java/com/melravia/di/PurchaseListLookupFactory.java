/*
 * Hands out PurchaseListLookup objects built by ServiceProvidersModule.providePurchaseListFetcher
 * from a MembersInjector for PurchaseListFetcher that the Provider supplies on each get().
 */
package com.melravia.di;

import com.melravia.purchase.PurchaseListFetcher;
import com.melravia.purchase.PurchaseListLookup;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PurchaseListLookupFactory implements Factory<PurchaseListLookup> {
  private ServiceProvidersModule module;
  /**
   * Looked up per request; the constructor only stores it.
   */
  private Provider<MembersInjector<PurchaseListFetcher>> provider;

  public PurchaseListLookupFactory(ServiceProvidersModule module, Provider<MembersInjector<PurchaseListFetcher>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PurchaseListLookup get() {
    return providePurchaseListLookup();
  }
  
  public PurchaseListLookup providePurchaseListLookup() {
    // A null field makes this call throw NullPointerException.
    return providePurchaseListLookup(module, provider.get());
  }

  public static PurchaseListLookup providePurchaseListLookup(ServiceProvidersModule module, MembersInjector<PurchaseListFetcher> provider) {
    // A null return from the module also throws, with this message.
    return Preconditions.checkNotNull(module.providePurchaseListFetcher(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
