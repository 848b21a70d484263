/*
 * Provides PaymentLookup objects: on each get() the Provider supplies a MembersInjector for
 * PaymentFetcher, and ServiceProvidersModule.providePaymentFetcher turns it into the result.
 */
package com.melravia.di;

import com.melravia.purchase.PaymentFetcher;
import com.melravia.purchase.PaymentLookup;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentLookupFactory implements Factory<PaymentLookup> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<PaymentFetcher>> provider;

  public PaymentLookupFactory(ServiceProvidersModule module, Provider<MembersInjector<PaymentFetcher>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PaymentLookup get() {
    return providePaymentLookup();
  }
  
  public PaymentLookup providePaymentLookup() {
    // Same work as the static overload, with the stored module and a freshly obtained injector.
    return providePaymentLookup(module, provider.get());
  }

  public static PaymentLookup providePaymentLookup(ServiceProvidersModule module, MembersInjector<PaymentFetcher> provider) {
    // Null from providePaymentFetcher becomes NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePaymentFetcher(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
