/*
 * Fills the presenter implementation's package-private dependency fields from four providers.
 * injectMembers hands over the three helper providers themselves, so the presenter calls get on
 * them each time it loads, deletes or tops up, while the event bus is resolved once and stored as
 * an instance. The static inject methods set one field each, and create builds the injector from
 * the same providers. Injection has to happen before the presenter's start, which uses both the
 * event bus and the list loader provider.
 */
package com.melravia.pay24.ui.topup.account;

import com.melravia.items.CardBalanceLoader;
import com.melravia.items.HistoryLoader;
import com.melravia.items.PaymentCompleter;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class TopupAccountPresenterImplMembersInjector implements MembersInjector<TopupAccountPresenterImpl> {
    private final Provider<HistoryLoader> invoiceProviderLoaderProvider;

    private final Provider<PaymentCompleter> topupAccountRemoverProvider;

    private final Provider<CardBalanceLoader> topupProvider;

    private final Provider<EventBus> eventBusProvider;

    public TopupAccountPresenterImplMembersInjector(Provider<HistoryLoader> invoiceProviderLoaderProvider,
                                                    Provider<PaymentCompleter> topupAccountRemoverProvider,
                                                    Provider<CardBalanceLoader> topupProvider,
                                                    Provider<EventBus> eventBusProvider) {
        this.invoiceProviderLoaderProvider = invoiceProviderLoaderProvider;
        this.topupAccountRemoverProvider = topupAccountRemoverProvider;
        this.topupProvider = topupProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<TopupAccountPresenterImpl> create(Provider<HistoryLoader> invoiceProviderLoaderProvider,
                                                      Provider<PaymentCompleter> topupAccountRemoverProvider,
                                                      Provider<CardBalanceLoader> topupProvider,
                                                      Provider<EventBus> eventBusProvider) {
        return new TopupAccountPresenterImplMembersInjector(invoiceProviderLoaderProvider, topupAccountRemoverProvider, topupProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(TopupAccountPresenterImpl instance) {
        injectInvoiceProviderLoader(instance, invoiceProviderLoaderProvider);
        injectTopupAccountRemover(instance, topupAccountRemoverProvider);
        injectTopup(instance, topupProvider);
        // Only this dependency is resolved here, so what the event bus provider returns later
        // never reaches an already injected presenter.
        injectEventBus(instance, eventBusProvider.get());
    }

    /**
     * Stores the provider rather than one loader; the presenter calls get on it for every list
     * load.
     */
    public static void injectInvoiceProviderLoader(TopupAccountPresenterImpl instance, Provider<HistoryLoader> invoiceProviderLoaderProvider) {
        instance.invoiceProviderLoaderProvider = invoiceProviderLoaderProvider;
    }

    public static void injectTopupAccountRemover(TopupAccountPresenterImpl instance, Provider<PaymentCompleter> topupAccountRemoverProvider) {
        instance.topupAccountRemoverProvider = topupAccountRemoverProvider;
    }

    public static void injectTopup(TopupAccountPresenterImpl instance, Provider<CardBalanceLoader> topupProvider) {
        instance.topupProvider = topupProvider;
    }

    public static void injectEventBus(TopupAccountPresenterImpl instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
