/*
 * Dagger factory that, on every get, takes the presenter's members injector from its provider and
 * passes it to the module, which creates and injects a new InvoiceDetailPresenterImpl; a null
 * result throws a NullPointerException.
 */
package com.melravia.pay24.ui.invoice.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoiceDetailPresenterFactory implements Factory {
    private InvoiceDetailModule module;
    private Provider<MembersInjector<InvoiceDetailPresenterImpl>> injectorProvider;

    public InvoiceDetailPresenterFactory(InvoiceDetailModule module, Provider<MembersInjector<InvoiceDetailPresenterImpl>> injectorProvider) {
        this.module = module;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public InvoiceDetailPresenter createPresenter() {
        // The injector is fetched fresh for each call, and providePresenter always constructs a
        // new presenter, so no two calls return the same object.
        return requirePresenter(module, injectorProvider.get());
    }

    public static InvoiceDetailPresenter requirePresenter(InvoiceDetailModule module, MembersInjector<InvoiceDetailPresenterImpl> injector) {
        return Preconditions.checkNotNull(module.providePresenter(injector), "Cannot return null from a non-@Nullable @Provides method");
    }
}
