package com.melravia.pay24.component;

import android.content.Context;

import com.melravia.core.executor.ExecutionThread;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.core.history.HistoryRepository;
import com.melravia.purchase.EnabledUpdateTask;
import com.melravia.core.interactor.EnabledUpdateTask_Factory;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.purchase.HistoryFetcher;
import com.melravia.core.interactor.HistoryFetcher_Factory;
import com.melravia.purchase.HistoryLookup;
import com.melravia.purchase.PaymentFetcher;
import com.melravia.core.interactor.PaymentFetcher_Factory;
import com.melravia.purchase.PaymentLookup;
import com.melravia.core.interactor.PinSaveTask;
import com.melravia.core.interactor.PinSaveTask_Factory;
import com.melravia.purchase.PinSaver;
import com.melravia.purchase.PurchaseFetcher;
import com.melravia.core.interactor.PurchaseFetcher_Factory;
import com.melravia.purchase.PurchaseListFetcher;
import com.melravia.core.interactor.PurchaseListFetcher_Factory;
import com.melravia.purchase.PurchaseListLookup;
import com.melravia.purchase.PurchaseLookup;
import com.melravia.purchase.ReceiptLoadTask;
import com.melravia.core.interactor.ReceiptLoadTask_Factory;
import com.melravia.purchase.ReceiptLoader;
import com.melravia.purchase.ReceiptProcessTask;
import com.melravia.core.interactor.ReceiptProcessTask_Factory;
import com.melravia.purchase.ReceiptProcessor;
import com.melravia.purchase.SettingsTask;
import com.melravia.core.interactor.SettingsTask_Factory;
import com.melravia.purchase.StatementTask;
import com.melravia.core.interactor.StatementTask_Factory;
import com.melravia.purchase.SubscriptionFetcher;
import com.melravia.core.interactor.SubscriptionFetcher_Factory;
import com.melravia.purchase.SubscriptionLookup;
import com.melravia.b.f.async.AccountFetcher;
import com.melravia.core.interactor.async.AccountFetcher_Factory;
import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceAccountDeleter;
import com.melravia.b.f.async.InvoiceAccountDeleterImpl;
import com.melravia.core.interactor.async.InvoiceAccountDeleterImpl_Factory;
import com.melravia.b.f.async.InvoiceAccountLinker;
import com.melravia.b.f.async.InvoiceAccountLoader;
import com.melravia.b.f.async.InvoiceAccountLoaderInjector;
import com.melravia.core.interactor.async.InvoiceAccountRemover;
import com.melravia.core.interactor.async.InvoiceAccountRemoverImpl;
import com.melravia.core.interactor.async.InvoiceAccountRemoverImpl_Factory;
import com.melravia.b.f.async.InvoiceBillerFetcher;
import com.melravia.b.f.async.InvoiceBillerFetcherImpl;
import com.melravia.core.interactor.async.InvoiceBillerFetcherImpl_Factory;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceDetailLoader;
import com.melravia.core.interactor.async.InvoiceDetailLoader_Factory;
import com.melravia.b.f.async.InvoiceFetchSaver;
import com.melravia.core.interactor.async.InvoiceFetchSaver_Factory;
import com.melravia.b.f.async.InvoiceFullLoader;
import com.melravia.b.f.async.InvoiceFullLoaderInjector;
import com.melravia.b.f.async.InvoiceListLoader;
import com.melravia.core.interactor.async.InvoiceListLoader_Factory;
import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.b.f.async.InvoiceLookup;
import com.melravia.b.f.async.InvoiceLookupService;
import com.melravia.b.f.async.InvoicePaymentService;
import com.melravia.b.f.async.InvoicePurchase;
import com.melravia.b.f.async.InvoicePurchaseService;
import com.melravia.core.interactor.async.InvoicePurchaseService_Factory;
import com.melravia.core.interactor.async.InvoicePurchase_Factory;
import com.melravia.b.f.async.InvoicePurchaser;
import com.melravia.b.f.async.InvoiceSender;
import com.melravia.core.interactor.async.InvoiceSender_Factory;
import com.melravia.b.f.async.InvoiceSyncLoader;
import com.melravia.core.interactor.async.InvoiceSyncLoader_Factory;
import com.melravia.core.interactor.async.PurchaseCanceller;
import com.melravia.core.interactor.async.PurchaseCanceller_Factory;
import com.melravia.core.interactor.async.RemoteBillerListFetcher;
import com.melravia.core.interactor.async.RemoteBillerListFetcher_Factory;
import com.melravia.core.interactor.async.SyncBillerListFetcher;
import com.melravia.core.interactor.async.SyncBillerListFetcher_Factory;
import com.melravia.core.interactor.async.TopupAccountListFetcher;
import com.melravia.core.interactor.async.TopupAccountListFetcher_Factory;
import com.melravia.items.AccountRecordTask;
import com.melravia.core.interactor.items.AccountRecordTask_Factory;
import com.melravia.items.AccountRecorder;
import com.melravia.items.CardBalanceLoader;
import com.melravia.items.CardBalanceLoaderImpl;
import com.melravia.core.interactor.items.CardBalanceLoaderImpl_Factory;
import com.melravia.items.DetailLoader;
import com.melravia.items.DetailLoaderTask;
import com.melravia.core.interactor.items.DetailLoaderTask_Factory;
import com.melravia.items.FetchContract;
import com.melravia.items.FetchPresenter;
import com.melravia.core.interactor.items.FetchPresenter_Factory;
import com.melravia.items.HistoryLoader;
import com.melravia.items.HistoryLoaderTask;
import com.melravia.core.interactor.items.HistoryLoaderTask_Factory;
import com.melravia.items.ItemsContract;
import com.melravia.core.interactor.items.ItemsFetchContract;
import com.melravia.items.ItemsFetchTask;
import com.melravia.core.interactor.items.ItemsFetchTask_Factory;
import com.melravia.items.ItemsPresenter;
import com.melravia.core.interactor.items.ItemsPresenter_Factory;
import com.melravia.items.MoneyFetchTask;
import com.melravia.core.interactor.items.MoneyFetchTask_Factory;
import com.melravia.items.PaymentCompleter;
import com.melravia.items.PaymentCompleterTask;
import com.melravia.core.interactor.items.PaymentCompleterTask_Factory;
import com.melravia.core.interactor.items.PaymentRequestTask;
import com.melravia.core.interactor.items.PaymentRequestTask_Factory;
import com.melravia.items.PurchaseLoadTask;
import com.melravia.core.interactor.items.PurchaseLoadTask_Factory;
import com.melravia.items.PurchaseLoader;
import com.melravia.items.PurchaseRecorder;
import com.melravia.core.interactor.items.PurchaseRecorder_Factory;
import com.melravia.items.PurchaseStarter;
import com.melravia.items.TopupAccountLoader;
import com.melravia.items.TopupAccountLoaderTask;
import com.melravia.core.interactor.items.TopupAccountLoaderTask_Factory;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.core.interactor.pin.PinCreationTask;
import com.melravia.core.interactor.pin.PinCreationTask_Factory;
import com.melravia.core.interactor.pin.PinGenerator;
import com.melravia.b.f.pin.PinPresenterFingerprint;
import com.melravia.core.interactor.pin.PinPresenterFingerprint_Factory;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.b.f.pin.PinVerifierImpl;
import com.melravia.core.interactor.pin.PinVerifierImpl_Factory;
import com.melravia.b.f.pin.RandomPinCreator;
import com.melravia.core.interactor.pin.RandomPinCreator_Factory;
import com.melravia.di.ServiceProvidersModule;
import com.melravia.core.module.ServiceProvidersModule_ProvideAccountRecorderFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideAsyncServiceAltFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideAsyncServiceFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideCardBalanceLoaderFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideDetailLoaderFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideEnabledUpdaterFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideFetchContractFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideFullInvoiceLoaderFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideHistoryLoaderFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideHistoryLookupFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideInvoiceAccountDeleterFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideInvoiceAccountLinkerFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideInvoiceAccountRemoverFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideInvoiceBillerFetcherFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideInvoiceLoaderFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideInvoiceLookupFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideInvoiceLookupServiceFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideInvoicePaymentServiceFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideInvoicePurchaserFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideInvoiceSyncLoaderFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideItemsContractFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideItemsFetchContractAltFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideItemsFetchContractFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePaymentCompleterFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePaymentLookupFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePinCreationServiceFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePinGeneratorFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePinPresenterViewFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePinSaverFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePinVerifierFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePrimaryBillerListFetcherFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePurchaseListLookupFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePurchaseLoaderFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePurchaseLookupAltFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePurchaseLookupFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvidePurchaseStarterFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideReceiptLoaderFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideReceiptProcessorFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideSecondaryBillerListFetcherFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideSubscriptionLookupFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideSyncFullInvoiceLoaderFactory;
import com.melravia.core.module.ServiceProvidersModule_ProvideTopupAccountLoaderFactory;
import com.melravia.common.repository.CurrentRepository;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemRepository;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.NamedEntityRepository;
import com.melravia.common.repository.PageStore;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.common.repository.RecordStore;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.common.repository.StringRepository;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.core.scheduler.SchedulerProvider;
import com.melravia.core.security.ConfigService;
import com.melravia.lock.PinChecker;
import com.melravia.core.tracking.AnalyticsTracker;
import com.melravia.service.AuditLog;
import com.melravia.core.tracking.CallbackHandler;
import com.melravia.core.tracking.NetworkMonitor;
import com.melravia.core.util.ErrorHandler;
import com.melravia.core.util.NotificationHelper;
import com.melravia.core.util.RemoteConfig;
import com.melravia.core.util.UrlBuilder;
import com.melravia.data.local.AppDatabase;
import com.melravia.data.local.AppDatabase_Factory;
import com.melravia.data.local.KeyValueCache;
import com.melravia.data.local.KeyValueCacheImpl;
import com.melravia.data.local.KeyValueCacheImpl_Factory;
import com.melravia.dao.SettingsDbHelper;
import com.melravia.data.local.SettingsDbHelper_Factory;
import com.melravia.data.local.StringDataSource;
import com.melravia.data.local.StringDataSource_Factory;
import com.melravia.dao.DatabaseHelper;
import com.melravia.data.storage.LocalStorage;
import com.melravia.pay24.analytics.AnalyticsClient;
import com.melravia.pay24.di.providers.SessionModule;
import com.melravia.pay24.di.providers.SessionModule_ProvideCurrentRepositoryFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideDatabaseFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideDateRangeRepositoryFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideEntryStoreFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideGroupedRepositoryFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideItemRepositoryFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideItemStoreFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideKeyValueCacheFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideKeyedRepositoryFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideNamedEntityRepositoryFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvidePageStoreFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideRecordStoreFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideSecureRandomFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideSettingsRepositoryFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideStringRepositoryFactory;
import com.melravia.pay24.di.providers.SessionModule_ProvideTypeCatalogFactory;
import com.melravia.pay24.ui.payment.PaymentClient;
import com.lanberel.pay24.AppSettings;
import com.lanberel.pay24.PayApplication;
import com.lanberel.pay24.PayApplication_MembersInjector;
import com.lanberel.pay24.PurchaseHistoryProvider;
import com.lanberel.pay24.PurchaseHistoryProvider_MembersInjector;
import com.lanberel.pay24.data.model.UserModel;

import java.security.SecureRandom;

import dagger.Lazy;
import dagger.internal.Preconditions;
import dagger.internal.ProviderOfLazy;
import javax.inject.Provider;

public final class AppComponent2 implements ProviderComponent {
    private Provider<Lazy<InvoiceSender>> historyFlow;

    private Provider<Lazy<InvoiceListLoader>> invoiceListLoader;

    private Provider<Lazy<InvoiceFullLoader>> invoiceFullLoader;

    private Provider<Lazy<AccountFetcher>> accountFetcher;

    private Provider<Lazy<InvoiceFetchSaver>> invoiceFetchSaver;

    private Provider<Lazy<InvoiceDetailLoader>> invoiceDetailLoader;

    private Provider<TaskExecutor> resourceHolder;

    private Provider<Lazy<ItemsPresenter>> itemsPresenter;

    private Provider<EntryStore> entryStore;

    private Provider<Lazy<PaymentRequestTask>> paymentRequest;

    private Provider<ItemStore> itemStore;

    private Provider<RecordStore> recordStore;

    private Provider<Lazy<DetailLoaderTask>> detailLoaderTask;

    private Provider<Lazy<HistoryLoaderTask>> historyLoaderTask;

    private Provider<Lazy<TopupAccountLoaderTask>> topupAccountLoaderTask;

    private Provider<Lazy<PurchaseCanceller>> purchaseCancel;

    private Provider<FullInvoiceLoader> topupAccountListFetcher;

    private Provider<Lazy<InvoiceAccountDeleterImpl>> invoiceAccountLinkerImpl;

    private Provider<Lazy<SettingsTask>> settingsTask;

    private Provider<Lazy<ReceiptProcessTask>> receiptProcessTask;

    private Provider<Lazy<InvoiceAccountRemoverImpl>> invoiceAccountDeleterImpl;

    private Provider<AnalyticsTracker> analyticsHolder;

    private Provider<PageStore> pageStore;

    private Provider<Lazy<PurchaseFetcher>> purchaseFetcher;

    private Provider<Lazy<StatementTask>> statementTask;

    private Provider<Lazy<PaymentFetcher>> paymentFetcher;

    private Provider<Lazy<ReceiptLoadTask>> receiptLoadTask;

    private Provider<Lazy<AccountRecordTask>> accountRecordTask;

    private Provider<Lazy<PurchaseLoadTask>> purchaseLoadTask;

    private Provider<UrlBuilder> nicknameValidator;

    private Provider<Lazy<StringDataSource>> accountNameProvider;

    private Provider<Lazy<SubscriptionFetcher>> subscriptionFetcher;

    private Provider<Lazy<PurchaseListFetcher>> purchaseListFetcher;

    private Provider<Lazy<HistoryFetcher>> historyFetcher;

    private Provider<Lazy<InvoicePurchaseService>> invoicePurchaseService;

    private Provider<Lazy<SettingsDbHelper>> settingsDbHelper;

    private Provider<SettingsRepository> settingsRepository;

    private Provider<Lazy<PinSaveTask>> pinSaveTask;

    private Provider<PreferenceStore> preferenceStore;

    private Provider<DatabaseHelper> payload;

    private Provider<Lazy<PinCreationTask>> pinSaveTaskPin;

    private Provider<AuditLog> auditLog;

    private Provider<SecureRandom> secureRandom;

    private Provider<Lazy<RandomPinCreator>> randomPinCreator;

    private Provider<PinChecker> pinChecker;

    private Provider<Lazy<PinVerifierImpl>> pinVerifierImpl;

    private Provider<Lazy<PinPresenterFingerprint>> pinPresenterFingerprint;

    private Provider<Lazy<EnabledUpdateTask>> enabledUpdateTask;

    private Provider<Lazy<InvoicePurchase>> invoicePurchase;

    private Provider<Lazy<PaymentCompleterTask>> paymentCompleterTask;

    private Provider<ExecutionThread> billingHolder;

    private Provider<Lazy<FetchPresenter>> fetchPresenter;

    private Provider<Lazy<CardBalanceLoaderImpl>> cardBalanceLoaderImpl;

    private Provider<CallbackHandler> settingsHolder;

    private Provider<Lazy<ItemsFetchTask>> purchaseTaskFactory;

    private Provider<Lazy<MoneyFetchTask>> itemsFetchTaskInjector;

    private Provider<Lazy<PurchaseRecorder>> purchaseRecorderFactory;

    private Provider<Context> appContextProvider;

    private Provider<TypeCatalog> typeCatalogProvider;

    private Provider<Lazy<AppDatabase>> appDatabaseLazyProvider;

    private Provider<LocalStorage> localStorageProvider;

    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<DateRangeRepository> dateRangeRepositoryProvider;

    private Provider<KeyedRepository> keyedRepositoryProvider;

    private Provider<LocalStorage> storageProvider;

    private Provider<ItemRepository> itemRepositoryProvider;

    private Provider<NamedEntityRepository> namedEntityRepositoryProvider;

    private Provider<CurrentRepository> currentRepositoryProvider;

    private Provider<GroupedRepository> groupedRepositoryProvider;

    private Provider<Lazy<KeyValueCacheImpl>> keyValueCacheImplProvider;

    private Provider<KeyValueCache> keyValueCacheProvider;

    private Provider<ExecutionThread> executionThreadProvider;

    private Provider<Lazy<RemoteBillerListFetcher>> remoteBillerListFetcherProvider;

    private Provider<NetworkMonitor> networkMonitorProvider;

    private Provider<de.greenrobot.event.EventBus> trackerProvider;

    private Provider<Lazy<SyncBillerListFetcher>> syncBillerListFetcherProvider;

    private Provider<Lazy<InvoiceBillerFetcherImpl>> invoiceBillerFetcherProvider;

    private Provider<Lazy<InvoiceAccountLoader>> invoiceAccountLoaderProvider;

    private Provider<Lazy<InvoiceSyncLoader>> invoiceSyncLoaderProvider;

    private Provider<Lazy<TopupAccountListFetcher>> topupListFetcherProvider;

    private final AppComponent appComponent;

    private final SessionModule appModuleInstance;

    private final ServiceProvidersModule componentModule;

    /**
     * The three arguments are kept as fields before initialize runs. Getters that bypass the
     * providers read appComponent, appModuleInstance and componentModule directly on every call.
     */
    private AppComponent2(SessionModule appModuleInstance, ServiceProvidersModule componentModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        this.appModuleInstance = appModuleInstance;
        this.componentModule = componentModule;
        initialize(appModuleInstance, componentModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Providers are created in dependency order: each one only refers to providers assigned above it.
    private void initialize(final SessionModule sessionModule, final ServiceProvidersModule serviceModule, final AppComponent appComponentArg) {

        this.appContextProvider = new AppContextProvider(appComponentArg);
        this.typeCatalogProvider = dagger.internal.DoubleCheck.a(SessionModule_ProvideTypeCatalogFactory.create(sessionModule, appContextProvider));
        // ProviderOfLazy hands out a Lazy per get(), so the database factory and the type catalog
        // behind it are not touched until the database provider first calls get() on that Lazy.
        this.appDatabaseLazyProvider = ProviderOfLazy.create(AppDatabase_Factory.create(typeCatalogProvider));
        this.localStorageProvider = new StorageProvider(appComponentArg);

        // This needs the context, the lazy database and the local storage provider, so all three
        // must be assigned above. Every repository and store below that takes appDatabaseProvider
        // depends on this line running first.
        this.appDatabaseProvider = dagger.internal.DoubleCheck.a(SessionModule_ProvideDatabaseFactory.create(sessionModule, appContextProvider, appDatabaseLazyProvider, localStorageProvider));
        this.dateRangeRepositoryProvider = dagger.internal.DoubleCheck.a(SessionModule_ProvideDateRangeRepositoryFactory.create(sessionModule, appDatabaseProvider));


        this.keyedRepositoryProvider = dagger.internal.DoubleCheck.a(SessionModule_ProvideKeyedRepositoryFactory.create(sessionModule, appDatabaseProvider));
        // This is a separate provider from localStorageProvider. It reads getStorage() while the
        // other reads getLocalStorage(), and the factories below pick one or the other, so the two
        // must not be swapped.
        this.storageProvider = new RepositoryProvider(appComponentArg);
        this.itemRepositoryProvider = dagger.internal.DoubleCheck.a(SessionModule_ProvideItemRepositoryFactory.create(sessionModule, appContextProvider, storageProvider));
        this.namedEntityRepositoryProvider = dagger.internal.DoubleCheck.a(SessionModule_ProvideNamedEntityRepositoryFactory.create(sessionModule, appDatabaseProvider));

        this.currentRepositoryProvider = dagger.internal.DoubleCheck.a(SessionModule_ProvideCurrentRepositoryFactory.create(sessionModule, appDatabaseProvider));

        this.groupedRepositoryProvider = dagger.internal.DoubleCheck.a(SessionModule_ProvideGroupedRepositoryFactory.create(sessionModule, appDatabaseProvider));

        // Wrapping the implementation factory in ProviderOfLazy means the cache passed to the
        // provider below is a Lazy, and the implementation is built on first use of that Lazy, not
        // when this line runs.
        this.keyValueCacheImplProvider =
                ProviderOfLazy.create(KeyValueCacheImpl_Factory.create(appContextProvider));
        this.keyValueCacheProvider = dagger.internal.DoubleCheck.a(SessionModule_ProvideKeyValueCacheFactory.create(sessionModule, keyValueCacheImplProvider));

        this.executionThreadProvider = new ContextProvider(appComponentArg);

        // Every Provider<Lazy<...>> field from here on has the same effect: calling get() on the
        // field yields a Lazy without building the task, and construction happens when the
        // receiver of that Lazy first asks for its value.
        this.remoteBillerListFetcherProvider = ProviderOfLazy.create(RemoteBillerListFetcher_Factory.create(currentRepositoryProvider, executionThreadProvider));
        this.networkMonitorProvider = new NetworkProvider(appComponentArg);
        this.trackerProvider = new ClockProvider(appComponentArg);

        this.syncBillerListFetcherProvider = ProviderOfLazy.create(SyncBillerListFetcher_Factory.create(networkMonitorProvider, currentRepositoryProvider, executionThreadProvider, trackerProvider));

        this.invoiceBillerFetcherProvider = ProviderOfLazy.create(InvoiceBillerFetcherImpl_Factory.create(currentRepositoryProvider, executionThreadProvider));

        this.invoiceAccountLoaderProvider = ProviderOfLazy.create(InvoiceAccountLoaderInjector.create(namedEntityRepositoryProvider, executionThreadProvider));

        this.invoiceSyncLoaderProvider = ProviderOfLazy.create(InvoiceSyncLoader_Factory.create(networkMonitorProvider, namedEntityRepositoryProvider, executionThreadProvider, trackerProvider));

        this.topupListFetcherProvider = ProviderOfLazy.create(TopupAccountListFetcher_Factory.create(namedEntityRepositoryProvider, executionThreadProvider));

        this.historyFlow = ProviderOfLazy.create(InvoiceSender_Factory.create(networkMonitorProvider, namedEntityRepositoryProvider, executionThreadProvider, trackerProvider));

        this.invoiceListLoader = ProviderOfLazy.create(InvoiceListLoader_Factory.create(keyedRepositoryProvider, executionThreadProvider));
        this.invoiceFullLoader = ProviderOfLazy.create(InvoiceFullLoaderInjector.create(networkMonitorProvider, executionThreadProvider, keyedRepositoryProvider, namedEntityRepositoryProvider, dateRangeRepositoryProvider, trackerProvider));
        this.accountFetcher = ProviderOfLazy.create(AccountFetcher_Factory.create(keyedRepositoryProvider, executionThreadProvider));

        this.invoiceFetchSaver = ProviderOfLazy.create(InvoiceFetchSaver_Factory.create(networkMonitorProvider, executionThreadProvider, keyedRepositoryProvider, trackerProvider));

        this.invoiceDetailLoader = ProviderOfLazy.create(InvoiceDetailLoader_Factory.create(keyedRepositoryProvider, namedEntityRepositoryProvider, currentRepositoryProvider, executionThreadProvider));
        this.resourceHolder = new ResourceProvider(appComponentArg);
        this.itemsPresenter = ProviderOfLazy.create(ItemsPresenter_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, typeCatalogProvider));
        // Unlike most providers here, the entry, item, record and page stores are not passed
        // through dagger.internal.DoubleCheck.a, so this provider is used directly as the factory returns it.
        this.entryStore = SessionModule_ProvideEntryStoreFactory.create(sessionModule, appDatabaseProvider);
        this.paymentRequest = ProviderOfLazy.create(PaymentRequestTask_Factory.create(entryStore, executionThreadProvider));
        this.itemStore = SessionModule_ProvideItemStoreFactory.create(sessionModule, appDatabaseProvider);
        this.recordStore = SessionModule_ProvideRecordStoreFactory.create(sessionModule, appDatabaseProvider);
        this.detailLoaderTask = ProviderOfLazy.create(DetailLoaderTask_Factory.create(entryStore, itemStore, recordStore, executionThreadProvider));
        this.historyLoaderTask = ProviderOfLazy.create(HistoryLoaderTask_Factory.create(entryStore, itemStore, recordStore, executionThreadProvider));
        this.topupAccountLoaderTask = ProviderOfLazy.create(TopupAccountLoaderTask_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, entryStore));

        this.purchaseCancel = ProviderOfLazy.create(PurchaseCanceller_Factory.create(networkMonitorProvider, dateRangeRepositoryProvider, keyedRepositoryProvider, executionThreadProvider, trackerProvider));
        // This reuses invoiceFullLoader, so it must stay below the line assigning that field. The
        // deleter on the next line depends on this provider in turn.
        this.topupAccountListFetcher = ServiceProvidersModule_ProvideSyncFullInvoiceLoaderFactory.create(serviceModule, invoiceFullLoader);
        this.invoiceAccountLinkerImpl = ProviderOfLazy.create(InvoiceAccountDeleterImpl_Factory.create(networkMonitorProvider, namedEntityRepositoryProvider, topupAccountListFetcher, executionThreadProvider, trackerProvider));

        this.settingsTask = ProviderOfLazy.create(SettingsTask_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, dateRangeRepositoryProvider));
        this.receiptProcessTask = ProviderOfLazy.create(ReceiptProcessTask_Factory.create(executionThreadProvider, resourceHolder, itemRepositoryProvider, trackerProvider));
        this.invoiceAccountDeleterImpl = ProviderOfLazy.create(InvoiceAccountRemoverImpl_Factory.create(networkMonitorProvider, executionThreadProvider, namedEntityRepositoryProvider, keyedRepositoryProvider, trackerProvider));
        this.analyticsHolder = new AnalyticsProvider(appComponentArg);
        this.pageStore = SessionModule_ProvidePageStoreFactory.create(sessionModule, appDatabaseProvider);
        this.purchaseFetcher = ProviderOfLazy.create(PurchaseFetcher_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, analyticsHolder, entryStore, pageStore, dateRangeRepositoryProvider));

        this.statementTask = ProviderOfLazy.create(StatementTask_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, executionThreadProvider, dateRangeRepositoryProvider));


        this.paymentFetcher = ProviderOfLazy.create(PaymentFetcher_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, dateRangeRepositoryProvider));

        this.subscriptionFetcher = ProviderOfLazy.create(SubscriptionFetcher_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, itemRepositoryProvider));
        this.purchaseListFetcher = ProviderOfLazy.create(PurchaseListFetcher_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, itemRepositoryProvider));
        this.historyFetcher = ProviderOfLazy.create(HistoryFetcher_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, groupedRepositoryProvider));

        this.invoicePurchaseService = ProviderOfLazy.create(InvoicePurchaseService_Factory.create(networkMonitorProvider, dateRangeRepositoryProvider, keyedRepositoryProvider, executionThreadProvider, trackerProvider));
        // The settings helper is lazy and takes localStorageProvider, which is the
        // getLocalStorage() source, not the getStorage() one.
        this.settingsDbHelper = ProviderOfLazy.create(SettingsDbHelper_Factory.create(appContextProvider, localStorageProvider));
        // The settings repository provider is shared by the pin save and random pin tasks below,
        // so it must be assigned before both.
        this.settingsRepository = SessionModule_ProvideSettingsRepositoryFactory.create(sessionModule, appContextProvider, settingsDbHelper);
        this.pinSaveTask = ProviderOfLazy.create(PinSaveTask_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, settingsRepository));
        this.preferenceStore = new ConfigProvider(appComponentArg);
        this.payload = new CacheProvider(appComponentArg);
        this.pinSaveTaskPin = ProviderOfLazy.create(PinCreationTask_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, preferenceStore, itemRepositoryProvider, storageProvider, payload));
        this.auditLog = new PaymentProvider(appComponentArg);
        // The SecureRandom comes from the session module with no dependencies, and only the random
        // pin creator below consumes it.
        this.secureRandom = SessionModule_ProvideSecureRandomFactory.create(sessionModule);
        this.randomPinCreator = ProviderOfLazy.create(RandomPinCreator_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, auditLog, secureRandom, settingsRepository, itemRepositoryProvider, preferenceStore));
        this.pinChecker = new SettingsProvider(appComponentArg);
        // The pin verifier takes both payload (the DatabaseHelper from the parent) and
        // storageProvider (getStorage()). Changing either provider here changes what the verifier
        // reads.
        this.pinVerifierImpl = ProviderOfLazy.create(PinVerifierImpl_Factory.create(trackerProvider, executionThreadProvider, pinChecker, resourceHolder, preferenceStore, itemRepositoryProvider, storageProvider, payload));
        this.pinPresenterFingerprint = ProviderOfLazy.create(PinPresenterFingerprint_Factory.create(trackerProvider, executionThreadProvider, resourceHolder, payload, storageProvider));
        this.enabledUpdateTask = ProviderOfLazy.create(EnabledUpdateTask_Factory.create(executionThreadProvider, resourceHolder, itemRepositoryProvider, keyValueCacheProvider));
        this.invoicePurchase = ProviderOfLazy.create(InvoicePurchase_Factory.create(networkMonitorProvider, executionThreadProvider, dateRangeRepositoryProvider, keyedRepositoryProvider, trackerProvider));
        this.paymentCompleterTask = ProviderOfLazy.create(PaymentCompleterTask_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, entryStore, trackerProvider));
        this.billingHolder = new BillingProvider(appComponentArg);
        this.fetchPresenter = ProviderOfLazy.create(FetchPresenter_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, billingHolder, analyticsHolder));
        this.cardBalanceLoaderImpl = ProviderOfLazy.create(CardBalanceLoaderImpl_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, billingHolder, entryStore, itemStore, groupedRepositoryProvider, analyticsHolder));
        this.settingsHolder = new CallbackHandlerProvider(appComponentArg);
        this.purchaseTaskFactory =
                ProviderOfLazy.create(ItemsFetchTask_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, billingHolder, analyticsHolder, dateRangeRepositoryProvider, entryStore, pageStore, itemStore, groupedRepositoryProvider, settingsHolder));
        this.itemsFetchTaskInjector =
                ProviderOfLazy.create(MoneyFetchTask_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, billingHolder, analyticsHolder, dateRangeRepositoryProvider, entryStore, pageStore, itemStore, groupedRepositoryProvider, settingsHolder));
        this.purchaseRecorderFactory = ProviderOfLazy.create(PurchaseRecorder_Factory.create(analyticsHolder, executionThreadProvider, dateRangeRepositoryProvider, trackerProvider));

        this.receiptLoadTask = ProviderOfLazy.create(ReceiptLoadTask_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, itemRepositoryProvider, trackerProvider));

        this.accountRecordTask = ProviderOfLazy.create(AccountRecordTask_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, entryStore, pageStore, trackerProvider));
        this.purchaseLoadTask = ProviderOfLazy.create(PurchaseLoadTask_Factory.create(executionThreadProvider, resourceHolder, trackerProvider, itemStore, groupedRepositoryProvider, trackerProvider));
        this.nicknameValidator = new ExceptionProvider(appComponentArg);
        // The string data source depends only on the UrlBuilder provider assigned just above, so
        // this must remain the last assignment or at least follow that line.
        this.accountNameProvider = ProviderOfLazy.create(StringDataSource_Factory.create(nicknameValidator));
    }

    @Override
    public PayApplication injectApplication(PayApplication application) {
        return injectApplicationImpl(application);
    }

    @Override
    public PurchaseHistoryProvider injectPurchaseHistory(PurchaseHistoryProvider instance) {
        return injectPurchaseHistoryImpl(instance);
    }

    @Override
    public InvoiceBillerListFetcher getPrimaryHandler() {
        // Each getter of this shape passes a Lazy to the module, not a built object. Calling the
        // getter twice gives two Lazy values, and whether they share an instance depends on the
        // task factory, not on this component.
        return ServiceProvidersModule_ProvidePrimaryBillerListFetcherFactory.providePrimaryBillerListFetcher(componentModule, remoteBillerListFetcherProvider.get());
    }

    @Override
    public InvoiceBillerListFetcher getSecondaryHandler() {
        return ServiceProvidersModule_ProvideSecondaryBillerListFetcherFactory.provideSecondaryBillerListFetcher(componentModule, syncBillerListFetcherProvider.get());
    }

    @Override
    public InvoiceBillerFetcher getBillerFetcher() {
        return ServiceProvidersModule_ProvideInvoiceBillerFetcherFactory.provideInvoiceBillerFetcher(componentModule, invoiceBillerFetcherProvider.get());
    }

    @Override
    public InvoiceLoader getInvoiceLoader() {
        return ServiceProvidersModule_ProvideInvoiceLoaderFactory.provideInvoiceLoader(componentModule, invoiceAccountLoaderProvider.get());
    }

    @Override
    public InvoiceLoader getInvoiceSyncLoader() {
        return ServiceProvidersModule_ProvideInvoiceSyncLoaderFactory.provideInvoiceSyncLoader(componentModule, invoiceSyncLoaderProvider.get());
    }

    @Override
    public InvoiceLookup getInvoiceLookup() {
        return ServiceProvidersModule_ProvideInvoiceLookupFactory.provideInvoiceLookup(componentModule, topupListFetcherProvider.get());
    }

    @Override
    public FullInvoiceLoader getFullInvoiceLoader() {
        return ServiceProvidersModule_ProvideFullInvoiceLoaderFactory.provideFullInvoiceLoader(componentModule, invoiceListLoader.get());
    }

    @Override
    public FullInvoiceLoader getSyncFullInvoiceLoader() {
        return ServiceProvidersModule_ProvideSyncFullInvoiceLoaderFactory.provideSyncFullInvoiceLoader(componentModule, invoiceFullLoader.get());
    }

    @Override
    public AsyncService getAsyncService() {
        return ServiceProvidersModule_ProvideAsyncServiceFactory.provideAsyncService(componentModule, accountFetcher.get());
    }

    @Override
    public AsyncService getAsyncServiceAlt() {
        return ServiceProvidersModule_ProvideAsyncServiceAltFactory.provideAsyncServiceAlt(componentModule, invoiceFetchSaver.get());
    }

    @Override
    public InvoiceLookupService getInvoiceListLookup() {
        return ServiceProvidersModule_ProvideInvoiceLookupServiceFactory.provideInvoiceLookupService(componentModule, invoiceDetailLoader.get());
    }

    @Override
    public ItemsContract getItemsContract() {
        return ServiceProvidersModule_ProvideItemsContractFactory.provideItemsContract(componentModule, itemsPresenter.get());
    }

    @Override
    public DetailLoader getDetailLoader() {
        return ServiceProvidersModule_ProvideDetailLoaderFactory.provideDetailLoader(componentModule, detailLoaderTask.get());
    }

    @Override
    public HistoryLoader getHistoryLoader() {
        return ServiceProvidersModule_ProvideHistoryLoaderFactory.provideHistoryLoader(componentModule, historyLoaderTask.get());
    }

    @Override
    public TopupAccountLoader getTopupAccountLoader() {
        return ServiceProvidersModule_ProvideTopupAccountLoaderFactory.provideTopupAccountLoader(componentModule, topupAccountLoaderTask.get());
    }

    @Override
    public InvoiceAccountLinker getInvoiceAccountLinker() {
        return ServiceProvidersModule_ProvideInvoiceAccountLinkerFactory.provideInvoiceAccountLinker(componentModule, purchaseCancel.get());
    }

    @Override
    public InvoiceAccountDeleter getInvoiceAccountDeleter() {
        return ServiceProvidersModule_ProvideInvoiceAccountDeleterFactory.provideInvoiceAccountDeleter(componentModule, invoiceAccountLinkerImpl.get());
    }

    @Override
    public ReceiptProcessor getReceiptProcessor() {
        return ServiceProvidersModule_ProvideReceiptProcessorFactory.provideReceiptProcessor(componentModule, receiptProcessTask.get());
    }

    @Override
    public InvoiceAccountRemover getInvoiceAccountDeleterAlt() {
        return ServiceProvidersModule_ProvideInvoiceAccountRemoverFactory.provideInvoiceAccountRemover(componentModule, invoiceAccountDeleterImpl.get());
    }

    @Override
    public PurchaseLookup getPurchaseLookup() {
        return ServiceProvidersModule_ProvidePurchaseLookupFactory.providePurchaseLookup(componentModule, purchaseFetcher.get());
    }

    @Override
    public PurchaseLookup getPurchaseLookupAlt() {
        return ServiceProvidersModule_ProvidePurchaseLookupAltFactory.providePurchaseLookupAlt(componentModule, statementTask.get());
    }

    @Override
    public PaymentLookup getPaymentLookup() {
        return ServiceProvidersModule_ProvidePaymentLookupFactory.providePaymentLookup(componentModule, paymentFetcher.get());
    }

    @Override
    public SubscriptionLookup getSubscriptionLookup() {
        return ServiceProvidersModule_ProvideSubscriptionLookupFactory.provideSubscriptionLookup(componentModule, subscriptionFetcher.get());
    }

    @Override
    public PurchaseListLookup getPurchaseListLookup() {
        return ServiceProvidersModule_ProvidePurchaseListLookupFactory.providePurchaseListLookup(componentModule, purchaseListFetcher.get());
    }

    @Override
    public HistoryLookup getHistoryLookup() {
        return ServiceProvidersModule_ProvideHistoryLookupFactory.provideHistoryLookup(componentModule, historyFetcher.get());
    }

    @Override
    public InvoicePurchaser getInvoicePurchaser() {
        return ServiceProvidersModule_ProvideInvoicePurchaserFactory.provideInvoicePurchaser(componentModule, invoicePurchaseService.get());
    }

    @Override
    public PinSaver getPinSaver() {
        return ServiceProvidersModule_ProvidePinSaverFactory.providePinSaver(componentModule, pinSaveTask.get());
    }

    @Override
    public PinCreationService getPinCreationService() {
        return ServiceProvidersModule_ProvidePinCreationServiceFactory.providePinCreationService(componentModule, pinSaveTaskPin.get());
    }

    @Override
    public PinGenerator getPinPresenterView2() {
        return ServiceProvidersModule_ProvidePinGeneratorFactory.providePinGenerator(componentModule, randomPinCreator.get());
    }

    /**
     * The executor, task executor and pin checker are read from the parent on every call instead
     * of from the providers held in fields. A null from the parent throws NullPointerException
     * with the given message before the module method runs.
     */
    @Override
    public PinVerifier getPinVerifier() {
        return ServiceProvidersModule_ProvidePinVerifierFactory.providePinVerifier(componentModule, Preconditions.checkNotNull(appComponent.getExecutionThread(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getTaskExecutor(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getPinChecker(), "Cannot return null from a non-@Nullable component method"), pinVerifierImpl.get());
    }

    /**
     * Like getPinVerifier, the parent's execution thread and task executor are fetched fresh on
     * each call, and a null from either throws before the module is invoked.
     */
    @Override
    public PinPresenterView getPinPresenterView() {
        return ServiceProvidersModule_ProvidePinPresenterViewFactory.providePinPresenterView(componentModule, Preconditions.checkNotNull(appComponent.getExecutionThread(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getTaskExecutor(), "Cannot return null from a non-@Nullable component method"), pinPresenterFingerprint.get());
    }

    @Override
    public EnabledUpdater getEnabledUpdater() {
        return ServiceProvidersModule_ProvideEnabledUpdaterFactory.provideEnabledUpdater(componentModule, enabledUpdateTask.get());
    }

    @Override
    public InvoicePaymentService getInvoicePaymentService() {
        return ServiceProvidersModule_ProvideInvoicePaymentServiceFactory.provideInvoicePaymentService(componentModule, invoicePurchase.get());
    }

    @Override
    public PaymentCompleter getPaymentCompleter() {
        return ServiceProvidersModule_ProvidePaymentCompleterFactory.providePaymentCompleter(componentModule, paymentCompleterTask.get());
    }

    @Override
    public FetchContract getFetchContract() {
        return ServiceProvidersModule_ProvideFetchContractFactory.provideFetchContract(componentModule, fetchPresenter.get());
    }

    @Override
    public CardBalanceLoader getCardBalanceLoader() {
        return ServiceProvidersModule_ProvideCardBalanceLoaderFactory.provideCardBalanceLoader(componentModule, cardBalanceLoaderImpl.get());
    }

    @Override
    public ItemsFetchContract getPresenter() {
        return ServiceProvidersModule_ProvideItemsFetchContractFactory.provideItemsFetchContract(componentModule, purchaseTaskFactory.get());
    }

    @Override
    public ItemsFetchContract getPresenterAlt() {
        return ServiceProvidersModule_ProvideItemsFetchContractAltFactory.provideItemsFetchContractAlt(componentModule, itemsFetchTaskInjector.get());
    }

    @Override
    public PurchaseStarter getPurchaseStarter() {
        return ServiceProvidersModule_ProvidePurchaseStarterFactory.providePurchaseStarter(componentModule, purchaseRecorderFactory.get());
    }

    @Override
    public ReceiptLoader getReceiptLoader() {
        return ServiceProvidersModule_ProvideReceiptLoaderFactory.provideReceiptLoader(componentModule, receiptLoadTask.get());
    }

    @Override
    public AccountRecorder getAccountRecorder() {
        return ServiceProvidersModule_ProvideAccountRecorderFactory.provideAccountRecorder(componentModule, accountRecordTask.get());
    }

    @Override
    public PurchaseLoader getPurchaseLoader() {
        return ServiceProvidersModule_ProvidePurchaseLoaderFactory.providePurchaseLoader(componentModule, purchaseLoadTask.get());
    }

    @Override
    public PreferenceStore getPreferenceStore() {
        // The preference store is forwarded from the parent unchanged. A null from the parent
        // raises NullPointerException instead of being returned.
        return Preconditions.checkNotNull(appComponent.getPreferenceStore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TypeCatalog getTypeCatalog() {
        // The type catalog is served through the same provider the database factory uses, so
        // callers and the database see whatever that provider returns.
        return typeCatalogProvider.get();
    }


    /**
     * The store provider fields aren't used here. Each call runs the static module method against
     * appDatabaseProvider.get(), so no store instance is kept at this level between calls. The
     * same holds for the record, item and page stores below.
     */
    @Override
    public EntryStore getEntryStore() {
        return SessionModule_ProvideEntryStoreFactory.provideEntryStore(appModuleInstance, appDatabaseProvider.get());
    }

    @Override
    public RecordStore getRecordStore() {
        return SessionModule_ProvideRecordStoreFactory.provideRecordStore(appModuleInstance, appDatabaseProvider.get());
    }

    @Override
    public ItemStore getItemStore() {
        return SessionModule_ProvideItemStoreFactory.provideItemStore(appModuleInstance, appDatabaseProvider.get());
    }

    @Override
    public PageStore getPageStore() {
        return SessionModule_ProvidePageStoreFactory.providePageStore(appModuleInstance, appDatabaseProvider.get());
    }

    @Override
    public KeyedRepository getKeyedRepository() {
        return keyedRepositoryProvider.get();
    }

    @Override
    public CurrentRepository getCurrentRepository() {
        return currentRepositoryProvider.get();
    }

    @Override
    public DateRangeRepository getDateRangeRepository() {
        return dateRangeRepositoryProvider.get();
    }

    @Override
    public GroupedRepository getGroupedRepository() {
        return groupedRepositoryProvider.get();
    }

    /**
     * The context comes straight from the parent with a null check, while the string data source
     * is the lazy one wired at the end of initialize.
     */
    @Override
    public StringRepository getStringRepository() {
        return SessionModule_ProvideStringRepositoryFactory.provideStringRepository(appModuleInstance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"),
                accountNameProvider.get());
    }

    /**
     * Unlike the settingsRepository field, this builds through the static module method on every
     * call, with the context from the parent and a Lazy of the settings helper.
     */
    @Override
    public SettingsRepository getSettingsRepository() {
        return SessionModule_ProvideSettingsRepositoryFactory.provideSettingsRepository(appModuleInstance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"), settingsDbHelper.get());
    }

    @Override
    public Context getAppContext() {
        return Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getBaseContext() {
        return Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method");
    }


    @Override
    public UserModel getUserModel() {
        return Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public de.greenrobot.event.EventBus getTracker() {
        return Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TaskExecutor getExecutor() {
        return Preconditions.checkNotNull(appComponent.getTaskExecutor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ConfigService getConfigService() {
        return Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SchedulerProvider getSchedulerProvider() {
        return Preconditions.checkNotNull(appComponent.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }


    @Override
    public AppSettings getSettings() {
        return Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
    }


    /**
     * The method name does not match the type: this returns the parent's PinChecker, the same
     * object SettingsProvider supplies inside the graph.
     */
    @Override
    public PinChecker getPreferences() {
        return Preconditions.checkNotNull(appComponent.getPinChecker(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * getStorage and getLocalStorage forward two different parent methods, which also back
     * storageProvider and localStorageProvider respectively.
     */
    @Override
    public LocalStorage getStorage() {
        return Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LocalStorage getLocalStorage() {
        return Preconditions.checkNotNull(appComponent.getLocalStorage(), "Cannot return null from a non-@Nullable component method");    }

    @Override
    public DatabaseHelper getDatabaseHelper() {
        return Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.nostra13.universalimageloader.core.ImageLoader getImageLoader() {
        return Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AnalyticsClient getAnalytics() {
        return Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CallbackHandler getCallbackHandler() {
        return Preconditions.checkNotNull(appComponent.getCallbackHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RemoteConfig getConfigProvider() {
        return Preconditions.checkNotNull(appComponent.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return Preconditions.checkNotNull(appComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NotificationHelper getNotifications() {
        return Preconditions.checkNotNull(appComponent.getNotifications(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UrlBuilder getUrlBuilder() {
        return Preconditions.checkNotNull(appComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HistoryRepository getHistoryRepository() {
        return Preconditions.checkNotNull(appComponent.getHistoryRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaymentClient getPaymentClient() {
        return Preconditions.checkNotNull(appComponent.getPaymentClient(), "Cannot return null from a non-@Nullable component method");
    }


    /**
     * Only the tracker is set on the application. The parent's value is null-checked first, so a
     * missing tracker throws instead of leaving the field unset. The same instance is returned for
     * chaining.
     */
    private PayApplication injectApplicationImpl(PayApplication instance) {
        PayApplication_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The repository injected here comes from the same provider as getDateRangeRepository, so both
     * see what that provider returns.
     */
    private PurchaseHistoryProvider injectPurchaseHistoryImpl(PurchaseHistoryProvider instance) {
        PurchaseHistoryProvider_MembersInjector.injectDateRangeRepository(instance, dateRangeRepositoryProvider.get());
        return instance;
    }

    /**
     * Each of these small providers forwards get() to one parent method on every call, with no
     * caching. A null from the parent becomes a NullPointerException at the point of use, not at
     * component build time. They implement the raw Provider type, so the declared field type gives
     * the only compile-time check on what they return.
     */
    private static class ExceptionProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        ExceptionProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public UrlBuilder provide() {
            return Preconditions.checkNotNull(appComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CallbackHandlerProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        CallbackHandlerProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public CallbackHandler provide() {
            return Preconditions.checkNotNull(appComponent.getCallbackHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This returns getBackgroundThread(), while ContextProvider returns getExecutionThread(). Both
     * have the type ExecutionThread, so the compiler won't catch a swap between billingHolder and
     * executionThreadProvider.
     */
    private static class BillingProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        BillingProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public ExecutionThread provide() {
            return Preconditions.checkNotNull(appComponent.getBackgroundThread(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SettingsProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        SettingsProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public PinChecker provide() {
            return Preconditions.checkNotNull(appComponent.getPinChecker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PaymentProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        PaymentProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public AuditLog provide() {
            return Preconditions.checkNotNull(appComponent.getAuditLog(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CacheProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        CacheProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public DatabaseHelper provide() {
            return Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        ConfigProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public PreferenceStore provide() {
            return Preconditions.checkNotNull(appComponent.getPreferenceStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AnalyticsProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        AnalyticsProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public AnalyticsTracker provide() {
            return Preconditions.checkNotNull(appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ResourceProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        ResourceProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public TaskExecutor provide() {
            return Preconditions.checkNotNull(appComponent.getTaskExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This supplies the parent's getTracker() value, the same one injected into the application.
     */
    private static class ClockProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        ClockProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public de.greenrobot.event.EventBus provide() {
            return Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class NetworkProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        NetworkProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public NetworkMonitor provide() {
            return Preconditions.checkNotNull(appComponent.getNetworkMonitor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        ContextProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public ExecutionThread provide() {
            return Preconditions.checkNotNull(appComponent.getExecutionThread(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This returns getStorage(), while StorageProvider returns getLocalStorage(). The two share
     * the type LocalStorage, so a mix-up compiles silently.
     */
    private static class RepositoryProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        RepositoryProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public LocalStorage provide() {
            return Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class StorageProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        StorageProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public LocalStorage provide() {
            return Preconditions.checkNotNull(appComponent.getLocalStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppContextProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        AppContextProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public Context provide() {
            return Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private SessionModule sessionModule;

        private ServiceProvidersModule serviceProvidersModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null module is refused here. Leaving the setter uncalled is allowed instead, and
         * build() then supplies a default SessionModule.
         */
        public Builder setAppModule(SessionModule appModule) {
            this.sessionModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * checkNotNull throws at once on null, so a bad argument fails at this call rather than
         * later inside build().
         */
        public Builder setContextModule(AppComponent contextModule) {
            this.appComponent = Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * Only the AppComponent is required. Both modules fall back to fresh default instances
         * when unset, and the service module has no setter, so it is always a new default.
         * checkBuilderRequirement throws if setContextModule was never called, so a component
         * can't be built without its parent.
         */
        public ProviderComponent build() {
            if (sessionModule == null) {
                sessionModule = new SessionModule();
            }
            if (serviceProvidersModule == null) {
                serviceProvidersModule = new ServiceProvidersModule();
            }
            // The check comes after the module defaults so a missing parent fails here, before the
            // constructor calls initialize and wires providers against a null component.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AppComponent2(sessionModule, serviceProvidersModule, appComponent);
        }
    }
}
