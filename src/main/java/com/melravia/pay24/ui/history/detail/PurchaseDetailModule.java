/*
 * Supplies this screen's presenter and binder. The create methods make plain instances, and the
 * provide methods run members injection on them before returning them as their interface types, so
 * callers never receive an instance without its dependencies.
 */
package com.melravia.pay24.ui.history.detail;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.MembersInjector;

public class PurchaseDetailModule {

  // PRESENTER

  public PurchaseDetailPresenterImpl createPresenterImpl() {
    return new PurchaseDetailPresenterImpl();
  }

  public PurchaseDetailPresenter providePresenter(PurchaseDetailPresenterImpl impl, MembersInjector<PurchaseDetailPresenterImpl> listener) {
    listener.injectMembers(impl);
    return impl;
  }

  public InvoiceViewBinder createDataModel() {
    return new InvoiceViewBinder();
  }

  public AccountViewRenderer provideBinder(InvoiceViewBinder binder, MembersInjector<InvoiceViewBinder> listener) {
    listener.injectMembers(binder);
    return binder;
  }
}
