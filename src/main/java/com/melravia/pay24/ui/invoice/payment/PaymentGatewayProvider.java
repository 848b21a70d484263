/*
 * Builds an AccountViewRenderer on each get call from three things: the module, an
 * InvoiceViewBinder and a MembersInjector for that binder. It takes the binder and the injector
 * from the two providers it was constructed with, and passes them to
 * InvoicePaymentModule.provideAccountViewRenderer. A null result is rejected with
 * NullPointerException.
 */
package com.melravia.pay24.ui.invoice.payment;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

public final class PaymentGatewayProvider implements dagger.internal.Factory {
  private InvoicePaymentModule module;

  private javax.inject.Provider<InvoiceViewBinder> invoiceProvider;
  private javax.inject.Provider<dagger.MembersInjector<InvoiceViewBinder>> invoiceLazyProvider;

  public PaymentGatewayProvider(InvoicePaymentModule module, javax.inject.Provider<InvoiceViewBinder> invoiceProvider, javax.inject.Provider<dagger.MembersInjector<InvoiceViewBinder>> invoiceLazyProvider) {
    this.module = module;
    this.invoiceProvider = invoiceProvider;
    this.invoiceLazyProvider = invoiceLazyProvider;
  }

  @Override
  public Object get() {
    return createGateway();
  }

  public AccountViewRenderer createGateway() {
    // Both providers are asked again on every call, so each renderer gets whatever binder and
    // injector they return at that moment.
    return provideGateway(module, invoiceProvider.get(), invoiceLazyProvider.get());
  }

  /**
   * The static form can be called with a binder and injector obtained some other way, bypassing
   * the stored providers.
   */
  public static AccountViewRenderer provideGateway(InvoicePaymentModule module, InvoiceViewBinder binder, dagger.MembersInjector<InvoiceViewBinder> binderInjector) {
    return dagger.internal.Preconditions.checkNotNull(module.provideAccountViewRenderer(binder, binderInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
