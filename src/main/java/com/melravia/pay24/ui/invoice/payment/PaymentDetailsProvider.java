/*
 * Supplies an InvoiceViewBinder from InvoicePaymentModule.createViewBinder on every get call. The
 * static provideDetails does the work, and Dagger's Preconditions.checkNotNull throws
 * NullPointerException with the given message if the module returns null.
 */
package com.melravia.pay24.ui.invoice.payment;

import com.melravia.pay24.ui.binder.InvoiceViewBinder;

public final class PaymentDetailsProvider implements dagger.internal.Factory {
  private InvoicePaymentModule module;

  public PaymentDetailsProvider(InvoicePaymentModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return createDetails();
  }

  public InvoiceViewBinder createDetails() {
    return provideDetails(module);
  }

  public static InvoiceViewBinder provideDetails(InvoicePaymentModule module) {
    return dagger.internal.Preconditions.checkNotNull(module.createViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
