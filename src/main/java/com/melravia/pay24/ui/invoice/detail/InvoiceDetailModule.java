/*
 * Supplies the invoice detail objects. Each presenter method builds a new implementation and runs
 * its members injector before returning it, and provideDetailBinding injects the given binder and
 * returns that same object as the AccountViewRenderer.
 */
package com.melravia.pay24.ui.invoice.detail;

import dagger.MembersInjector;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

public class InvoiceDetailModule {

    public InvoiceDetailPresenter providePresenter(MembersInjector<InvoiceDetailPresenterImpl> injector) {
        InvoiceDetailPresenterImpl presenter = new InvoiceDetailPresenterImpl();
        injector.injectMembers(presenter);
        return presenter;
    }

    public InvoiceDetailPresenter2 provideRouter(MembersInjector<InvoiceDetailPresenterImpl2> injector) {
        InvoiceDetailPresenterImpl2 presenter = new InvoiceDetailPresenterImpl2();
        injector.injectMembers(presenter);
        return presenter;
    }

    public InvoiceViewBinder provideModel() {
        return new InvoiceViewBinder();
    }

    public AccountViewRenderer provideDetailBinding(
            InvoiceViewBinder model,
            MembersInjector<InvoiceViewBinder> listener
    ) {
        // Members are injected in place, and the renderer returned is the model object itself, not
        // a copy or a wrapper.
        listener.injectMembers(model);
        return model;
    }

}
