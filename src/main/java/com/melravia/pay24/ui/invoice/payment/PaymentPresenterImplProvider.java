/*
 * Supplies a PaymentPresenterImpl from InvoicePaymentModule.createPresenterImpl on every get call,
 * throwing NullPointerException with the given message if the module returns null.
 */
package com.melravia.pay24.ui.invoice.payment;

public final class PaymentPresenterImplProvider implements dagger.internal.Factory {
  private InvoicePaymentModule module;

  public PaymentPresenterImplProvider(InvoicePaymentModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return createPresenterImpl();
  }

  public PaymentPresenterImpl createPresenterImpl() {
    return providePresenterImpl(module);
  }

  public static PaymentPresenterImpl providePresenterImpl(InvoicePaymentModule module) {
    return dagger.internal.Preconditions.checkNotNull(module.createPresenterImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
