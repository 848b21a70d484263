/*
 * Supplies an InvoiceBillerListFetcher through the chain get, createInvoiceBillerListFetcher and
 * the static proxy, ending in ServiceProvidersModule.provideInvoiceBillerListFetcherImpl with the
 * injector the provider returns.
 */
package com.melravia.di;

import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceBillerListFetcherImpl;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInvoiceBillerListFetcherImplFactory implements Factory {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<InvoiceBillerListFetcherImpl>> provider;

  public ProvideInvoiceBillerListFetcherImplFactory(ServiceProvidersModule module, Provider<MembersInjector<InvoiceBillerListFetcherImpl>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get(){
    return createInvoiceBillerListFetcher();
  }

  public InvoiceBillerListFetcher createInvoiceBillerListFetcher() {
    return proxyProvideInvoiceBillerListFetcherImpl(module, provider.get());
  }

  /**
   * The module also has provideInvoiceBillerListRemoteImpl for the same interface; this proxy
   * selects the InvoiceBillerListFetcherImpl variant and rejects a null result with
   * NullPointerException.
   */
  public static InvoiceBillerListFetcher proxyProvideInvoiceBillerListFetcherImpl(ServiceProvidersModule instance, MembersInjector<InvoiceBillerListFetcherImpl> membersinjector){
    return Preconditions.checkNotNull(instance.provideInvoiceBillerListFetcherImpl(membersinjector), "Cannot return null from a non-@Nullable @Provides method");
  }

}
