/*
 * Assembles a child component that answers ProviderComponent requests by combining a parent
 * AppComponent with a SessionModule and a ServiceProvidersModule. The constructor runs initialize
 * once, which wires a fixed graph of providers. Values owned by the parent are reached through
 * small nested Provider classes that call the parent getter, with a null check, on every get().
 * Database-backed repositories are memoized so each exists once per component, and task types get
 * members injectors. Most getters hand one of those injectors to ServiceProvidersModule and return
 * what the module makes from it; the rest forward to the parent or to a memoized provider.
 */
package com.melravia.pay24.component;

import android.content.Context;

import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.purchase.DetailsInjector;
import com.melravia.purchase.EnabledUpdateTask;
import com.melravia.purchase.EnabledUpdateTaskMembersInjector;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.purchase.HistoryFetcher;
import com.melravia.purchase.HistoryFetcherInjector;
import com.melravia.purchase.HistoryLookup;
import com.melravia.purchase.PaymentFetcher;
import com.melravia.purchase.PaymentFetcherInjector;
import com.melravia.purchase.PaymentLookup;
import com.melravia.purchase.PinSaveTask;
import com.melravia.purchase.PinSaveTaskMembersInjector;
import com.melravia.purchase.PinSaver;
import com.melravia.purchase.PurchaseFetcher;
import com.melravia.purchase.PurchaseFetcherInjector;
import com.melravia.purchase.PurchaseListFetcher;
import com.melravia.purchase.PurchaseListFetcherInjector;
import com.melravia.purchase.PurchaseListLookup;
import com.melravia.purchase.PurchaseLookup;
import com.melravia.purchase.ReceiptLoadTask;
import com.melravia.purchase.ReceiptLoadTaskMembersInjector;
import com.melravia.purchase.ReceiptLoader;
import com.melravia.purchase.ReceiptProcessTask;
import com.melravia.purchase.ReceiptProcessTaskMembersInjector;
import com.melravia.purchase.ReceiptProcessor;
import com.melravia.purchase.SettingsTask;
import com.melravia.purchase.SettingsTaskMembersInjector;
import com.melravia.purchase.StatementTask;
import com.melravia.purchase.SubscriptionFetcher;
import com.melravia.purchase.SubscriptionFetcherInjector;
import com.melravia.purchase.SubscriptionLookup;
import com.melravia.b.f.async.AccountFetcher;
import com.melravia.b.f.async.AccountFetcherFactory;
import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceAccountDeleter;
import com.melravia.b.f.async.InvoiceAccountDeleterImpl;
import com.melravia.b.f.async.InvoiceAccountDeleterImpl_MembersInjector;
import com.melravia.b.f.async.InvoiceAccountLinker;
import com.melravia.b.f.async.InvoiceAccountLinkerImpl;
import com.melravia.b.f.async.InvoiceAccountLinkerImpl_MembersInjector;
import com.melravia.b.f.async.InvoiceAccountLister;
import com.melravia.b.f.async.InvoiceAccountListerFactory;
import com.melravia.b.f.async.InvoiceAccountLoader;
import com.melravia.b.f.async.InvoiceAccountLoaderInjector;
import com.melravia.b.f.async.InvoiceBillerFetcher;
import com.melravia.b.f.async.InvoiceBillerFetcherImpl;
import com.melravia.b.f.async.InvoiceBillerFetcherImpl_MembersInjector;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceBillerListFetcherImpl;
import com.melravia.b.f.async.InvoiceBillerListFetcherImpl_MembersInjector;
import com.melravia.b.f.async.InvoiceBillerListRemoteImpl;
import com.melravia.b.f.async.InvoiceBillerListRemoteImpl_MembersInjector;
import com.melravia.b.f.async.InvoiceDetailLoader;
import com.melravia.b.f.async.InvoiceDetailLoaderInjector;
import com.melravia.b.f.async.InvoiceFetchSaver;
import com.melravia.b.f.async.InvoiceFetchSaverFactory;
import com.melravia.b.f.async.InvoiceFullLoader;
import com.melravia.b.f.async.InvoiceFullLoaderInjector;
import com.melravia.b.f.async.InvoiceListLoader;
import com.melravia.b.f.async.InvoiceListLoaderInjector;
import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.b.f.async.InvoiceLookup;
import com.melravia.b.f.async.InvoiceLookupService;
import com.melravia.b.f.async.InvoicePaymentService;
import com.melravia.b.f.async.InvoicePurchase;
import com.melravia.b.f.async.InvoicePurchaseService;
import com.melravia.b.f.async.InvoicePurchaseServiceInjector;
import com.melravia.b.f.async.InvoicePurchase_MembersInjector;
import com.melravia.b.f.async.InvoicePurchaser;
import com.melravia.b.f.async.InvoiceSender;
import com.melravia.b.f.async.InvoiceSenderFactory;
import com.melravia.b.f.async.InvoiceSyncLoader;
import com.melravia.b.f.async.InvoiceSyncLoaderInjector;
import com.melravia.b.f.async.PurchaseCallback;
import com.melravia.b.f.async.PurchaseCancel;
import com.melravia.b.f.async.PurchaseCancel_MembersInjector;
import com.melravia.items.AccountRecordTask;
import com.melravia.items.AccountRecordTaskFactory;
import com.melravia.items.AccountRecorder;
import com.melravia.items.CardBalanceLoader;
import com.melravia.items.CardBalanceLoaderImpl;
import com.melravia.items.DetailLoader;
import com.melravia.items.DetailLoaderTask;
import com.melravia.items.DetailLoaderTaskFactory;
import com.melravia.items.FetchContract;
import com.melravia.items.FetchPresenter;
import com.melravia.items.FetchPresenterInjector;
import com.melravia.items.HistoryLoader;
import com.melravia.items.HistoryLoaderTask;
import com.melravia.items.HistoryLoaderTaskFactory;
import com.melravia.items.PaymentView;
import com.melravia.items.ItemsFetchTask;
import com.melravia.items.ItemsFetchTaskInjector;
import com.melravia.items.ItemsPresenter;
import com.melravia.items.ItemsPresenterInjector;
import com.melravia.items.MoneyFetchTask;
import com.melravia.items.PaymentCompleter;
import com.melravia.items.PaymentCompleterTask;
import com.melravia.items.PaymentCompleterTaskFactory;
import com.melravia.items.PaymentPresenterMembersInjector;
import com.melravia.items.PaymentRequest;
import com.melravia.items.PaymentRequestFactory;
import com.melravia.items.Presenter;
import com.melravia.items.PurchaseInjectorFactory;
import com.melravia.items.PurchaseLoadTask;
import com.melravia.items.PurchaseLoadTaskFactory;
import com.melravia.items.PurchaseLoader;
import com.melravia.items.PurchaseRecorder;
import com.melravia.items.PurchaseRecorderFactory;
import com.melravia.items.PurchaseStarter;
import com.melravia.items.PurchaseTaskFactory;
import com.melravia.items.TopupAccountLoader;
import com.melravia.items.TopupAccountLoaderTask;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterFingerprint;
import com.melravia.b.f.pin.PinPresenterFingerprintFactory;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinSaveTaskFactory;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.b.f.pin.PinVerifierImpl;
import com.melravia.b.f.pin.PinVerifierImplFactory;
import com.melravia.b.f.pin.RandomPinCreator;
import com.melravia.b.f.pin.RandomPinCreatorFactory;
import com.melravia.di.ServiceProvidersModule;
import com.melravia.di.AccountRecorderFactory;
import com.melravia.di.CardBalanceLoaderFactory;
import com.melravia.di.DetailLoaderFactory;
import com.melravia.di.EnabledUpdaterFactory;
import com.melravia.di.FetchContractFactory;
import com.melravia.di.GateFactory;
import com.melravia.di.HistoryLoaderFactory;
import com.melravia.di.HistoryLookupFactory;
import com.melravia.di.InvoiceBillerListFetcherFactory;
import com.melravia.di.InvoiceLookupServiceFactory;
import com.melravia.di.InvoicePaymentServiceFactory;
import com.melravia.di.InvoicePurchaserFactory;
import com.melravia.di.ItemsContractFactory;
import com.melravia.di.ItemsFetchPresenterFactory;
import com.melravia.di.MoneyFetchPresenterFactory;
import com.melravia.di.PaymentLookupFactory;
import com.melravia.di.PinCreationServiceFactory;
import com.melravia.di.PinSaverFactory;
import com.melravia.di.ProvideAccountFetcherFactory;
import com.melravia.di.ProvideInvoiceAccountDeleterImplFactory;
import com.melravia.di.ProvideInvoiceAccountLinkerImplFactory;
import com.melravia.di.ProvideInvoiceAccountListerFactory;
import com.melravia.di.ProvideInvoiceAccountLoaderFactory;
import com.melravia.di.ProvideInvoiceBillerFetcherImplFactory;
import com.melravia.di.ProvideInvoiceBillerListFetcherImplFactory;
import com.melravia.di.ProvideInvoiceFetchSaverFactory;
import com.melravia.di.ProvideInvoiceFullLoaderFactory;
import com.melravia.di.ProvideInvoiceListLoaderFactory;
import com.melravia.di.ProvideInvoiceSyncLoaderFactory;
import com.melravia.di.ProvidePaymentCompleterTaskFactory;
import com.melravia.di.ProvidePinPresenterFingerprintFactory;
import com.melravia.di.ProvidePurchaseCancelFactory;
import com.melravia.di.ProvidePurchaseRecorderFactory;
import com.melravia.di.ProvideRandomPinCreatorFactory;
import com.melravia.di.ProvideReceiptProcessTaskFactory;
import com.melravia.di.PurchaseListLookupFactory;
import com.melravia.di.PurchaseLoaderFactory;
import com.melravia.di.PurchaseLookupFactory;
import com.melravia.di.ReceiptLoaderFactory;
import com.melravia.di.StatementLookupFactory;
import com.melravia.di.SubscriptionLookupFactory;
import com.melravia.di.TopupAccountLoaderFactory;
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
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.news.NewsPublisher;
import com.melravia.service.AuditLog;
import com.melravia.service.PaymentSession;
import com.melravia.service.TopupNotifier;
import com.melravia.service.TopupService;
import com.melravia.validation.CardValidator;
import com.melravia.validation.NicknameValidator;
import com.melravia.validation.PasswordValidator;
import com.melravia.validation.RequestValidator;
import com.melravia.validity.ValidityCalculator;
import com.melravia.dao.AccountNameProvider;
import com.melravia.dao.DataCleaner;
import com.melravia.dao.DataCleanerImpl;
import com.melravia.dao.DataCleanerMembersInjector;
import com.melravia.dao.DatabaseHelper;
import com.melravia.dao.DatabaseHelperMembersInjector;
import com.melravia.dao.PresenterMembersInjectorFactory;
import com.melravia.dao.SettingsDbHelper;
import com.melravia.dao.SettingsDbHelperInjectorFactory;
import com.melravia.pay24.camera.CameraChecker;
import com.melravia.pay24.di.providers.BoundLoaderFactory;
import com.melravia.pay24.di.providers.CurrentRepositoryFactory;
import com.melravia.pay24.di.providers.DateRangeRepositoryFactory;
import com.melravia.pay24.di.providers.GroupedRepositoryFactory;
import com.melravia.pay24.di.providers.HandlerFactory;
import com.melravia.pay24.di.providers.KeyHolderFactory;
import com.melravia.pay24.di.providers.KeyedRepositoryFactory;
import com.melravia.pay24.di.providers.LoaderFactory;
import com.melravia.pay24.di.providers.ProvidesEntryStoreFactory;
import com.melravia.pay24.di.providers.ProvidesItemStoreFactory;
import com.melravia.pay24.di.providers.ProvidesPageStoreFactory;
import com.melravia.pay24.di.providers.ProvidesRecordStoreFactory;
import com.melravia.pay24.di.providers.ProvidesTypeCatalogFactory;
import com.melravia.pay24.di.providers.RandomFactory;
import com.melravia.pay24.di.providers.ReaderFactory;
import com.melravia.pay24.di.providers.SessionFactory;
import com.melravia.pay24.di.providers.SessionModule;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.PurchaseHistoryProvider;
import com.lanberel.pay24.PurchaseHistoryProviderMembersInjector;
import com.lanberel.pay24.TrackingApplication;
import com.lanberel.pay24.TrackingApplicationMembersInjector;
import com.lanberel.pay24.data.model.AppPreferences;

import java.security.SecureRandom;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponent2 implements ProviderComponent {
    private Provider<MembersInjector<InvoiceSender>> historyFlow;

    private Provider<MembersInjector<InvoiceListLoader>> invoiceListLoader;

    private Provider<MembersInjector<InvoiceFullLoader>> invoiceFullLoader;

    private Provider<MembersInjector<AccountFetcher>> accountFetcher;

    private Provider<MembersInjector<InvoiceFetchSaver>> invoiceFetchSaver;

    private Provider<MembersInjector<InvoiceDetailLoader>> invoiceDetailLoader;

    /**
     * Holds a ResourceProvider, so every get() asks the parent for getMainThreadExecutor() again.
     * Nothing is cached, and a null from the parent throws at that get(), not when this field is
     * assigned.
     */
    private Provider<Scheduler> resourceHolder;

    private Provider<MembersInjector<ItemsPresenter>> itemsPresenter;

    /**
     * Built straight from ProvidesEntryStoreFactory over the memoized database provider and not
     * wrapped in DoubleCheck. Many of the item and purchase injectors below read this same
     * provider object.
     */
    private Provider<EntryStore> entryStore;

    private Provider<MembersInjector<PaymentRequest>> paymentRequest;

    private Provider<ItemStore> itemStore;

    private Provider<RecordStore> recordStore;

    private Provider<MembersInjector<DetailLoaderTask>> detailLoaderTask;

    private Provider<MembersInjector<HistoryLoaderTask>> historyLoaderTask;

    private Provider<MembersInjector<TopupAccountLoaderTask>> topupAccountLoaderTask;

    private Provider<MembersInjector<PurchaseCancel>> purchaseCancel;

    /**
     * Holds a FullInvoiceLoader provider made by ProvideInvoiceFullLoaderFactory from the
     * invoiceFullLoader injector. Within this class only the account linker injector reads it.
     */
    private Provider<FullInvoiceLoader> topupAccountListFetcher;

    private Provider<MembersInjector<InvoiceAccountLinkerImpl>> invoiceAccountLinkerImpl;

    private Provider<MembersInjector<SettingsTask>> settingsTask;

    private Provider<MembersInjector<ReceiptProcessTask>> receiptProcessTask;

    private Provider<MembersInjector<InvoiceAccountDeleterImpl>> invoiceAccountDeleterImpl;

    /**
     * Holds an AnalyticsProvider, which returns the parent's getTopUpClient() result, typed as
     * TopupNotifier, on each get().
     */
    private Provider<TopupNotifier> analyticsHolder;

    private Provider<PageStore> pageStore;

    private Provider<MembersInjector<PurchaseFetcher>> purchaseFetcher;

    private Provider<MembersInjector<StatementTask>> statementTask;

    private Provider<MembersInjector<PaymentFetcher>> paymentFetcher;

    private Provider<MembersInjector<ReceiptLoadTask>> receiptLoadTask;

    private Provider<MembersInjector<AccountRecordTask>> accountRecordTask;

    private Provider<MembersInjector<PurchaseLoadTask>> purchaseLoadTask;

    private Provider<NicknameValidator> nicknameValidator;

    private Provider<MembersInjector<AccountNameProvider>> accountNameProvider;

    private Provider<MembersInjector<SubscriptionFetcher>> subscriptionFetcher;

    private Provider<MembersInjector<PurchaseListFetcher>> purchaseListFetcher;

    private Provider<MembersInjector<HistoryFetcher>> historyFetcher;

    private Provider<MembersInjector<InvoicePurchaseService>> invoicePurchaseService;

    private Provider<MembersInjector<SettingsDbHelper>> settingsDbHelper;

    /**
     * Made by ReaderFactory.create from the context and the settings helper injector, without
     * DoubleCheck. The two pin injectors that need a SettingsRepository read this provider.
     */
    private Provider<SettingsRepository> settingsRepository;

    private Provider<MembersInjector<PinSaveTask>> pinSaveTask;

    private Provider<PreferenceStore> preferenceStore;

    /**
     * Holds a CacheProvider, so each get() returns the parent's getDatabaseHelper() result, whose
     * type is Payload. The pin save, pin verifier and fingerprint injectors all share it.
     */
    private Provider<Payload> payload;

    /**
     * The fully qualified type keeps this pin-package PinSaveTask apart from the imported
     * purchase-package PinSaveTask held in pinSaveTask. getPinCreationService reads this one, and
     * getBillingModel reads the other.
     */
    private Provider<MembersInjector<com.melravia.b.f.pin.PinSaveTask>> pinSaveTaskPin;

    private Provider<AuditLog> auditLog;

    /**
     * Comes from RandomFactory.create with only the session module as input, and the random pin
     * injector is its sole reader here.
     */
    private Provider<SecureRandom> secureRandom;

    private Provider<MembersInjector<RandomPinCreator>> randomPinCreator;

    private Provider<PinChecker> pinChecker;

    private Provider<MembersInjector<PinVerifierImpl>> pinVerifierImpl;

    private Provider<MembersInjector<PinPresenterFingerprint>> pinPresenterFingerprint;

    private Provider<MembersInjector<EnabledUpdateTask>> enabledUpdateTask;

    private Provider<MembersInjector<InvoicePurchase>> invoicePurchase;

    private Provider<MembersInjector<PaymentCompleterTask>> paymentCompleterTask;

    /**
     * Holds a BillingProvider. The fetch, card balance and two presenter task injectors take it
     * next to executionThreadProvider, so each of them receives two different executors.
     */
    private Provider<TaskExecutor> billingHolder;

    private Provider<MembersInjector<FetchPresenter>> fetchPresenter;

    private Provider<MembersInjector<CardBalanceLoaderImpl>> cardBalanceLoaderImpl;

    /**
     * Holds a CallbackHandlerProvider, which returns the parent's getPaymentClient() as a
     * PaymentSession. Only the two injectors behind getPresenter and getSecondaryPresenter take
     * it.
     */
    private Provider<PaymentSession> settingsHolder;

    /**
     * Holds the ItemsFetchTask injector built by ItemsFetchTaskInjector. getPresenter passes it to
     * the module.
     */
    private Provider<MembersInjector<ItemsFetchTask>> purchaseTaskFactory;

    /**
     * Holds the MoneyFetchTask injector built by PurchaseTaskFactory. getSecondaryPresenter passes
     * it to the module.
     */
    private Provider<MembersInjector<MoneyFetchTask>> itemsFetchTaskInjector;

    /**
     * Holds the PurchaseRecorder injector from PurchaseRecorderFactory, which getPurchaseStarter
     * hands to the module.
     */
    private Provider<MembersInjector<PurchaseRecorder>> purchaseRecorderFactory;

    private Provider<Context> appContextProvider;

    private Provider<TypeCatalog> typeCatalogProvider;

    /**
     * An InstanceFactory around the DatabaseHelper injector. Only SessionFactory receives this
     * provider.
     */
    private Provider<MembersInjector<DatabaseHelper>> appDatabaseLazyProvider;

    /**
     * Holds a StorageProvider, which returns the parent's getLocalStorage(). Only SessionFactory
     * and the settings helper injector take it.
     */
    private Provider<TextCodec> localStorageProvider;

    /**
     * The root of the storage graph. Five repositories and all four stores are created from it,
     * and DoubleCheck memoizes it, so SessionFactory runs at most once per component however many
     * of them are built.
     */
    private Provider<DatabaseHelper> appDatabaseProvider;

    private Provider<DateRangeRepository> dateRangeRepositoryProvider;

    private Provider<KeyedRepository> keyedRepositoryProvider;

    /**
     * Holds a RepositoryProvider, which returns the parent's getStorage(). The item repository and
     * the three pin injectors read it.
     */
    private Provider<TextCodec> storageProvider;

    /**
     * Memoized and built from the context and getStorage(). Unlike the other repositories, it
     * never reads the database provider.
     */
    private Provider<ItemRepository> itemRepositoryProvider;

    private Provider<NamedEntityRepository> namedEntityRepositoryProvider;

    private Provider<CurrentRepository> currentRepositoryProvider;

    private Provider<GroupedRepository> groupedRepositoryProvider;

    private Provider<MembersInjector<DataCleanerImpl>> keyValueCacheImplProvider;

    /**
     * A memoized DataCleaner built by HandlerFactory from the cleaner injector. The enabled update
     * injector is its only reader.
     */
    private Provider<DataCleaner> keyValueCacheProvider;

    /**
     * Holds a ContextProvider, so each get() returns the parent's getIoExecutor(). Nearly every
     * injector below takes it.
     */
    private Provider<TaskExecutor> executionThreadProvider;

    private Provider<MembersInjector<InvoiceBillerListFetcherImpl>> remoteBillerListFetcherProvider;

    /**
     * Holds a NetworkProvider, which returns the parent's getInvoiceClient() typed as TopupService
     * on every get().
     */
    private Provider<TopupService> networkMonitorProvider;

    /**
     * Holds a ClockProvider, which returns the parent's event bus from getTracker().
     * injectApplicationImpl and getTracker skip this provider and call the parent directly.
     */
    private Provider<de.greenrobot.event.EventBus> trackerProvider;

    private Provider<MembersInjector<InvoiceBillerListRemoteImpl>> syncBillerListFetcherProvider;

    private Provider<MembersInjector<InvoiceBillerFetcherImpl>> invoiceBillerFetcherProvider;

    private Provider<MembersInjector<InvoiceAccountLoader>> invoiceAccountLoaderProvider;

    private Provider<MembersInjector<InvoiceSyncLoader>> invoiceSyncLoaderProvider;

    private Provider<MembersInjector<InvoiceAccountLister>> topupListFetcherProvider;

    /**
     * The parent. Getters that forward a single value call it directly on each call instead of
     * going through the nested providers.
     */
    private final AppComponent appComponent;

    /**
     * The same SessionModule that initialize received. The store, string and settings getters pass
     * it to static module methods.
     */
    private final SessionModule appModuleInstance;

    /**
     * Almost every getter hands this module a members injector and returns what the module builds
     * from it.
     */
    private final ServiceProvidersModule componentModule;

    /**
     * initialize reads its parameters, not these fields, so the field assignments only serve the
     * getters. The getters cannot run before the constructor returns.
     */
    private AppComponent2(SessionModule appModuleInstance, ServiceProvidersModule componentModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        this.appModuleInstance = appModuleInstance;
        this.componentModule = componentModule;
        initialize(appModuleInstance, componentModule, appComponent);
    }

    /**
     * Starts an empty Builder. build() fills in default modules and rejects a missing parent.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Providers are created in dependency order: each one only refers to providers assigned above it.
    private void initialize(final SessionModule sessionModule, final ServiceProvidersModule serviceModule, final AppComponent appComponentArg) {

        // Each nested provider only stores the parent, so creating it calls nothing on the parent.
        // A parent getter that returns null fails later, at the first get() that reaches it.
        this.appContextProvider = new AppContextProvider(appComponentArg);
        // Memoized with DoubleCheck, so the first get() builds the catalog from the session module
        // and context. Later calls, including getTypeCatalog, return that same object.
        this.typeCatalogProvider = dagger.internal.DoubleCheck.provider(ProvidesTypeCatalogFactory.create(sessionModule, appContextProvider));
        // The injector provider hands out the same members injector on every get(); the type
        // catalog behind it is not asked for until the database helper is first injected.
        this.appDatabaseLazyProvider = dagger.internal.InstanceFactory.create(DatabaseHelperMembersInjector.create(typeCatalogProvider));
        this.localStorageProvider = new StorageProvider(appComponentArg);

        // This needs the context, the database injector and the local storage provider, so all three
        // must be assigned above. Every repository and store below that takes appDatabaseProvider
        // depends on this line running first.
        this.appDatabaseProvider = dagger.internal.DoubleCheck.provider(SessionFactory.create(sessionModule, appContextProvider, appDatabaseLazyProvider, localStorageProvider));
        // DoubleCheck caches per provider object, so each repository field here yields one
        // instance. All injectors and getters that name the field share that instance.
        this.dateRangeRepositoryProvider = dagger.internal.DoubleCheck.provider(DateRangeRepositoryFactory.create(sessionModule, appDatabaseProvider));


        this.keyedRepositoryProvider = dagger.internal.DoubleCheck.provider(KeyedRepositoryFactory.create(sessionModule, appDatabaseProvider));
        // Assigned here because only the item repository and the pin injectors further down need
        // getStorage(). It has no tie to the database provider.
        this.storageProvider = new RepositoryProvider(appComponentArg);
        // Takes the context and getStorage() but not the database. The pin injectors read this
        // repository, not the database-backed ones.
        this.itemRepositoryProvider = dagger.internal.DoubleCheck.provider(BoundLoaderFactory.create(sessionModule, appContextProvider, storageProvider));
        // Feeds several invoice injectors below: the account loader, sync loader, lister, full
        // loader, detail loader, linker and deleter. All of them share this one memoized instance.
        this.namedEntityRepositoryProvider = dagger.internal.DoubleCheck.provider(KeyHolderFactory.create(sessionModule, appDatabaseProvider));

        // Read by the three biller injectors and the detail loader injector.
        this.currentRepositoryProvider = dagger.internal.DoubleCheck.provider(CurrentRepositoryFactory.create(sessionModule, appDatabaseProvider));

        // Read by the history fetcher, card balance and presenter task injectors, and returned by
        // getGroupedRepository.
        this.groupedRepositoryProvider = dagger.internal.DoubleCheck.provider(GroupedRepositoryFactory.create(sessionModule, appDatabaseProvider));

        // Only the injector is wrapped here; the cleaner itself is built by the session module
        // when the provider below is first asked for it, not when this line runs.
        this.keyValueCacheImplProvider =
                dagger.internal.InstanceFactory.create(DataCleanerMembersInjector.create(appContextProvider));
        this.keyValueCacheProvider = dagger.internal.DoubleCheck.provider(HandlerFactory.create(sessionModule, keyValueCacheImplProvider));

        // Must be assigned before the first injector that takes the io executor, which is the one
        // directly below.
        this.executionThreadProvider = new ContextProvider(appComponentArg);

        // Every Provider<MembersInjector<...>> field from here on has the same effect: calling
        // get() on the field yields the injector without building the task, and construction
        // happens when a getter passes that injector to the service providers module.
        this.remoteBillerListFetcherProvider = dagger.internal.InstanceFactory.create(InvoiceBillerListFetcherImpl_MembersInjector.create(currentRepositoryProvider, executionThreadProvider));
        // The network client and event bus providers are assigned together, just before the first
        // injector that takes both of them.
        this.networkMonitorProvider = new NetworkProvider(appComponentArg);
        this.trackerProvider = new ClockProvider(appComponentArg);

        // This line passes providers, not values. Example: getSecondaryHandler calls get() on this
        // field, which returns the stored injector, and then the module builds the fetcher from
        // it.
        this.syncBillerListFetcherProvider = dagger.internal.InstanceFactory.create(InvoiceBillerListRemoteImpl_MembersInjector.create(networkMonitorProvider, currentRepositoryProvider, executionThreadProvider, trackerProvider));

        // getBillerFetcher reads this injector. It holds the same two providers as
        // remoteBillerListFetcherProvider but comes from a different injector factory.
        this.invoiceBillerFetcherProvider = dagger.internal.InstanceFactory.create(InvoiceBillerFetcherImpl_MembersInjector.create(currentRepositoryProvider, executionThreadProvider));

        // Holds only the named entity repository and io executor. getInvoiceLoader reads it.
        this.invoiceAccountLoaderProvider = dagger.internal.InstanceFactory.create(InvoiceAccountLoaderInjector.create(namedEntityRepositoryProvider, executionThreadProvider));

        // The sync variant adds the network client and event bus. getInvoiceLoaderAlt reads it.
        this.invoiceSyncLoaderProvider = dagger.internal.InstanceFactory.create(InvoiceSyncLoaderInjector.create(networkMonitorProvider, namedEntityRepositoryProvider, executionThreadProvider, trackerProvider));

        // getInvoiceLookup reads this lister injector.
        this.topupListFetcherProvider = dagger.internal.InstanceFactory.create(InvoiceAccountListerFactory.create(namedEntityRepositoryProvider, executionThreadProvider));

        this.historyFlow = dagger.internal.InstanceFactory.create(InvoiceSenderFactory.create(networkMonitorProvider, namedEntityRepositoryProvider, executionThreadProvider, trackerProvider));

        // getFullInvoiceLoader reads this injector, which holds only the keyed repository and io
        // executor.
        this.invoiceListLoader = dagger.internal.InstanceFactory.create(InvoiceListLoaderInjector.create(keyedRepositoryProvider, executionThreadProvider));
        // This injector takes six providers. It must stay above the
        // ProvideInvoiceFullLoaderFactory line further down, which wraps it.
        this.invoiceFullLoader = dagger.internal.InstanceFactory.create(InvoiceFullLoaderInjector.create(networkMonitorProvider, executionThreadProvider, keyedRepositoryProvider, namedEntityRepositoryProvider, dateRangeRepositoryProvider, trackerProvider));
        // getAsyncService reads this injector, which holds the keyed repository and io executor.
        this.accountFetcher = dagger.internal.InstanceFactory.create(AccountFetcherFactory.create(keyedRepositoryProvider, executionThreadProvider));

        // getAsyncServiceAlt reads this injector. Unlike accountFetcher, it also holds the network
        // client and event bus.
        this.invoiceFetchSaver = dagger.internal.InstanceFactory.create(InvoiceFetchSaverFactory.create(networkMonitorProvider, executionThreadProvider, keyedRepositoryProvider, trackerProvider));

        // Combines three repositories, the keyed, named entity and current ones.
        // getInvoiceLookupService reads it.
        this.invoiceDetailLoader = dagger.internal.InstanceFactory.create(InvoiceDetailLoaderInjector.create(keyedRepositoryProvider, namedEntityRepositoryProvider, currentRepositoryProvider, executionThreadProvider));
        // The main thread provider is assigned just before the first injector that needs it.
        this.resourceHolder = new ResourceProvider(appComponentArg);
        // getItemsContract reads this injector. It is the only task injector that also takes the
        // type catalog.
        this.itemsPresenter = dagger.internal.InstanceFactory.create(ItemsPresenterInjector.create(executionThreadProvider, resourceHolder, trackerProvider, typeCatalogProvider));
        // Unlike most providers here, the entry, item, record and page stores are not passed
        // through dagger.internal.DoubleCheck.provider, so this provider is used directly as the factory returns it.
        this.entryStore = ProvidesEntryStoreFactory.create(sessionModule, appDatabaseProvider);
        this.paymentRequest = dagger.internal.InstanceFactory.create(PaymentRequestFactory.create(entryStore, executionThreadProvider));
        this.itemStore = ProvidesItemStoreFactory.create(sessionModule, appDatabaseProvider);
        this.recordStore = ProvidesRecordStoreFactory.create(sessionModule, appDatabaseProvider);
        // The detail and history task injectors take identical providers. They differ only in the
        // factory that makes the injector.
        this.detailLoaderTask = dagger.internal.InstanceFactory.create(DetailLoaderTaskFactory.create(entryStore, itemStore, recordStore, executionThreadProvider));
        this.historyLoaderTask = dagger.internal.InstanceFactory.create(HistoryLoaderTaskFactory.create(entryStore, itemStore, recordStore, executionThreadProvider));
        // PaymentPresenterMembersInjector makes the TopupAccountLoaderTask injector that
        // getTopupAccountLoader reads.
        this.topupAccountLoaderTask = dagger.internal.InstanceFactory.create(PaymentPresenterMembersInjector.create(executionThreadProvider, resourceHolder, trackerProvider, entryStore));

        // getPurchaseCallback reads this injector.
        this.purchaseCancel = dagger.internal.InstanceFactory.create(PurchaseCancel_MembersInjector.create(networkMonitorProvider, dateRangeRepositoryProvider, keyedRepositoryProvider, executionThreadProvider, trackerProvider));
        // Wraps the invoiceFullLoader injector provider assigned earlier, so that assignment must
        // stay above this one.
        this.topupAccountListFetcher = ProvideInvoiceFullLoaderFactory.create(serviceModule, invoiceFullLoader);
        // The linker injector takes the FullInvoiceLoader provider from the line above, not a
        // built loader, so the order of these two lines matters.
        this.invoiceAccountLinkerImpl = dagger.internal.InstanceFactory.create(InvoiceAccountLinkerImpl_MembersInjector.create(networkMonitorProvider, namedEntityRepositoryProvider, topupAccountListFetcher, executionThreadProvider, trackerProvider));

        this.settingsTask = dagger.internal.InstanceFactory.create(SettingsTaskMembersInjector.create(executionThreadProvider, resourceHolder, trackerProvider, dateRangeRepositoryProvider));
        // getReceiptProcessor reads this injector. It takes the item repository, not a
        // database-backed one.
        this.receiptProcessTask = dagger.internal.InstanceFactory.create(ReceiptProcessTaskMembersInjector.create(executionThreadProvider, resourceHolder, itemRepositoryProvider, trackerProvider));
        // getInvoiceAccountDeleter reads this injector.
        this.invoiceAccountDeleterImpl = dagger.internal.InstanceFactory.create(InvoiceAccountDeleterImpl_MembersInjector.create(networkMonitorProvider, executionThreadProvider, namedEntityRepositoryProvider, keyedRepositoryProvider, trackerProvider));
        this.analyticsHolder = new AnalyticsProvider(appComponentArg);
        // Like the other stores, it is not memoized here. Only the purchase fetcher, presenter
        // task and account record injectors take it.
        this.pageStore = ProvidesPageStoreFactory.create(sessionModule, appDatabaseProvider);
        // This injector takes seven providers and is read by getPurchaseLookup.
        this.purchaseFetcher = dagger.internal.InstanceFactory.create(PurchaseFetcherInjector.create(executionThreadProvider, resourceHolder, trackerProvider, analyticsHolder, entryStore, pageStore, dateRangeRepositoryProvider));

        // getPurchaseLookupAlt reads this injector, so both PurchaseLookup getters build from
        // different injectors.
        this.statementTask = dagger.internal.InstanceFactory.create(DetailsInjector.create(executionThreadProvider, resourceHolder, trackerProvider, executionThreadProvider, dateRangeRepositoryProvider));


        // getPaymentLookup reads this injector.
        this.paymentFetcher = dagger.internal.InstanceFactory.create(PaymentFetcherInjector.create(executionThreadProvider, resourceHolder, trackerProvider, dateRangeRepositoryProvider));

        // The subscription and purchase list injectors take the same four providers.
        // getSubscriptionLookup reads the first and getPurchaseListLookup the second.
        this.subscriptionFetcher = dagger.internal.InstanceFactory.create(SubscriptionFetcherInjector.create(executionThreadProvider, resourceHolder, trackerProvider, itemRepositoryProvider));
        this.purchaseListFetcher = dagger.internal.InstanceFactory.create(PurchaseListFetcherInjector.create(executionThreadProvider, resourceHolder, trackerProvider, itemRepositoryProvider));
        // getHistoryLookup reads this injector, which takes the grouped repository.
        this.historyFetcher = dagger.internal.InstanceFactory.create(HistoryFetcherInjector.create(executionThreadProvider, resourceHolder, trackerProvider, groupedRepositoryProvider));

        // getInvoicePurchaser reads this injector.
        this.invoicePurchaseService = dagger.internal.InstanceFactory.create(InvoicePurchaseServiceInjector.create(networkMonitorProvider, dateRangeRepositoryProvider, keyedRepositoryProvider, executionThreadProvider, trackerProvider));
        // The settings helper injector takes localStorageProvider, which is the
        // getLocalStorage() source, not the getStorage() one.
        this.settingsDbHelper = dagger.internal.InstanceFactory.create(SettingsDbHelperInjectorFactory.create(appContextProvider, localStorageProvider));
        // Needs the settings helper injector from the line above, so the two lines keep this
        // order.
        this.settingsRepository = ReaderFactory.create(sessionModule, appContextProvider, settingsDbHelper);
        // getBillingModel reads this purchase-package pin save injector.
        this.pinSaveTask = dagger.internal.InstanceFactory.create(PinSaveTaskMembersInjector.create(executionThreadProvider, resourceHolder, trackerProvider, settingsRepository));
        // Holds a ConfigProvider, which returns the parent's getUserSession() as a
        // PreferenceStore.
        this.preferenceStore = new ConfigProvider(appComponentArg);
        this.payload = new CacheProvider(appComponentArg);
        // This injector takes seven providers, including both the user session and getStorage().
        // getPinCreationService reads it.
        this.pinSaveTaskPin = dagger.internal.InstanceFactory.create(PinSaveTaskFactory.create(executionThreadProvider, resourceHolder, trackerProvider, preferenceStore, itemRepositoryProvider, storageProvider, payload));
        // Holds a PaymentProvider, which returns the parent's getHistoryRepository() typed as
        // AuditLog.
        this.auditLog = new PaymentProvider(appComponentArg);
        this.secureRandom = RandomFactory.create(sessionModule);
        // Needs the audit log, random source and settings repository, so those three assignments
        // must stay above. getPinPresenterView2 reads it.
        this.randomPinCreator = dagger.internal.InstanceFactory.create(RandomPinCreatorFactory.create(executionThreadProvider, resourceHolder, trackerProvider, auditLog, secureRandom, settingsRepository, itemRepositoryProvider, preferenceStore));
        // Holds a SettingsProvider, which returns the parent's getPreferences(). Only the pin
        // verifier injector below takes it.
        this.pinChecker = new SettingsProvider(appComponentArg);
        // The pin verifier takes both payload (the Payload from the parent) and
        // storageProvider (getStorage()). Changing either provider here changes what the verifier
        // reads.
        this.pinVerifierImpl = dagger.internal.InstanceFactory.create(PinVerifierImplFactory.create(trackerProvider, executionThreadProvider, pinChecker, resourceHolder, preferenceStore, itemRepositoryProvider, storageProvider, payload));
        // getPinPresenterView reads this fingerprint injector.
        this.pinPresenterFingerprint = dagger.internal.InstanceFactory.create(PinPresenterFingerprintFactory.create(trackerProvider, executionThreadProvider, resourceHolder, payload, storageProvider));
        // Takes the memoized DataCleaner from earlier. getEnabledUpdater reads it.
        this.enabledUpdateTask = dagger.internal.InstanceFactory.create(EnabledUpdateTaskMembersInjector.create(executionThreadProvider, resourceHolder, itemRepositoryProvider, keyValueCacheProvider));
        // getInvoicePaymentService reads this injector.
        this.invoicePurchase = dagger.internal.InstanceFactory.create(InvoicePurchase_MembersInjector.create(networkMonitorProvider, executionThreadProvider, dateRangeRepositoryProvider, keyedRepositoryProvider, trackerProvider));
        // getPaymentCompleter reads this injector.
        this.paymentCompleterTask = dagger.internal.InstanceFactory.create(PaymentCompleterTaskFactory.create(executionThreadProvider, resourceHolder, trackerProvider, entryStore, trackerProvider));
        // The network executor provider is assigned here, before the four injectors that take it.
        this.billingHolder = new BillingProvider(appComponentArg);
        // getFetchContract reads this injector.
        this.fetchPresenter = dagger.internal.InstanceFactory.create(FetchPresenterInjector.create(executionThreadProvider, resourceHolder, trackerProvider, billingHolder, analyticsHolder));
        // PurchaseInjectorFactory builds the CardBalanceLoaderImpl injector that
        // getCardBalanceLoader reads.
        this.cardBalanceLoaderImpl = dagger.internal.InstanceFactory.create(PurchaseInjectorFactory.create(executionThreadProvider, resourceHolder, trackerProvider, billingHolder, entryStore, itemStore, groupedRepositoryProvider, analyticsHolder));
        // The payment session provider must precede the two presenter task injectors that follow.
        this.settingsHolder = new CallbackHandlerProvider(appComponentArg);
        // This injector and the one below take the same eleven providers in the same order. Only
        // the injector factory differs.
        this.purchaseTaskFactory =
                dagger.internal.InstanceFactory.create(ItemsFetchTaskInjector.create(executionThreadProvider, resourceHolder, trackerProvider, billingHolder, analyticsHolder, dateRangeRepositoryProvider, entryStore, pageStore, itemStore, groupedRepositoryProvider, settingsHolder));
        this.itemsFetchTaskInjector =
                dagger.internal.InstanceFactory.create(PurchaseTaskFactory.create(executionThreadProvider, resourceHolder, trackerProvider, billingHolder, analyticsHolder, dateRangeRepositoryProvider, entryStore, pageStore, itemStore, groupedRepositoryProvider, settingsHolder));
        // getPurchaseStarter reads this injector.
        this.purchaseRecorderFactory = dagger.internal.InstanceFactory.create(PurchaseRecorderFactory.create(analyticsHolder, executionThreadProvider, dateRangeRepositoryProvider, trackerProvider));

        // getReceiptLoader reads this injector.
        this.receiptLoadTask = dagger.internal.InstanceFactory.create(ReceiptLoadTaskMembersInjector.create(executionThreadProvider, resourceHolder, trackerProvider, itemRepositoryProvider, trackerProvider));

        // getAccountRecorder reads this injector.
        this.accountRecordTask = dagger.internal.InstanceFactory.create(AccountRecordTaskFactory.create(executionThreadProvider, resourceHolder, trackerProvider, entryStore, pageStore, trackerProvider));
        // getPurchaseLoader reads this injector.
        this.purchaseLoadTask = dagger.internal.InstanceFactory.create(PurchaseLoadTaskFactory.create(executionThreadProvider, resourceHolder, trackerProvider, itemStore, groupedRepositoryProvider, trackerProvider));
        // Holds an ExceptionProvider, which returns the parent's getNotifications() as a
        // NicknameValidator.
        this.nicknameValidator = new ExceptionProvider(appComponentArg);
        // The account name injector depends only on the NicknameValidator provider assigned just above, so
        // this must remain the last assignment or at least follow that line.
        this.accountNameProvider = dagger.internal.InstanceFactory.create(PresenterMembersInjectorFactory.create(nicknameValidator));
    }

    @Override
    public TrackingApplication injectApplication(TrackingApplication application) {
        // Returns the same object it was given, after the event bus has been set on it.
        return injectApplicationImpl(application);
    }

    @Override
    public PurchaseHistoryProvider injectPurchaseHistory(PurchaseHistoryProvider instance) {
        // Returns the argument itself after its repository is filled from the memoized date range
        // repository.
        return injectPurchaseHistoryImpl(instance);
    }

    @Override
    public InvoiceBillerListFetcher getPrimaryHandler() {
        // Each getter of this shape passes a members injector to the module, not a built object.
        // The module builds a new task on every call and has the injector fill it.
        return ProvideInvoiceBillerListFetcherImplFactory.proxyProvideInvoiceBillerListFetcherImpl(componentModule, remoteBillerListFetcherProvider.get());
    }

    @Override
    public InvoiceBillerListFetcher getSecondaryHandler() {
        // Same pattern as getPrimaryHandler, but the sync injector also holds the network client
        // and event bus. Both methods return the same interface built from different injectors.
        return InvoiceBillerListFetcherFactory.provideInvoiceBillerListFetcher(componentModule, syncBillerListFetcherProvider.get());
    }

    @Override
    public InvoiceBillerFetcher getBillerFetcher() {
        // The module method runs on every call. Nothing from an earlier call is kept in this
        // class.
        return ProvideInvoiceBillerFetcherImplFactory.proxyProvideInvoiceBillerFetcherImpl(componentModule, invoiceBillerFetcherProvider.get());
    }

    @Override
    public InvoiceLoader getInvoiceLoader() {
        // Returns the same interface as getInvoiceLoaderAlt. This one uses the injector holding
        // only the named entity repository and io executor.
        return ProvideInvoiceAccountLoaderFactory.proxyProvideInvoiceAccountLoader(componentModule, invoiceAccountLoaderProvider.get());
    }

    @Override
    public InvoiceLoader getInvoiceLoaderAlt() {
        // The sync variant, whose injector also holds the network client and event bus.
        return ProvideInvoiceSyncLoaderFactory.proxyProvideInvoiceSyncLoader(componentModule, invoiceSyncLoaderProvider.get());
    }

    @Override
    public InvoiceLookup getInvoiceLookup() {
        // Reads topupListFetcherProvider, the injector from InvoiceAccountListerFactory.
        return ProvideInvoiceAccountListerFactory.proxyProvideInvoiceAccountLister(componentModule, topupListFetcherProvider.get());
    }

    @Override
    public FullInvoiceLoader getFullInvoiceLoader() {
        // Uses the list loader injector, which has only the keyed repository and io executor.
        return ProvideInvoiceListLoaderFactory.proxyProvideInvoiceListLoader(componentModule, invoiceListLoader.get());
    }

    @Override
    public FullInvoiceLoader getFullInvoiceLoaderAlt() {
        // Uses the full loader injector, the same one that backs the FullInvoiceLoader provider
        // handed to the account linker.
        return ProvideInvoiceFullLoaderFactory.proxyProvideInvoiceFullLoader(componentModule, invoiceFullLoader.get());
    }

    @Override
    public AsyncService getAsyncService() {
        // Builds from accountFetcher, which holds only the keyed repository and io executor.
        return ProvideAccountFetcherFactory.proxyProvideAccountFetcher(componentModule, accountFetcher.get());
    }

    @Override
    public AsyncService getAsyncServiceAlt() {
        // Builds from the fetch-save injector, which also holds the network client and event bus.
        return ProvideInvoiceFetchSaverFactory.proxyProvideInvoiceFetchSaver(componentModule, invoiceFetchSaver.get());
    }

    @Override
    public InvoiceLookupService getInvoiceLookupService() {
        return InvoiceLookupServiceFactory.provideInvoiceLookupService(componentModule, invoiceDetailLoader.get());
    }

    @Override
    public PaymentView getItemsContract() {
        // Returns a PaymentView built from the items presenter injector through
        // ItemsContractFactory.
        return ItemsContractFactory.provideItemsContract(componentModule, itemsPresenter.get());
    }

    @Override
    public DetailLoader getDetailLoader() {
        // getHistoryLoader has the same shape. The two injectors differ only by factory.
        return DetailLoaderFactory.provideDetailLoader(componentModule, detailLoaderTask.get());
    }

    @Override
    public HistoryLoader getHistoryLoader() {
        return HistoryLoaderFactory.provideHistoryLoader(componentModule, historyLoaderTask.get());
    }

    @Override
    public TopupAccountLoader getTopupAccountLoader() {
        return TopupAccountLoaderFactory.provideTopupAccountLoader(componentModule, topupAccountLoaderTask.get());
    }

    @Override
    public InvoiceAccountLinker getInvoiceAccountLinker() {
        // The linker injector carries the FullInvoiceLoader provider, so the linker receives a
        // provider rather than a built loader.
        return ProvideInvoiceAccountLinkerImplFactory.proxyProvideInvoiceAccountLinkerImpl(componentModule, invoiceAccountLinkerImpl.get());
    }

    @Override
    public InvoiceAccountDeleter getInvoiceAccountDeleter() {
        return ProvideInvoiceAccountDeleterImplFactory.proxyProvideInvoiceAccountDeleterImpl(componentModule, invoiceAccountDeleterImpl.get());
    }

    @Override
    public ReceiptProcessor getReceiptProcessor() {
        return ProvideReceiptProcessTaskFactory.proxyProvideReceiptProcessTask(componentModule, receiptProcessTask.get());
    }

    @Override
    public PurchaseCallback getPurchaseCallback() {
        // Returns a PurchaseCallback built from the purchase cancel injector.
        return ProvidePurchaseCancelFactory.proxyProvidePurchaseCancel(componentModule, purchaseCancel.get());
    }

    @Override
    public PurchaseLookup getPurchaseLookup() {
        return PurchaseLookupFactory.providePurchaseLookup(componentModule, purchaseFetcher.get());
    }

    @Override
    public PurchaseLookup getPurchaseLookupAlt() {
        return StatementLookupFactory.provideStatementLookup(componentModule, statementTask.get());
    }

    @Override
    public PaymentLookup getPaymentLookup() {
        return PaymentLookupFactory.providePaymentLookup(componentModule, paymentFetcher.get());
    }

    @Override
    public SubscriptionLookup getSubscriptionLookup() {
        return SubscriptionLookupFactory.provideSubscriptionLookup(componentModule, subscriptionFetcher.get());
    }

    @Override
    public PurchaseListLookup getPurchaseListLookup() {
        return PurchaseListLookupFactory.providePurchaseListLookup(componentModule, purchaseListFetcher.get());
    }

    @Override
    public HistoryLookup getHistoryLookup() {
        return HistoryLookupFactory.provideHistoryLookup(componentModule, historyFetcher.get());
    }

    @Override
    public InvoicePurchaser getInvoicePurchaser() {
        return InvoicePurchaserFactory.provideInvoicePurchaser(componentModule, invoicePurchaseService.get());
    }

    @Override
    public PinSaver getBillingModel() {
        // Returns a PinSaver from the purchase-package pin save injector held in pinSaveTask.
        return PinSaverFactory.providePinSaver(componentModule, pinSaveTask.get());
    }

    @Override
    public PinCreationService getPinCreationService() {
        // Builds from pinSaveTaskPin, the pin-package injector.
        return PinCreationServiceFactory.providePinCreationService(componentModule, pinSaveTaskPin.get());
    }

    @Override
    public PinPresenterView2 getPinPresenterView2() {
        // Returns a PinPresenterView2 built from the random pin creator injector.
        return ProvideRandomPinCreatorFactory.proxyProvideRandomPinCreator(componentModule, randomPinCreator.get());
    }

    @Override
    public PinVerifier getPinVerifier() {
        // Java evaluates these arguments left to right. A null io executor throws before the main
        // thread executor or the preferences are requested, and the injector get() runs last.
        return GateFactory.provideGate(componentModule, Preconditions.checkNotNull(appComponent.getIoExecutor(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getMainThreadExecutor(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method"), pinVerifierImpl.get());
    }

    /**
     * Like getPinVerifier, the parent's io executor and main thread scheduler are fetched fresh on
     * each call, and a null from either throws before the module is invoked.
     */
    @Override
    public PinPresenterView getPinPresenterView() {
        return ProvidePinPresenterFingerprintFactory.proxyProvidePinPresenterFingerprint(componentModule, Preconditions.checkNotNull(appComponent.getIoExecutor(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(appComponent.getMainThreadExecutor(), "Cannot return null from a non-@Nullable component method"), pinPresenterFingerprint.get());
    }

    @Override
    public EnabledUpdater getEnabledUpdater() {
        return EnabledUpdaterFactory.provideEnabledUpdater(componentModule, enabledUpdateTask.get());
    }

    @Override
    public InvoicePaymentService getInvoicePaymentService() {
        return InvoicePaymentServiceFactory.provideInvoicePaymentService(componentModule, invoicePurchase.get());
    }

    @Override
    public PaymentCompleter getPaymentCompleter() {
        return ProvidePaymentCompleterTaskFactory.proxyProvidePaymentCompleterTask(componentModule, paymentCompleterTask.get());
    }

    @Override
    public FetchContract getFetchContract() {
        return FetchContractFactory.provideFetchContract(componentModule, fetchPresenter.get());
    }

    @Override
    public CardBalanceLoader getCardBalanceLoader() {
        // Builds from cardBalanceLoaderImpl, whose injector came from PurchaseInjectorFactory.
        return CardBalanceLoaderFactory.provideCardBalanceLoader(componentModule, cardBalanceLoaderImpl.get());
    }

    @Override
    public Presenter getPresenter() {
        // getSecondaryPresenter has the same shape but reads itemsFetchTaskInjector, which holds
        // the MoneyFetchTask injector.
        return ItemsFetchPresenterFactory.provideItemsFetchPresenter(componentModule, purchaseTaskFactory.get());
    }

    @Override
    public Presenter getSecondaryPresenter() {
        return MoneyFetchPresenterFactory.provideMoneyFetchPresenter(componentModule, itemsFetchTaskInjector.get());
    }

    @Override
    public PurchaseStarter getPurchaseStarter() {
        return ProvidePurchaseRecorderFactory.proxyProvidePurchaseRecorder(componentModule, purchaseRecorderFactory.get());
    }

    @Override
    public ReceiptLoader getReceiptLoader() {
        return ReceiptLoaderFactory.provideReceiptLoader(componentModule, receiptLoadTask.get());
    }

    @Override
    public AccountRecorder getAccountRecorder() {
        return AccountRecorderFactory.provideAccountRecorder(componentModule, accountRecordTask.get());
    }

    @Override
    public PurchaseLoader getPurchaseLoader() {
        return PurchaseLoaderFactory.providePurchaseLoader(componentModule, purchaseLoadTask.get());
    }

    @Override
    public PreferenceStore getPreferenceStore() {
        // Same parent getter that ConfigProvider calls, but called here directly, with no provider
        // in between.
        return Preconditions.checkNotNull(appComponent.getUserSession(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TypeCatalog getTypeCatalog() {
        // Returns the memoized catalog, the same object the items presenter injector receives.
        return typeCatalogProvider.get();
    }


    @Override
    public EntryStore getEntryStore() {
        // Calls the module's static method on every call instead of reading the entryStore field.
        // Only the database argument is memoized.
        return ProvidesEntryStoreFactory.provideEntryStore(appModuleInstance, appDatabaseProvider.get());
    }

    @Override
    public RecordStore getRecordStore() {
        // Same approach as getEntryStore. getItemStore and getPageStore below also build through
        // the module on each call.
        return ProvidesRecordStoreFactory.provideRecordStore(appModuleInstance, appDatabaseProvider.get());
    }

    @Override
    public ItemStore getItemStore() {
        return ProvidesItemStoreFactory.provideItemStore(appModuleInstance, appDatabaseProvider.get());
    }

    @Override
    public PageStore getPageStore() {
        return ProvidesPageStoreFactory.providePageStore(appModuleInstance, appDatabaseProvider.get());
    }

    @Override
    public KeyedRepository getKeyedRepository() {
        // Returns the memoized instance, the same object the keyed-repository injectors get from
        // this provider.
        return keyedRepositoryProvider.get();
    }

    @Override
    public CurrentRepository getCurrentRepository() {
        // The current, date range and grouped getters below each return their memoized instance.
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
     * The context comes straight from the parent with a null check, while the account name
     * injector is the one wired at the end of initialize.
     */
    @Override
    public StringRepository getStringRepository() {
        return LoaderFactory.provideLoaderValue(appModuleInstance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"),
                accountNameProvider.get());
    }

    /**
     * Unlike the settingsRepository field, this builds through the static module method on every
     * call, with the context from the parent and the settings helper injector.
     */
    @Override
    public SettingsRepository getSettingsRepository() {
        return ReaderFactory.provideReaderValue(appModuleInstance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"), settingsDbHelper.get());
    }

    @Override
    public Context getAppContext() {
        // Each forwarding getter below calls the parent on every request. A null from the parent
        // becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getBaseContext() {
        return Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method");
    }


    @Override
    public AppPreferences getUserModel() {
        return Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public de.greenrobot.event.EventBus getTracker() {
        return Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Scheduler getMainThreadExecutor() {
        return Preconditions.checkNotNull(appComponent.getMainThreadExecutor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LockManager getConfigService() {
        // Forwards the parent's getRequestFactory() result as the LockManager.
        return Preconditions.checkNotNull(appComponent.getRequestFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NewsPublisher getSchedulerProvider() {
        // Forwards the parent's getSchedulerProvider() result as the NewsPublisher.
        return Preconditions.checkNotNull(appComponent.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }


    @Override
    public PinManager getSettings() {
        return Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
    }


    @Override
    public PinChecker getPreferences() {
        // Forwards getPreferences(), the same source SettingsProvider reads for the pin verifier
        // injector.
        return Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TextCodec getStorage() {
        return Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TextCodec getLocalStorage() {
        return Preconditions.checkNotNull(appComponent.getLocalStorage(), "Cannot return null from a non-@Nullable component method");    }

    @Override
    public Payload getDatabaseHelper() {
        // Forwards getDatabaseHelper(), the same source CacheProvider reads for the pin injectors.
        return Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public com.nostra13.universalimageloader.core.ImageLoader getImageLoader() {
        return Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CameraChecker getAnalytics() {
        // Forwards the parent's getAnalytics() result as the CameraChecker.
        return Preconditions.checkNotNull(appComponent.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RequestValidator getCallbackHandler() {
        return Preconditions.checkNotNull(appComponent.getCallbackHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CardValidator getConfigProvider() {
        return Preconditions.checkNotNull(appComponent.getConfigProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PasswordValidator getPasswordValidator() {
        // Forwards the parent's getErrorHandler() result as the PasswordValidator.
        return Preconditions.checkNotNull(appComponent.getErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NicknameValidator getNotifications() {
        return Preconditions.checkNotNull(appComponent.getNotifications(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ValidityCalculator getValidityCalculator() {
        // Forwards the parent's getUrlBuilder() result as the ValidityCalculator.
        return Preconditions.checkNotNull(appComponent.getUrlBuilder(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProviderFormatter getMainScreenComponent() {
        return Preconditions.checkNotNull(appComponent.getMainScreenComponent(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaymentSession getPaymentClient() {
        return Preconditions.checkNotNull(appComponent.getPaymentClient(), "Cannot return null from a non-@Nullable component method");
    }


    private TrackingApplication injectApplicationImpl(TrackingApplication instance) {
        // The parent is asked for the event bus at injection time. If it returns null, the
        // exception is thrown before injectEventBus runs, so the instance is left untouched.
        TrackingApplicationMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private PurchaseHistoryProvider injectPurchaseHistoryImpl(PurchaseHistoryProvider instance) {
        // The first get() on the date range repository also triggers the memoized database build,
        // if nothing has triggered it yet.
        PurchaseHistoryProviderMembersInjector.injectRepository(instance, dateRangeRepositoryProvider.get());
        return instance;
    }

    /**
     * Answers the NicknameValidator requests in initialize by calling the parent's
     * getNotifications().
     */
    private static class ExceptionProvider implements Provider {
        private final AppComponent appComponent;

        /**
         * This class implements the raw Provider type, so get() returns Object and the typed
         * provide() carries the real result. The same holds for every nested provider below.
         */
        @Override
        public Object get() {
            return provide();
        }

        ExceptionProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public NicknameValidator provide() {
            return Preconditions.checkNotNull(appComponent.getNotifications(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Answers PaymentSession requests by calling the parent's getPaymentClient() on every get().
     */
    private static class CallbackHandlerProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        CallbackHandlerProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public PaymentSession provide() {
            return Preconditions.checkNotNull(appComponent.getPaymentClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This returns getNetworkExecutor(), while ContextProvider returns getIoExecutor(). Both
     * have the type TaskExecutor, so the compiler won't catch a swap between billingHolder and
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

        public TaskExecutor provide() {
            return Preconditions.checkNotNull(appComponent.getNetworkExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Answers PinChecker requests by calling the parent's getPreferences() on every get().
     */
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
            return Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Answers AuditLog requests by calling the parent's getHistoryRepository() on every get().
     */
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
            return Preconditions.checkNotNull(appComponent.getHistoryRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Answers Payload requests by calling the parent's getDatabaseHelper() on every get().
     */
    private static class CacheProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        CacheProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public Payload provide() {
            return Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Answers PreferenceStore requests by calling the parent's getUserSession() on every get().
     */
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
            return Preconditions.checkNotNull(appComponent.getUserSession(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Answers TopupNotifier requests by calling the parent's getTopUpClient() on every get().
     */
    private static class AnalyticsProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        AnalyticsProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public TopupNotifier provide() {
            return Preconditions.checkNotNull(appComponent.getTopUpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Answers Scheduler requests with the parent's main thread executor. Nothing is cached, so
     * every get() reaches the parent.
     */
    private static class ResourceProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        ResourceProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public Scheduler provide() {
            return Preconditions.checkNotNull(appComponent.getMainThreadExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Answers event bus requests by calling the parent's getTracker() on every get().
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

    /**
     * Answers TopupService requests by calling the parent's getInvoiceClient() on every get().
     */
    private static class NetworkProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        NetworkProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public TopupService provide() {
            return Preconditions.checkNotNull(appComponent.getInvoiceClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Answers TaskExecutor requests with the parent's io executor, fetched again on every get().
     */
    private static class ContextProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        ContextProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public TaskExecutor provide() {
            return Preconditions.checkNotNull(appComponent.getIoExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This returns getStorage(), while StorageProvider returns getLocalStorage(). The two share
     * the type TextCodec, so a mix-up compiles silently.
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

        public TextCodec provide() {
            return Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Answers TextCodec requests with the parent's getLocalStorage() result.
     */
    private static class StorageProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        StorageProvider(AppComponent appComponentArg) {
            this.appComponent = appComponentArg;
        }

        public TextCodec provide() {
            return Preconditions.checkNotNull(appComponent.getLocalStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Answers Context requests by calling the parent's getAppContext() on every get().
     */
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

    /**
     * Collects the parent and an optional session module. One builder can produce several
     * components.
     */
    public static final class Builder {
        private SessionModule sessionModule;

        private ServiceProvidersModule serviceProvidersModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument throws here at once, not later in build(). A second call replaces the
         * first module.
         */
        public Builder setAppModule(SessionModule appModule) {
            this.sessionModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * A null parent throws at once. A second call replaces the earlier parent.
         */
        public Builder appComponent(AppComponent contextModule) {
            this.appComponent = Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * Only the AppComponent is required. Both modules fall back to fresh default instances
         * when unset, and the service module has no setter, so it is always a new default.
         * checkBuilderRequirement throws if appComponent was never called, so a component
         * can't be built without its parent.
         */
        public ProviderComponent build() {
            // The defaults are stored in the builder's fields, so a later build() reuses them. For
            // example, two build() calls with no setAppModule produce two components sharing one
            // SessionModule and one ServiceProvidersModule.
            if (sessionModule == null) {
                sessionModule = new SessionModule();
            }
            if (serviceProvidersModule == null) {
                serviceProvidersModule = new ServiceProvidersModule();
            }
            // The failure is an IllegalStateException naming AppComponent, raised after the
            // default modules have already been assigned.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AppComponent2(sessionModule, serviceProvidersModule, appComponent);
        }
    }
}
