/*
 * Supplies the invoice screens' dependencies: each presenter is created with new and then
 * completed by its MembersInjector before being returned. It also serves the top-up config
 * presenter under the top-up package's types. The InvoiceViewBinder is exposed as the
 * AccountViewRenderer after its members are injected.
 */
package com.melravia.pay24.ui.invoice.config;

import dagger.MembersInjector;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

public class InvoiceConfigModule {

    public InvoiceConfigModule() {
    }

    public ConfigPresenter provideConfigPresenter(MembersInjector<ConfigPresenterImpl> injector) {
        // A new presenter on every call, populated before anyone can use it.
        ConfigPresenterImpl presenter = new ConfigPresenterImpl();
        injector.injectMembers(presenter);
        return presenter;
    }

    public com.melravia.pay24.ui.topup.config.ConfigPresenter provideTopupConfigPresenter(MembersInjector<com.melravia.pay24.ui.topup.config.ConfigPresenterImpl> injector) {
        com.melravia.pay24.ui.topup.config.ConfigPresenterImpl presenter = new com.melravia.pay24.ui.topup.config.ConfigPresenterImpl();
        injector.injectMembers(presenter);
        return presenter;
    }

    public InvoiceProviderSelectPresenter provideProviderSelectPresenter(MembersInjector<InvoiceProviderSelectPresenterImpl> injector) {
        InvoiceProviderSelectPresenterImpl presenter = new InvoiceProviderSelectPresenterImpl();
        injector.injectMembers(presenter);
        return presenter;
    }

    public InvoiceViewBinder provideInvoiceViewBinder() {
        return new InvoiceViewBinder();
    }

    /**
     * Returns the very binder passed in, after injecting its members, so the renderer and the
     * binder are one object.
     */
    public AccountViewRenderer provideAccountViewRenderer(InvoiceViewBinder invoiceViewBinder, MembersInjector<InvoiceViewBinder> injector) {
        injector.injectMembers(invoiceViewBinder);
        return invoiceViewBinder;
    }
}
