/*
 * Supplies InvoiceItemAdapter with the injector it runs on each new InvoiceItemView. The provider
 * is resolved on every injectMembers call, and the result is stored in the adapter's
 * package-private field.
 */
package com.melravia.pay24.ui.invoice.list;

public final class InvoiceItemAdapterMembersInjector implements dagger.MembersInjector<InvoiceItemAdapter> {
    private final javax.inject.Provider<dagger.MembersInjector<InvoiceItemView>> injectorProvider;

    public InvoiceItemAdapterMembersInjector(javax.inject.Provider<dagger.MembersInjector<InvoiceItemView>> injectorProvider) {
        this.injectorProvider = injectorProvider;
    }

    public static dagger.MembersInjector<InvoiceItemAdapter> create(javax.inject.Provider<dagger.MembersInjector<InvoiceItemView>> injectorProvider) {
        return new InvoiceItemAdapterMembersInjector(injectorProvider);
    }

    @Override
    public void injectMembers(InvoiceItemAdapter instance) {
        setViewInjector(instance, injectorProvider.get());
    }

    public static void setViewInjector(InvoiceItemAdapter instance, dagger.MembersInjector<InvoiceItemView> viewInjector) {
        instance.viewInjector = viewInjector;
    }
}
