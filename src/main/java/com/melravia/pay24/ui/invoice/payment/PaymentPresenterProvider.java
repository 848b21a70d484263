package com.melravia.pay24.ui.invoice.payment;

/**
 * Factory for the presenter interface, built from the module with an implementation and its
 * members injector.
 */
public final class PaymentPresenterProvider implements b.a.b_2 {
  private InvoicePaymentModule module;

  private javax.a.a_2<PaymentPresenterImpl> presenterImplProvider;
  private javax.a.a_2<b.a_2<PaymentPresenterImpl>> presenterLazyProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public PaymentPresenter createPresenter() {
    return providePresenter(module, presenterImplProvider.b(), presenterLazyProvider.b());
  }

  public static PaymentPresenter providePresenter(InvoicePaymentModule module, PaymentPresenterImpl presenter, b.a_2<PaymentPresenterImpl> presenterInjector) {
    // A null presenter from the module fails here with the given message.
    return b.a.f.a(module.providePresenter(presenter, presenterInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
