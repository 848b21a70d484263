package com.melravia.pay24.ui.invoice.list;

import com.melravia.pay24.ui.binder.AccountViewRenderer;

/**
 * Injects the shared renderer into rows that InvoiceItemAdapter builds in code.
 */
public final class InvoiceItemViewMembersInjector implements b.a_2<InvoiceItemView> {
    private final javax.a.a_2<AccountViewRenderer> rendererProvider;

    public InvoiceItemViewMembersInjector(javax.a.a_2<AccountViewRenderer> rendererProvider) {
        this.rendererProvider = rendererProvider;
    }

    public static b.a_2<InvoiceItemView> create(javax.a.a_2<AccountViewRenderer> rendererProvider) {
        return new InvoiceItemViewMembersInjector(rendererProvider);
    }

    @Override
    public void a(InvoiceItemView instance) {
        setRenderer(instance, rendererProvider.b());
    }

    public static void setRenderer(InvoiceItemView instance, AccountViewRenderer renderer) {
        instance.renderer = renderer;
    }
}
