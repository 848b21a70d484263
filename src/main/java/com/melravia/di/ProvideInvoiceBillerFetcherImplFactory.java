/*
 * Supplies InvoiceBillerFetcher instances by delegating from get through
 * createInvoiceBillerFetcher to the static proxy, which hands the module the
 * InvoiceBillerFetcherImpl members injector obtained from the provider.
 */
package com.melravia.di;

import com.melravia.b.f.async.InvoiceBillerFetcher;
import com.melravia.b.f.async.InvoiceBillerFetcherImpl;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInvoiceBillerFetcherImplFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoiceBillerFetcherImpl>> provider;

  public ProvideInvoiceBillerFetcherImplFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceBillerFetcherImpl>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createInvoiceBillerFetcher();
  }

  public InvoiceBillerFetcher createInvoiceBillerFetcher() {
    return proxyProvideInvoiceBillerFetcherImpl(module, provider.get());
  }

  /**
   * Guards the module's result with Preconditions.checkNotNull, so a null from
   * provideInvoiceBillerFetcherImpl surfaces here as a NullPointerException instead of reaching
   * the caller.
   */
  public static InvoiceBillerFetcher proxyProvideInvoiceBillerFetcherImpl(ServiceProvidersModule instance, MembersInjector<InvoiceBillerFetcherImpl> membersinjector){
    return Preconditions.checkNotNull(instance.provideInvoiceBillerFetcherImpl(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
