/*
 * Builds the invoice-payment presenter and view renderer and runs each one's members injector
 * before returning it, so callers receive fully injected instances. The fragment's
 * AccountViewRenderer is an InvoiceViewBinder.
 */
package com.melravia.pay24.ui.invoice.payment;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.MembersInjector;

public class InvoicePaymentModule {

  public PaymentPresenterImpl createPresenterImpl() {
    return new PaymentPresenterImpl();
  }

  public PaymentPresenter providePresenter(PaymentPresenterImpl presenterImpl,
      MembersInjector<PaymentPresenterImpl> membersInjector) {
    membersInjector.injectMembers(presenterImpl);
    return presenterImpl;
  }

  public InvoiceViewBinder createViewBinder() {
    return new InvoiceViewBinder();
  }

  public AccountViewRenderer provideAccountViewRenderer(InvoiceViewBinder injected,
      MembersInjector<InvoiceViewBinder> membersInjector) {
    membersInjector.injectMembers(injected);
    return injected;
  }

}
