/*
 * Dagger members injector that sets the adapter's renderer field from a provider. Callers create
 * the adapter themselves and must call injectMembers on it before it renders a row.
 */
package com.melravia.pay24.ui.invoice.config;

import com.melravia.pay24.ui.binder.AccountViewRenderer;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InvoiceProviderAdapterMembersInjector
    implements MembersInjector<InvoiceProviderAdapter>
{
    private final Provider<AccountViewRenderer> rendererProvider;

    public InvoiceProviderAdapterMembersInjector(Provider<AccountViewRenderer> rendererProvider) {
        this.rendererProvider = rendererProvider;
    }

    public static MembersInjector<InvoiceProviderAdapter> create(
        Provider<AccountViewRenderer> rendererProvider)
    {
        return new InvoiceProviderAdapterMembersInjector(rendererProvider);
    }

    @Override
    public void injectMembers(InvoiceProviderAdapter instance) {
        // The provider is asked for a renderer on each injection, not when this injector is
        // constructed.
        injectRenderer(instance, rendererProvider.get());
    }

    public static void injectRenderer(InvoiceProviderAdapter instance, AccountViewRenderer renderer) {
        instance.renderer = renderer;
    }

}
