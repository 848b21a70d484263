/*
 * Gives each InvoiceItemView its AccountViewRenderer. injectMembers asks the provider anew for
 * each view and writes the package-private field; InvoiceItemAdapter runs it on every newly
 * created row before binding.
 */
package com.melravia.pay24.ui.invoice.list;

import com.melravia.pay24.ui.binder.AccountViewRenderer;

public final class InvoiceItemViewMembersInjector implements dagger.MembersInjector<InvoiceItemView> {
    private final javax.inject.Provider<AccountViewRenderer> rendererProvider;

    public InvoiceItemViewMembersInjector(javax.inject.Provider<AccountViewRenderer> rendererProvider) {
        this.rendererProvider = rendererProvider;
    }

    public static dagger.MembersInjector<InvoiceItemView> create(javax.inject.Provider<AccountViewRenderer> rendererProvider) {
        return new InvoiceItemViewMembersInjector(rendererProvider);
    }

    @Override
    public void injectMembers(InvoiceItemView instance) {
        setRenderer(instance, rendererProvider.get());
    }

    public static void setRenderer(InvoiceItemView instance, AccountViewRenderer renderer) {
        instance.renderer = renderer;
    }
}
