/*
 * Builds the list presenter in two steps: createPresenterImpl makes a bare instance, and
 * providePresenter fills its fields through the given injector before returning it as the
 * interface.
 */
package com.melravia.pay24.ui.invoice.list;

import dagger.MembersInjector;

public class InvoiceListModule {
    public InvoiceListPresenterImpl createPresenterImpl() {
        return new InvoiceListPresenterImpl();
    }
    public InvoiceListPresenter providePresenter(InvoiceListPresenterImpl presenterImpl,
                                                 MembersInjector<InvoiceListPresenterImpl> injector) {
        injector.injectMembers(presenterImpl);
        return presenterImpl;
    }
}
