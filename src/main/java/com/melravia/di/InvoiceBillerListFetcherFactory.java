/*
 * Hands out InvoiceBillerListFetcher objects. Each get() asks the Provider for a MembersInjector
 * for InvoiceBillerListRemoteImpl and passes it with the stored ServiceProvidersModule to
 * provideInvoiceBillerListRemoteImpl, returning what that method gives back.
 */
package com.melravia.di;

import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceBillerListRemoteImpl;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoiceBillerListFetcherFactory implements Factory<InvoiceBillerListFetcher> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoiceBillerListRemoteImpl>> provider;

  public InvoiceBillerListFetcherFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceBillerListRemoteImpl>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public InvoiceBillerListFetcher get() {
    return provideInvoiceBillerListFetcher();
  }
  
  public InvoiceBillerListFetcher provideInvoiceBillerListFetcher() {
    // Both fields are read here, so a factory built with a null module or provider fails with
    // NullPointerException on first use.
    return provideInvoiceBillerListFetcher(module, provider.get());
  }

  public static InvoiceBillerListFetcher provideInvoiceBillerListFetcher(ServiceProvidersModule module, MembersInjector<InvoiceBillerListRemoteImpl> provider) {
    // A null result also throws, with the message shown.
    return Preconditions.checkNotNull(module.provideInvoiceBillerListRemoteImpl(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
