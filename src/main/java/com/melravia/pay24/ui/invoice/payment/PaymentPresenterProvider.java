/*
 * Builds the PaymentPresenter on each get call. It takes a fresh PaymentPresenterImpl and a
 * MembersInjector from its two providers and hands both to InvoicePaymentModule.providePresenter.
 * A null result from the module is rejected with NullPointerException.
 */
package com.melravia.pay24.ui.invoice.payment;

public final class PaymentPresenterProvider implements dagger.internal.Factory {
  private InvoicePaymentModule module;

  private javax.inject.Provider<PaymentPresenterImpl> presenterImplProvider;
  private javax.inject.Provider<dagger.MembersInjector<PaymentPresenterImpl>> presenterLazyProvider;

  public PaymentPresenterProvider(InvoicePaymentModule module, javax.inject.Provider<PaymentPresenterImpl> presenterImplProvider, javax.inject.Provider<dagger.MembersInjector<PaymentPresenterImpl>> presenterLazyProvider) {
    this.module = module;
    this.presenterImplProvider = presenterImplProvider;
    this.presenterLazyProvider = presenterLazyProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public PaymentPresenter createPresenter() {
    // Both providers are asked on every call, so the module receives a new presenter and injector
    // each time.
    return providePresenter(module, presenterImplProvider.get(), presenterLazyProvider.get());
  }

  /**
   * Static form for callers that already have a presenter instance and injector.
   */
  public static PaymentPresenter providePresenter(InvoicePaymentModule module, PaymentPresenterImpl presenter, dagger.MembersInjector<PaymentPresenterImpl> presenterInjector) {
    return dagger.internal.Preconditions.checkNotNull(module.providePresenter(presenter, presenterInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
