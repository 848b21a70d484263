package com.melravia.pay24.ui.invoice.list;

/**
 * Gives the adapter the row injector it needs in createView.
 */
public final class InvoiceItemAdapterMembersInjector implements b.a_2<InvoiceItemAdapter> {
    private final javax.a.a_2<b.a_2<InvoiceItemView>> injectorProvider;

    public InvoiceItemAdapterMembersInjector(javax.a.a_2<b.a_2<InvoiceItemView>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    public static b.a_2<InvoiceItemAdapter> create(javax.a.a_2<b.a_2<InvoiceItemView>> injectorProvider) {
        return new InvoiceItemAdapterMembersInjector(injectorProvider);
    }

    @Override
    public void a(InvoiceItemAdapter instance) {
        setViewInjector(instance, injectorProvider.b());
    }

    public static void setViewInjector(InvoiceItemAdapter instance, b.a_2<InvoiceItemView> viewInjector) {
        instance.viewInjector = viewInjector;
    }
}
