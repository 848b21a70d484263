/*
 * Fills the package-private dependency fields of a PurchaseHistoryAdapter for Dagger. The
 * constructor stores seven providers. injectMembers either resolves a provider once and hands the
 * adapter the object, or hands over the provider itself. Each public static setter writes exactly
 * one field, so fields can also be set one at a time. The setters assign the adapter's fields
 * directly, which compiles only because both classes share a package.
 */
package com.melravia.pay24.ui.history.list;

import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.pay24.ui.binder.AccountViewRenderer;

public final class HistoryAdapterInjector implements dagger.MembersInjector<PurchaseHistoryAdapter> {
    private javax.inject.Provider<DateRangeRepository> dataSourceProvider;
    private javax.inject.Provider<TypeCatalog> dataStoreProvider;
    private javax.inject.Provider<InvoiceBillerListFetcher> purchaseProviderProvider;
    private javax.inject.Provider<InvoiceBillerListFetcher> topupProviderProvider;
    private javax.inject.Provider<FullInvoiceLoader> listProviderProvider;
    private javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider;
    private javax.inject.Provider<AccountViewRenderer> imageLoaderProvider;

    public HistoryAdapterInjector(javax.inject.Provider<DateRangeRepository> dataSourceProvider, javax.inject.Provider<TypeCatalog> dataStoreProvider, javax.inject.Provider<InvoiceBillerListFetcher> purchaseProviderProvider, javax.inject.Provider<InvoiceBillerListFetcher> topupProviderProvider, javax.inject.Provider<FullInvoiceLoader> listProviderProvider, javax.inject.Provider<de.greenrobot.event.EventBus> eventBusProvider, javax.inject.Provider<AccountViewRenderer> imageLoaderProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.purchaseProviderProvider = purchaseProviderProvider;
        this.topupProviderProvider = topupProviderProvider;
        this.listProviderProvider = listProviderProvider;
        this.eventBusProvider = eventBusProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(PurchaseHistoryAdapter instance) {
        // Data source, type catalog, event bus and image loader are resolved once here, so the
        // adapter keeps these same instances for as long as it lives.
        setDataSource(instance, dataSourceProvider.get());
        setDataStore(instance, dataStoreProvider.get());
        // The three fetcher and loader providers are passed unresolved. The adapter calls get()
        // itself each time it starts a request, in start() or findItemById.
        setPurchaseProvider(instance, purchaseProviderProvider);
        setTopupProvider(instance, topupProviderProvider);
        setListProvider(instance, listProviderProvider);
        setEventBus(instance, eventBusProvider.get());
        setImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * Static and stateless, so a single field can be set without building an injector instance.
     */
    public static void setDataSource(PurchaseHistoryAdapter instance, DateRangeRepository dataSource) {
        instance.dataSource = dataSource;
    }

    public static void setDataStore(PurchaseHistoryAdapter instance, TypeCatalog dataStore) {
        instance.dataStore = dataStore;
    }

    public static void setPurchaseProvider(PurchaseHistoryAdapter instance, javax.inject.Provider<InvoiceBillerListFetcher> purchaseProvider) {
        instance.purchaseProvider = purchaseProvider;
    }

    public static void setTopupProvider(PurchaseHistoryAdapter instance, javax.inject.Provider<InvoiceBillerListFetcher> topupProvider) {
        instance.topupProvider = topupProvider;
    }

    public static void setListProvider(PurchaseHistoryAdapter instance, javax.inject.Provider<FullInvoiceLoader> listProvider) {
        instance.listProvider = listProvider;
    }

    public static void setEventBus(PurchaseHistoryAdapter instance, de.greenrobot.event.EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setImageLoader(PurchaseHistoryAdapter instance, AccountViewRenderer imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
