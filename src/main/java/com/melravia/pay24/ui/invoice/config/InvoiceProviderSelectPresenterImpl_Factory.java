/*
 * Stores three providers and assigns the providers themselves, not values drawn from them, to a
 * presenter's package-visible fields. The presenter calls get() on them only when it starts a
 * fetch, so each fetch gets whatever instance the provider gives at that moment. create builds the
 * same injector as the constructor.
 */
package com.melravia.pay24.ui.invoice.config;

import javax.inject.Provider;

import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.items.PaymentView;

import dagger.MembersInjector;

public final class InvoiceProviderSelectPresenterImpl_Factory implements MembersInjector<InvoiceProviderSelectPresenterImpl> {
    private final Provider<PaymentView> accountUseCaseProvider;
    private final Provider<InvoiceBillerListFetcher> invoiceUseCaseProvider;
    private final Provider<InvoiceBillerListFetcher> pendingInvoiceUseCaseProvider;

    public InvoiceProviderSelectPresenterImpl_Factory(
            Provider<PaymentView> accountUseCaseProvider,
            Provider<InvoiceBillerListFetcher> invoiceUseCaseProvider,
            Provider<InvoiceBillerListFetcher> pendingInvoiceUseCaseProvider) {

        this.accountUseCaseProvider = accountUseCaseProvider;
        this.invoiceUseCaseProvider = invoiceUseCaseProvider;
        this.pendingInvoiceUseCaseProvider = pendingInvoiceUseCaseProvider;
    }

    @Override
    public void injectMembers(InvoiceProviderSelectPresenterImpl instance) {
        // The providers are passed as they are, leaving the presenter to draw its fetchers at the
        // time each request starts.
        injectAccountUseCaseProvider(instance, accountUseCaseProvider);
        injectInvoiceUseCaseProvider(instance, invoiceUseCaseProvider);
        injectPendingInvoiceUseCaseProvider(instance, pendingInvoiceUseCaseProvider);
    }

    /**
     * Equivalent to calling the constructor, but typed as MembersInjector.
     */
    public static MembersInjector<InvoiceProviderSelectPresenterImpl> create(
            Provider<PaymentView> accountUseCaseProvider,
            Provider<InvoiceBillerListFetcher> invoiceUseCaseProvider,
            Provider<InvoiceBillerListFetcher> pendingInvoiceUseCaseProvider) {
        return new InvoiceProviderSelectPresenterImpl_Factory(
                accountUseCaseProvider, invoiceUseCaseProvider, pendingInvoiceUseCaseProvider);
    }

    public static void injectAccountUseCaseProvider(
            InvoiceProviderSelectPresenterImpl instance,
            Provider<PaymentView> accountUseCaseProvider) {
        // Direct assignment works only because the field is package-visible and this class is in
        // the same package.
        instance.accountUseCaseProvider = accountUseCaseProvider;
    }

    public static void injectInvoiceUseCaseProvider(
            InvoiceProviderSelectPresenterImpl instance,
            Provider<InvoiceBillerListFetcher> invoiceUseCaseProvider) {
        instance.invoiceUseCaseProvider = invoiceUseCaseProvider;
    }

    public static void injectPendingInvoiceUseCaseProvider(
            InvoiceProviderSelectPresenterImpl instance,
            Provider<InvoiceBillerListFetcher> pendingInvoiceUseCaseProvider) {
        instance.pendingInvoiceUseCaseProvider = pendingInvoiceUseCaseProvider;
    }
}
