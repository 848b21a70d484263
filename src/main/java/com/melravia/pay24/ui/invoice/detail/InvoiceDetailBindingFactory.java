/*
 * Dagger factory for the renderer that draws the invoice details: each get takes a fresh
 * InvoiceViewBinder and its members injector from the providers and passes both to the module. The
 * module injects the binder and returns it as an AccountViewRenderer. The static
 * requireDetailBinding does the same work without providers.
 */
package com.melravia.pay24.ui.invoice.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import javax.inject.Provider;

public final class InvoiceDetailBindingFactory implements Factory {
    private InvoiceDetailModule module;
    private Provider<InvoiceViewBinder> modelProvider;
    private Provider<MembersInjector<InvoiceViewBinder>> listenerProvider;

    public InvoiceDetailBindingFactory(InvoiceDetailModule module, Provider<InvoiceViewBinder> modelProvider, Provider<MembersInjector<InvoiceViewBinder>> listenerProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public Object get() {
        return createDetailBinding();
    }

    public AccountViewRenderer createDetailBinding() {
        return requireDetailBinding(module, modelProvider.get(), listenerProvider.get());
    }

    public static AccountViewRenderer requireDetailBinding(InvoiceDetailModule module, InvoiceViewBinder model, MembersInjector<InvoiceViewBinder> listener) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers never receive a null renderer.
        return Preconditions.checkNotNull(module.provideDetailBinding(model, listener), "Cannot return null from a non-@Nullable @Provides method");
    }
}
