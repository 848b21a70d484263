/*
 * Assembles the objects for the purchase detail screen from three modules and a parent
 * ProviderComponent, then fills the fields of a PIN fragment, the PurchaseDetailActivity and a
 * PaymentStatusFragmentBase. Builder supplies default modules, requires the parent and passes
 * everything to the constructor, which stores them and runs initialize. initialize creates one
 * Provider per dependency: most are thin adapters that call a ProviderComponent getter on every
 * get() and reject null, and the members injectors are built from those adapters. The three public
 * inject methods then call module factories and those injectors on each request, so screen objects
 * are only created when a fragment or activity is injected.
 */
package com.melravia.pay24.ui.history.detail;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melravia.codec.TextCodec;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.purchase.PaymentLookup;
import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.InvoiceBillerFetcher;
import com.melravia.b.f.async.InvoiceLookup;
import com.melravia.b.f.async.PurchaseCallback;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.validation.PasswordValidator;
import com.melravia.validity.ValidityCalculator;
import com.melravia.pay24.injection.InjectingActivity_MembersInjector;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.alert.AlertManager;
import com.melravia.pay24.ui.alert.ContextMembersInjector;
import com.melravia.pay24.ui.view.DefaultViewAnimator;
import com.melravia.pay24.ui.view.ViewAnimator;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.ViewBinderFactory;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;
import com.melravia.pay24.ui.common.CommonModule_ProvideAlertCallbacksFactory;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.common.CommonModule;
import com.melravia.pay24.ui.common.CommonModule_ProvideViewAnimatorFactory;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.pin.BaseActivity_MembersInjector;
import com.melravia.pay24.ui.pin.BasePinFragment;
import com.melravia.pay24.ui.pin.PinFragment_MembersInjector;
import com.melravia.pay24.ui.pin.PinModule;
import com.melravia.pay24.ui.pin.PinModule_ProvideFragmentFactory;
import com.melravia.pay24.ui.pin.PinModule_ProvidePresenterFactory;
import com.melravia.pay24.ui.pin.PinPresenter;
import com.melravia.pay24.ui.pin.PinPresenterImpl;
import com.melravia.pay24.ui.pin.PinEntryPresenter_MembersInjector;
import com.lanberel.pay24.PinManager;

import dagger.internal.Preconditions;

public final class PurchaseDetailComponent implements PurchaseDetailComponent2 {

    /**
     * The module fields must be set before anything calls the provide helpers, which read the
     * fields; initialize itself uses only its parameters.
     */
    private PurchaseDetailComponent(PurchaseDetailModule purchaseDetailModuleParam, CommonModule commonModuleParam, PinModule pinModuleParam, ProviderComponent appComponentParam) {
        this.commonModule = commonModuleParam;
        this.appComponent = appComponentParam;
        this.presenterModule = pinModuleParam;
        this.detailModule = purchaseDetailModuleParam;
        initialize(purchaseDetailModuleParam, commonModuleParam, pinModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Read by provideToolbarPresenter and provideNavigator to build the members shared by both
     * fragment kinds.
     */
    private final CommonModule commonModule;

    /**
     * Queried directly by the inject methods for values that do not go through a Provider field,
     * such as the context and lock manager.
     */
    private final ProviderComponent appComponent;

    /**
     * Source of the PIN presenter in providePinPresenter.
     */
    private final PinModule presenterModule;

    /**
     * Source of the detail state, presenter, data model and binder for the status fragment.
     */
    private final PurchaseDetailModule detailModule;

    /**
     * Backed by ProviderComponent.getBaseContext, unlike activityContext, which is backed by
     * getAppContext.
     */
    private javax.inject.Provider<Context> appContext;

    /**
     * Backed by getConfigService, the same getter that supplies the lock manager injected into the
     * activity and the PIN fragment.
     */
    private javax.inject.Provider<LockManager> networkClient;

    /**
     * Built in initialize from appContext and networkClient; provideToolbarPresenter hands its
     * value to the CommonModule factory.
     */
    private javax.inject.Provider<dagger.MembersInjector<AlertManager>> toolbarPresenterProvider;

    /**
     * Holds a no-op injector, so the DefaultViewAnimator passed to the CommonModule factory
     * receives no field injection from this component.
     */
    private javax.inject.Provider<dagger.MembersInjector<DefaultViewAnimator>> navigatorProvider;

    private javax.inject.Provider<Context> activityContext;

    /**
     * Backed by getUserModel, the same getter whose value is injected into the PIN fragment as its
     * preferences.
     */
    private javax.inject.Provider<com.lanberel.pay24.data.model.AppPreferences> sessionModel;

    private javax.inject.Provider<PinVerifier> localDataSource;

    private javax.inject.Provider<PinPresenterView> cacheStore;

    private javax.inject.Provider<EnabledUpdater> resourceProvider;

    private javax.inject.Provider<PinPresenterView2> remoteDataSource;

    private javax.inject.Provider<PinCreationService> pageRepository;

    private javax.inject.Provider<PinChecker> httpClient;

    private javax.inject.Provider<PinManager> appConfig;

    private javax.inject.Provider<SettingsRepository> settingsStore;

    private javax.inject.Provider<PasswordValidator> timeProvider;

    private javax.inject.Provider<TextCodec> crashReporter;

    /**
     * Combines thirteen parent-backed providers, from activityContext through crashReporter, into
     * the injector that PinModule receives when a PIN presenter is provided.
     */
    private javax.inject.Provider<dagger.MembersInjector<PinPresenterImpl>> viewControllerProvider;

    /**
     * Created from PinModule's factory and handed to the activity as the Provider itself, not as a
     * fragment instance.
     */
    private javax.inject.Provider<Fragment> fragment;

    private javax.inject.Provider<PurchaseCallback> accountRepository;

    private javax.inject.Provider<PaymentLookup> invoiceService;

    private javax.inject.Provider<AsyncService> purchaseService;

    private javax.inject.Provider<InvoiceLookup> historyService;

    private javax.inject.Provider<InvoiceBillerFetcher> purchaseRepository;

    /**
     * Injector for PurchaseDetailPresenterImpl built from the five purchase and invoice providers;
     * it is passed into DetailModelFactory together with the detail state.
     */
    private javax.inject.Provider<dagger.MembersInjector<PurchaseDetailPresenterImpl>> detailPresenterProvider;

    private javax.inject.Provider<com.nostra13.universalimageloader.core.ImageLoader> imageLoader;

    private javax.inject.Provider<ProviderFormatter> navigator;

    private javax.inject.Provider<ValidityCalculator> preferences;

    /**
     * Injector built by ViewBinderFactory from the activity context, image loader, formatter and
     * validity calculator; it is passed to the binder factory with the module's data model.
     */
    private javax.inject.Provider<dagger.MembersInjector<InvoiceViewBinder>> presenterBProvider;

    /**
     * Not cached: each fragment injection calls the CommonModule factory again with the shared
     * injector.
     */
    private AlertCallbacks provideToolbarPresenter() {
        return CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(commonModule, toolbarPresenterProvider.get());
    }

    private ViewAnimator provideNavigator() {
        return CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(commonModule, navigatorProvider.get());
    }

    /**
     * Hands the PIN presenter injector to PinModule, which returns the presenter set on the PIN
     * fragment.
     */
    private PinPresenter providePinPresenter() {
        return PinModule_ProvidePresenterFactory.proxyProvidePresenter(presenterModule, viewControllerProvider.get());
    }

    /**
     * Builds the detail state from the module first, then passes it and the presenter injector to
     * DetailModelFactory; both are requested again on every status fragment injection.
     */
    private PurchaseDetailPresenter provideDetailRouter() {
        return DetailModelFactory.provideDetailModel(detailModule, DetailStateFactory.provideDetailState(detailModule), detailPresenterProvider.get());
    }

    /**
     * Same pattern as provideDetailRouter: the module's data model and the view binder injector go
     * to the module's binder factory.
     */
    private AccountViewRenderer provideDetailHelper() {
        return PurchaseDetailModule_ProvideBinderFactory.provideBinder(detailModule, PurchaseDetailModule_ProvideDataModelFactory.provideDataModel(detailModule), presenterBProvider.get());
    }

    /**
     * Order matters: each provider is assigned before any injector that captures it is created.
     * Moving appContext below its use in ContextMembersInjector.create, for example, would pass
     * null into that call.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PurchaseDetailModule purchaseDetailModuleParam, final CommonModule commonModuleParam, final PinModule pinModuleParam, final ProviderComponent appComponentParam) {
        this.appContext = new AppContextProvider(appComponentParam);
        this.networkClient = new NetworkClientProvider(appComponentParam);
        // Values wrapped by dagger.internal.InstanceFactory.create are held as one instance per component. The plain
        // component-backed providers call ProviderComponent on every get().
        this.toolbarPresenterProvider = dagger.internal.InstanceFactory.create(ContextMembersInjector.create(appContext, networkClient));
        // A no-op injector needs no providers, so this line has no ordering constraint.
        this.navigatorProvider = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());
        this.activityContext = new ActivityContextProvider(appComponentParam);
        this.sessionModel = new SessionModelProvider(appComponentParam);
        this.localDataSource = new LocalDataSourceProvider(appComponentParam);
        this.cacheStore = new CacheStoreProvider(appComponentParam);
        this.resourceProvider = new ResourceProvider(appComponentParam);
        this.remoteDataSource = new RemoteDataSourceProvider(appComponentParam);
        this.pageRepository = new PageRepositoryProvider(appComponentParam);
        this.httpClient = new HttpClientProvider(appComponentParam);
        this.appConfig = new AppConfigProvider(appComponentParam);
        this.settingsStore = new SettingsStoreProvider(appComponentParam);
        this.timeProvider = new TimeProvider(appComponentParam);
        this.crashReporter = new CrashReporterProvider(appComponentParam);
        // Argument order must match the injector's create signature; networkClient is reused here
        // from the alert injector setup, so both read getConfigService.
        this.viewControllerProvider = dagger.internal.InstanceFactory.create(PinEntryPresenter_MembersInjector.create(activityContext, sessionModel, localDataSource, cacheStore, resourceProvider, remoteDataSource, pageRepository, httpClient, networkClient, appConfig, settingsStore, timeProvider, crashReporter));
        // Only wraps PinModule's factory; no fragment is created until the activity calls get().
        this.fragment = PinModule_ProvideFragmentFactory.create(pinModuleParam);
        this.accountRepository = new AccountRepositoryProvider(appComponentParam);
        this.invoiceService = new InvoiceServiceProvider(appComponentParam);
        this.purchaseService = new PurchaseServiceProvider(appComponentParam);
        this.historyService = new HistoryServiceProvider(appComponentParam);
        this.purchaseRepository = new PurchaseRepositoryProvider(appComponentParam);
        // All five inputs are parent-backed, so their values are fetched from ProviderComponent
        // each time they are requested rather than held here.
        this.detailPresenterProvider = dagger.internal.InstanceFactory.create(PurchaseDetailPresenterImpl_MembersInjector.create(accountRepository, invoiceService, purchaseService, historyService, purchaseRepository));
        this.imageLoader = new ImageLoaderProvider(appComponentParam);
        this.navigator = new NavigatorProvider(appComponentParam);
        this.preferences = new PreferencesProvider(appComponentParam);
        // Assigned last because nothing else in this method depends on it.
        this.presenterBProvider = dagger.internal.InstanceFactory.create(ViewBinderFactory.create(activityContext, imageLoader, navigator, preferences));
    }

    @Override
    public BasePinFragment decorate(BasePinFragment pinFragment) {
        return injectFragmentMembers(pinFragment);
    }

    @Override
    public PurchaseDetailActivity injectActivity(PurchaseDetailActivity activity) {
        return injectDetailViewMembers(activity);
    }

    @Override
    public PaymentStatusFragmentBase injectFragment(PaymentStatusFragmentBase statusFragment) {
        return injectDetailActivityMembers(statusFragment);
    }

    /**
     * Fills base-fragment members first, then PIN fragment members. Each wrapped parent getter
     * throws NullPointerException with the given message on null, leaving the fragment partly
     * injected: if getDatabaseHelper returns null, the lock manager, presenter, context and
     * preferences are already set but payload, alert context and PIN manager are not.
     */
    private BasePinFragment injectFragmentMembers(BasePinFragment pinFragment) {
        BaseFragmentInjector.injectAlertCallbacks(pinFragment, provideToolbarPresenter());
        BaseFragmentInjector.injectViewAnimator(pinFragment, provideNavigator());
        PinFragment_MembersInjector.injectLockManager(pinFragment, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectPresenter(pinFragment, providePinPresenter());
        // The context comes from getAppContext, while the alert context two lines below comes from
        // getBaseContext.
        PinFragment_MembersInjector.injectContext(pinFragment, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectAppPreferences(pinFragment, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectPayload(pinFragment, Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectAlertContext(pinFragment, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
        // getSettings also backs appConfig, the PinManager provider given to the PIN presenter
        // injector.
        PinFragment_MembersInjector.injectPinManager(pinFragment, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
        return pinFragment;
    }

    /**
     * Sets three members: the context from getAppContext, the fragment Provider and the lock
     * manager from getConfigService.
     */
    private PurchaseDetailActivity injectDetailViewMembers(PurchaseDetailActivity activity) {
        InjectingActivity_MembersInjector.injectContext(activity, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectFragmentProvider(activity, fragment);
        BaseActivity_MembersInjector.injectLockManager(activity, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
        return activity;
    }

    /**
     * Calls provideDetailRouter and provideDetailHelper on every injection, so the presenter and
     * binder are produced anew per call by the module factories.
     */
    private PaymentStatusFragmentBase injectDetailActivityMembers(PaymentStatusFragmentBase statusFragment) {
        BaseFragmentInjector.injectAlertCallbacks(statusFragment, provideToolbarPresenter());
        BaseFragmentInjector.injectViewAnimator(statusFragment, provideNavigator());
        PaymentStatusFragmentMembersInjector.setPresenter(statusFragment, provideDetailRouter());
        PaymentStatusFragmentMembersInjector.setBinder(statusFragment, provideDetailHelper());
        PaymentStatusFragmentMembersInjector.setContext(statusFragment, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        return statusFragment;
    }

    /**
     * Adapts getBaseContext to a Provider; the null check runs on every get(), not when the
     * adapter is built, so a null from the parent only surfaces during injection.
     */
    private static class AppContextProvider implements javax.inject.Provider<Context> {
        private final ProviderComponent appComponent;

        AppContextProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Context get() {
            return provideAppContext();
        }

        /**
         * Throws NullPointerException with the component message if the parent returns null.
         */
        public Context provideAppContext() {
            return Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getValidityCalculator; feeds only the view binder injector.
     */
    private static class PreferencesProvider implements javax.inject.Provider<ValidityCalculator> {
        private final ProviderComponent appComponent;

        PreferencesProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public ValidityCalculator get() {
            return providePreferences();
        }

        public ValidityCalculator providePreferences() {
            return Preconditions.checkNotNull(appComponent.getValidityCalculator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getMainScreenComponent, whose value is typed here as a ProviderFormatter; feeds
     * the view binder injector.
     */
    private static class NavigatorProvider implements javax.inject.Provider<ProviderFormatter> {
        private final ProviderComponent appComponent;

        NavigatorProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public ProviderFormatter get() {
            return provideNavigator();
        }

        public ProviderFormatter provideNavigator() {
            return Preconditions.checkNotNull(appComponent.getMainScreenComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getImageLoader; feeds the view binder injector.
     */
    private static class ImageLoaderProvider implements javax.inject.Provider<com.nostra13.universalimageloader.core.ImageLoader> {
        private final ProviderComponent appComponent;

        ImageLoaderProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public com.nostra13.universalimageloader.core.ImageLoader get() {
            return provideImageLoader();
        }

        public com.nostra13.universalimageloader.core.ImageLoader provideImageLoader() {
            return Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getBillerFetcher; last of the five inputs to the presenter injector.
     */
    private static class PurchaseRepositoryProvider implements javax.inject.Provider<InvoiceBillerFetcher> {
        private final ProviderComponent appComponent;

        PurchaseRepositoryProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public InvoiceBillerFetcher get() {
            return providePurchaseRepository();
        }

        public InvoiceBillerFetcher providePurchaseRepository() {
            return Preconditions.checkNotNull(appComponent.getBillerFetcher(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getInvoiceLookup; an input to the presenter injector.
     */
    private static class HistoryServiceProvider implements javax.inject.Provider<InvoiceLookup> {
        private final ProviderComponent appComponent;

        HistoryServiceProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public InvoiceLookup get() {
            return provideHistoryService();
        }

        public InvoiceLookup provideHistoryService() {
            return Preconditions.checkNotNull(appComponent.getInvoiceLookup(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getAsyncService; an input to the presenter injector.
     */
    private static class PurchaseServiceProvider implements javax.inject.Provider<AsyncService> {
        private final ProviderComponent appComponent;

        PurchaseServiceProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public AsyncService get() {
            return providePurchaseService();
        }

        public AsyncService providePurchaseService() {
            return Preconditions.checkNotNull(appComponent.getAsyncService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getPaymentLookup; an input to the presenter injector.
     */
    private static class InvoiceServiceProvider implements javax.inject.Provider<PaymentLookup> {
        private final ProviderComponent appComponent;

        InvoiceServiceProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public PaymentLookup get() {
            return provideInvoiceService();
        }

        public PaymentLookup provideInvoiceService() {
            return Preconditions.checkNotNull(appComponent.getPaymentLookup(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getPurchaseCallback; first input to the presenter injector.
     */
    private static class AccountRepositoryProvider implements javax.inject.Provider<PurchaseCallback> {
        private final ProviderComponent appComponent;

        AccountRepositoryProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public PurchaseCallback get() {
            return provideAccountRepository();
        }

        public PurchaseCallback provideAccountRepository() {
            return Preconditions.checkNotNull(appComponent.getPurchaseCallback(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getStorage, whose value is typed here as a TextCodec; last argument to the PIN
     * presenter injector.
     */
    private static class CrashReporterProvider implements javax.inject.Provider<TextCodec> {
        private final ProviderComponent appComponent;

        CrashReporterProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public TextCodec get() {
            return provideCrashReporter();
        }

        public TextCodec provideCrashReporter() {
            return Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getPasswordValidator; an input to the PIN presenter injector.
     */
    private static class TimeProvider implements javax.inject.Provider<PasswordValidator> {
        private final ProviderComponent appComponent;

        TimeProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public PasswordValidator get() {
            return provideTimeProvider();
        }

        public PasswordValidator provideTimeProvider() {
            return Preconditions.checkNotNull(appComponent.getPasswordValidator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getSettingsRepository; an input to the PIN presenter injector.
     */
    private static class SettingsStoreProvider implements javax.inject.Provider<SettingsRepository> {
        private final ProviderComponent appComponent;

        SettingsStoreProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public SettingsRepository get() {
            return provideSettingsStore();
        }

        public SettingsRepository provideSettingsStore() {
            return Preconditions.checkNotNull(appComponent.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getSettings, the same getter whose value injectFragmentMembers sets as the PIN
     * manager.
     */
    private static class AppConfigProvider implements javax.inject.Provider<PinManager> {
        private final ProviderComponent appComponent;

        AppConfigProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public PinManager get() {
            return provideAppConfig();
        }

        public PinManager provideAppConfig() {
            return Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getPreferences, whose value is typed here as a PinChecker; an input to the PIN
     * presenter injector.
     */
    private static class HttpClientProvider implements javax.inject.Provider<PinChecker> {
        private final ProviderComponent appComponent;

        HttpClientProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public PinChecker get() {
            return provideHttpClient();
        }

        public PinChecker provideHttpClient() {
            return Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getPinCreationService; an input to the PIN presenter injector.
     */
    private static class PageRepositoryProvider implements javax.inject.Provider<PinCreationService> {
        private final ProviderComponent appComponent;

        PageRepositoryProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public PinCreationService get() {
            return providePageRepository();
        }

        public PinCreationService providePageRepository() {
            return Preconditions.checkNotNull(appComponent.getPinCreationService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getPinPresenterView2; an input to the PIN presenter injector.
     */
    private static class RemoteDataSourceProvider implements javax.inject.Provider<PinPresenterView2> {
        private final ProviderComponent appComponent;

        RemoteDataSourceProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public PinPresenterView2 get() {
            return provideRemoteDataSource();
        }

        public PinPresenterView2 provideRemoteDataSource() {
            return Preconditions.checkNotNull(appComponent.getPinPresenterView2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getEnabledUpdater; an input to the PIN presenter injector.
     */
    private static class ResourceProvider implements javax.inject.Provider<EnabledUpdater> {
        private final ProviderComponent appComponent;

        ResourceProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public EnabledUpdater get() {
            return provideResources();
        }

        public EnabledUpdater provideResources() {
            return Preconditions.checkNotNull(appComponent.getEnabledUpdater(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getPinPresenterView; an input to the PIN presenter injector.
     */
    private static class CacheStoreProvider implements javax.inject.Provider<PinPresenterView> {
        private final ProviderComponent appComponent;

        CacheStoreProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public PinPresenterView get() {
            return provideCacheStore();
        }

        public PinPresenterView provideCacheStore() {
            return Preconditions.checkNotNull(appComponent.getPinPresenterView(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getPinVerifier; an input to the PIN presenter injector.
     */
    private static class LocalDataSourceProvider implements javax.inject.Provider<PinVerifier> {
        private final ProviderComponent appComponent;

        LocalDataSourceProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public PinVerifier get() {
            return provideLocalDataSource();
        }

        public PinVerifier provideLocalDataSource() {
            return Preconditions.checkNotNull(appComponent.getPinVerifier(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getUserModel; an input to the PIN presenter injector.
     */
    private static class SessionModelProvider implements javax.inject.Provider<com.lanberel.pay24.data.model.AppPreferences> {
        private final ProviderComponent appComponent;

        SessionModelProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public com.lanberel.pay24.data.model.AppPreferences get() {
            return provideSessionModel();
        }

        public com.lanberel.pay24.data.model.AppPreferences provideSessionModel() {
            return Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getAppContext; used by both the PIN presenter injector and the view binder
     * injector.
     */
    private static class ActivityContextProvider implements javax.inject.Provider<Context> {
        private final ProviderComponent appComponent;

        ActivityContextProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public Context get() {
            return provideActivityContext();
        }

        public Context provideActivityContext() {
            return Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backed by getConfigService; used by the alert injector and the PIN presenter injector.
     */
    private static class NetworkClientProvider implements javax.inject.Provider<LockManager> {
        private final ProviderComponent appComponent;

        NetworkClientProvider(ProviderComponent appComponentParam) {
            this.appComponent = appComponentParam;
        }

        @Override
        public LockManager get() {
            return provideNetworkClient();
        }

        public LockManager provideNetworkClient() {
            return Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the modules and the parent component. Only the parent has a setter, so build always
     * creates new default modules.
     */
    public static final class Builder {
        private PurchaseDetailModule detailModule;

        private CommonModule commonModule;

        private PinModule presenterModule;

        private ProviderComponent appComponent;

        private Builder() {
        }

        public Builder setAppComponent(ProviderComponent component) {
            // Rejects null at once with NullPointerException instead of failing later in build.
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Fills each null module with a new default, then throws IllegalStateException if
         * setAppComponent was never called, so a builder without a parent fails here rather than
         * at injection time.
         */
        public PurchaseDetailComponent2 build() {
            if (detailModule == null) {
                this.detailModule = new PurchaseDetailModule();
            }
            if (commonModule == null) {
                this.commonModule = new CommonModule();
            }
            if (presenterModule == null) {
                this.presenterModule = new PinModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, ProviderComponent.class);
            return new PurchaseDetailComponent(detailModule, commonModule, presenterModule, appComponent);
        }
    }
}
