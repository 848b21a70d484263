package com.melravia.pay24.ui.history.list;

import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.pay24.ui.binder.AccountViewRenderer;

/**
 * Sets the adapter's package-private fields; the three request fields get providers rather than
 * instances so each fetch can take a new request.
 */
public final class HistoryAdapterInjector implements b.a_2<PurchaseHistoryAdapter> {
    private javax.a.a_2<DateRangeRepository> dataSourceProvider;
    private javax.a.a_2<TypeCatalog> dataStoreProvider;
    private javax.a.a_2<InvoiceBillerListFetcher> purchaseProviderProvider;
    private javax.a.a_2<InvoiceBillerListFetcher> topupProviderProvider;
    private javax.a.a_2<FullInvoiceLoader> listProviderProvider;
    private javax.a.a_2<c.a.a.c_2> eventBusProvider;
    private javax.a.a_2<AccountViewRenderer> imageLoaderProvider;

    @Override
    public void a(PurchaseHistoryAdapter instance) {
        setDataSource(instance, dataSourceProvider.b());
        setDataStore(instance, dataStoreProvider.b());
        setPurchaseProvider(instance, purchaseProviderProvider);
        setTopupProvider(instance, topupProviderProvider);
        setListProvider(instance, listProviderProvider);
        setEventBus(instance, eventBusProvider.b());
        setImageLoader(instance, imageLoaderProvider.b());
    }

    /**
     * Static setters let injection write the fields with no public mutators on the adapter.
     */
    public static void setDataSource(PurchaseHistoryAdapter instance, DateRangeRepository dataSource) {
        instance.dataSource = dataSource;
    }

    public static void setDataStore(PurchaseHistoryAdapter instance, TypeCatalog dataStore) {
        instance.dataStore = dataStore;
    }

    public static void setPurchaseProvider(PurchaseHistoryAdapter instance, javax.a.a_2<InvoiceBillerListFetcher> purchaseProvider) {
        instance.purchaseProvider = purchaseProvider;
    }

    public static void setTopupProvider(PurchaseHistoryAdapter instance, javax.a.a_2<InvoiceBillerListFetcher> topupProvider) {
        instance.topupProvider = topupProvider;
    }

    public static void setListProvider(PurchaseHistoryAdapter instance, javax.a.a_2<FullInvoiceLoader> listProvider) {
        instance.listProvider = listProvider;
    }

    public static void setEventBus(PurchaseHistoryAdapter instance, c.a.a.c_2 eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setImageLoader(PurchaseHistoryAdapter instance, AccountViewRenderer imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
