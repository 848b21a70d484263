package com.melravia.pay24.ui.invoice.payment;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

/**
 * Factory that builds the gateway renderer from the module, passing the binder and a members
 * injector for it.
 */
public final class PaymentGatewayProvider implements b.a.b_2 {
  private InvoicePaymentModule module;

  private javax.a.a_2<InvoiceViewBinder> invoiceProvider;
  private javax.a.a_2<b.a_2<InvoiceViewBinder>> invoiceLazyProvider;

  @Override
  public Object b() {
    return createGateway();
  }

  public AccountViewRenderer createGateway() {
    return provideGateway(module, invoiceProvider.b(), invoiceLazyProvider.b());
  }

  public static AccountViewRenderer provideGateway(InvoicePaymentModule module, InvoiceViewBinder binder, b.a_2<InvoiceViewBinder> binderInjector) {
    // A null from the module fails here with the given message instead of reaching callers.
    return b.a.f.a(module.provideGateway(binder, binderInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
