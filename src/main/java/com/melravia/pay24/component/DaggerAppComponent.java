package com.melravia.pay24.component;

import android.content.Context;

import com.melravia.app.client.driver.DriverMembersInjectorFactory;
import com.melravia.app.client.driver.TopupServiceClientDriver;
import com.melravia.app.client.inject.ClientMembersInjector;
import com.melravia.app.client.inject.NewsClient;
import com.melravia.app.client.invoicing.InvoicingClientImpl;
import com.melravia.app.client.invoicing.InvoicingClientImpl_MembersInjector;
import com.melravia.app.client.registration.RegistrationClientImpl;
import com.melravia.app.client.registration.RegistrationClientImplMembersInjector;
import com.melravia.app.client.topup.TopupAccountClientImpl;
import com.melravia.app.client.topup.TopupAccountClientImpl_MembersInjector;
import com.melravia.app.client.transport.Checkable;
import com.melravia.app.client.transport.RestAdapterFactory;
import com.melravia.app.client.transport.TrustStoreConfig;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.melravia.di.CacheConfigFactory;
import com.melravia.core.di.CardValidatorFactory;
import com.melravia.core.di.CoreModule;
import com.melravia.core.di.NewsPublisherFactory;
import com.melravia.core.di.NicknameValidatorFactory;
import com.melravia.core.di.PasswordValidatorFactory;
import com.melravia.core.di.RequestValidatorFactory;
import com.melravia.core.di.ValidityCalculatorFactory;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.core.lock.PinVerifier;
import com.melravia.lock.PinVerifierMembersInjector;
import com.melravia.news.NewsFetcher;
import com.melravia.news.NewsPoller;
import com.melravia.news.NewsPollerInjector;
import com.melravia.news.NewsPublisher;
import com.melravia.service.AuditLog;
import com.melravia.service.PaymentSession;
import com.melravia.service.TopupNotifier;
import com.melravia.service.TopupService;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.validation.CardValidator;
import com.melravia.validation.DefaultRequestValidator;
import com.melravia.validation.NicknameValidator;
import com.melravia.validation.PasswordValidator;
import com.melravia.validation.RequestValidator;
import com.melravia.validity.ValidityCalculator;
import com.melravia.pay24.camera.CameraChecker;
import com.melravia.pay24.di.providers.AltClientFactory;
import com.melravia.pay24.injection.module.AppModule;
import com.melravia.pay24.di.providers.ClientFactory;
import com.melravia.pay24.di.providers.ClientModule;
import com.melravia.pay24.di.providers.ContextClientFactory;
import com.melravia.pay24.di.providers.ContextCodeFactory;
import com.melravia.pay24.di.providers.ContextNameFactory;
import com.melravia.pay24.di.providers.ContextStringAltFactory;
import com.melravia.pay24.di.providers.ContextStringFactory;
import com.melravia.pay24.di.providers.InvoicingProvider;
import com.melravia.pay24.di.providers.ProvidesAppContextFactory;
import com.melravia.pay24.di.providers.ProvidesByteArrayFactory;
import com.melravia.pay24.di.providers.ProvidesCacheFactory;
import com.melravia.pay24.di.providers.ProvidesClientFactory;
import com.melravia.pay24.di.providers.ProvidesContextFactory;
import com.melravia.pay24.di.providers.ProvidesCryptoFactory;
import com.melravia.pay24.di.providers.ProvidesCryptoHelperFactory;
import com.melravia.pay24.di.providers.ProvidesDataModelFactory;
import com.melravia.pay24.di.providers.ProvidesFeedFactory;
import com.melravia.pay24.di.providers.ProvidesFirstRepositoryFactory;
import com.melravia.pay24.di.providers.ProvidesImageLoaderFactory;
import com.melravia.pay24.di.providers.ProvidesInvoicingUrlFactory;
import com.melravia.pay24.di.providers.ProvidesNewsFeedUrlFactory;
import com.melravia.pay24.di.providers.ProvidesPrefsFactory;
import com.melravia.pay24.di.providers.ProvidesRegistrationUrlFactory;
import com.melravia.pay24.di.providers.ProvidesRepositoryFactory;
import com.melravia.pay24.injection.module.ProvidesSchedulerFactory;
import com.melravia.pay24.di.providers.ProvidesSecondRepositoryFactory;
import com.melravia.pay24.di.providers.ProvidesServiceFactory;
import com.melravia.pay24.di.providers.ProvidesSessionFactory;
import com.melravia.pay24.di.providers.ProvidesSettingsFactory;
import com.melravia.pay24.di.providers.ProvidesThirdRepositoryFactory;
import com.melravia.pay24.di.providers.ProvidesUiFactory;
import com.melravia.pay24.di.providers.RegistrationFactory;
import com.melravia.pay24.di.providers.RequestFactory;
import com.melravia.pay24.di.providers.TopupFactory;
import com.melravia.pay24.ui.common.MainScreen;
import com.melravia.pay24.ui.common.MainScreenMembersInjector;
import com.melravia.pay24.ui.provider.DefaultProviderFormatter;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.provider.ProviderFormatterMembersInjector;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;
import com.lanberel.pay24.data.model.AppPreferencesMembersInjector;

/**
 * Component built once per BaseApplication; all providers are wired in the constructor, and the
 * getters only read them.
 */
public final class DaggerAppComponent implements AppComponent {
  private javax.a.a_2<PinManager> serverProvider;

  private javax.a.a_2<PinChecker> pinCheckerProvider;

  private javax.a.a_2<Payload> payloadProvider;

  private javax.a.a_2<com.b.a.b.d_2> imageLoaderProvider;

  private javax.a.a_2<CameraChecker> cameraCheckerProvider;

  private javax.a.a_2<Context> appContext;

  private javax.a.a_2<TextCodec> prefsProvider;

  private javax.a.a_2<Checkable> checkableProvider;

  private javax.a.a_2<TrustStoreConfig> trustStoreConfigProvider;

  private javax.a.a_2<String> baseUrl;

  private javax.a.a_2<TaskExecutor> executorProvider;

  private javax.a.a_2<String> contextStringProvider;

  private javax.a.a_2<String> invoicingUrlProvider;

  private javax.a.a_2<String> altContextStringProvider;

  private javax.a.a_2<String> registrationUrlProvider;

  private javax.a.a_2<PreferenceStore> preferenceStoreProvider;

  private javax.a.a_2<LockManager> lockManagerProvider;

  private javax.a.a_2<Context> baseContextProvider;

  private javax.a.a_2<b.a_2<AppPreferences>> appPreferencesInjectorProvider;

  private javax.a.a_2<AppPreferences> appPreferencesProvider;

  private javax.a.a_2<c.a.a.c_2> cacheConfigProvider;

  private javax.a.a_2<TaskExecutor> ioExecutorProvider;

  private javax.a.a_2<TaskExecutor> networkExecutorProvider;

  private javax.a.a_2<Scheduler> mainThreadExecutorProvider;

  private javax.a.a_2<b.a_2<NewsClient>> clientInjectorProvider;

  private javax.a.a_2<NewsFetcher> newsFetcherProvider;

  private javax.a.a_2<b.a_2<NewsPoller>> newsPollerInjectorProvider;

  private javax.a.a_2<TextCodec> textCodecProvider;

  private javax.a.a_2<b.a_2<PinVerifier>> loaderProvider;

  private javax.a.a_2<b.a_2<DefaultRequestValidator>> requestValidatorInjectorProvider;

  private javax.a.a_2<String> nameProvider;

  private javax.a.a_2<byte[]> clientKeyBytesProvider;

  private javax.a.a_2<RestAdapterFactory> altRestAdapterFactoryProvider;

  private javax.a.a_2<b.a_2<RegistrationClientImpl>> registrationClientInjectorProvider;

  private javax.a.a_2<String> codeProvider;

  private javax.a.a_2<b.a_2<TopupServiceClientDriver>> topupDriverInjectorProvider;

  private javax.a.a_2<b.a_2<TopupAccountClientImpl>> topupAccountInjectorProvider;

  private javax.a.a_2<RestAdapterFactory> restAdapterFactoryProvider;

  private javax.a.a_2<b.a_2<InvoicingClientImpl>> invoicingClientInjectorProvider;

  private javax.a.a_2<b.a_2<DefaultProviderFormatter>> providerFormatterInjectorProvider;

  private javax.a.a_2<ProviderFormatter> providerFormatterProvider;

  private final AppModule appModule;

  private final CoreModule networkModule;

  private final ClientModule storageModule;

  /**
   * The modules are kept as fields because several getters call static factory methods with them
   * on every call.
   */
  private DaggerAppComponent(AppModule appModuleParam, CoreModule networkModuleParam,
      ClientModule storageModuleParam) {
    this.appModule = appModuleParam;
    this.networkModule = networkModuleParam;
    this.storageModule = storageModuleParam;
    initialize(appModuleParam, networkModuleParam, storageModuleParam);
  }

  /**
   * Only setAppModule is exposed; the other two modules always get default instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is fixed by dependencies: each provider must be assigned before a later line passes
   * it along, or that factory gets null.
   */
  private void initialize(final AppModule appModuleParam,
      final CoreModule networkModuleParam, final ClientModule storageModuleParam) {
    // Wrapping in b.a.a_2.a makes one shared instance per component; unwrapped factories build a
    // new value on each call.
    this.appContext = b.a.a_2.a(ProvidesContextFactory.create(appModuleParam));
    this.prefsProvider = b.a.a_2.a(ProvidesCryptoFactory.create(appModuleParam, appContext));
    this.checkableProvider = b.a.a_2.a(ProvidesClientFactory.create(storageModuleParam, appContext));
    this.trustStoreConfigProvider = b.a.a_2.a(ContextClientFactory.create(storageModuleParam, appContext));
    // Left unwrapped, so the URL is computed again on every request by its users.
    this.baseUrl = ProvidesNewsFeedUrlFactory.create(appModuleParam, appContext);
    this.executorProvider = b.a.a_2.a(ProvidesSecondRepositoryFactory.create(appModuleParam));
    this.contextStringProvider = b.a.a_2.a(ContextStringFactory.create(storageModuleParam, appContext));
    this.invoicingUrlProvider = ProvidesInvoicingUrlFactory.create(appModuleParam, appContext);
    this.altContextStringProvider = b.a.a_2.a(ContextStringAltFactory.create(storageModuleParam, appContext));
    this.registrationUrlProvider = b.a.a_2.a(ProvidesRegistrationUrlFactory.create(appModuleParam, appContext));
    this.preferenceStoreProvider = b.a.a_2.a(ProvidesSettingsFactory.create(appModuleParam, appContext));
    this.lockManagerProvider = b.a.a_2.a(ProvidesCacheFactory.create(appModuleParam));
    this.baseContextProvider = b.a.a_2.a(ProvidesAppContextFactory.create(appModuleParam));
    // Injector providers are wrapped with b.a.c_2.a, unlike the single-instance a_2 bindings.
    this.appPreferencesInjectorProvider = b.a.c_2.a(AppPreferencesMembersInjector.create(prefsProvider));
    this.appPreferencesProvider = b.a.a_2.a(ProvidesDataModelFactory.create(appModuleParam, appPreferencesInjectorProvider));
    this.cacheConfigProvider = b.a.a_2.a(CacheConfigFactory.create(networkModuleParam));
    this.ioExecutorProvider = b.a.a_2.a(ProvidesThirdRepositoryFactory.create(appModuleParam));
    this.networkExecutorProvider = b.a.a_2.a(ProvidesFirstRepositoryFactory.create(appModuleParam));
    this.mainThreadExecutorProvider = b.a.a_2.a(ProvidesSchedulerFactory.create(appModuleParam));
    this.clientInjectorProvider = b.a.c_2.a(ClientMembersInjector.create(altContextStringProvider, registrationUrlProvider));
    this.newsFetcherProvider = RequestFactory.create(storageModuleParam, clientInjectorProvider);
    this.newsPollerInjectorProvider = b.a.c_2.a(NewsPollerInjector.create(newsFetcherProvider));
    this.textCodecProvider = b.a.a_2.a(ProvidesCryptoHelperFactory.create(appModuleParam));
    // Needs textCodecProvider and appPreferencesProvider, both assigned above.
    this.serverProvider = b.a.a_2.a(ProvidesServiceFactory.create(appModuleParam, appContext, textCodecProvider, appPreferencesProvider));
    this.loaderProvider = b.a.c_2.a(PinVerifierMembersInjector.create(preferenceStoreProvider));
    this.pinCheckerProvider = b.a.a_2.a(ProvidesFeedFactory.create(appModuleParam, loaderProvider));
    this.payloadProvider = b.a.a_2.a(ProvidesSessionFactory.create(appModuleParam, appContext));
    this.imageLoaderProvider = b.a.a_2.a(ProvidesImageLoaderFactory.create(appModuleParam, appContext, trustStoreConfigProvider));
    this.cameraCheckerProvider = b.a.a_2.a(ProvidesPrefsFactory.create(appModuleParam, appContext));
    // This injector has no dependencies, so b.a.d_2.a() is used.
    this.requestValidatorInjectorProvider = b.a.c_2.a(b.a.d_2.a());
    this.nameProvider = b.a.a_2.a(ContextNameFactory.create(storageModuleParam, appContext));
    // The byte array is not wrapped, so each injection gets the value the factory produces then.
    this.clientKeyBytesProvider = ProvidesByteArrayFactory.create(appModuleParam, appContext);
    this.altRestAdapterFactoryProvider = AltClientFactory.create(storageModuleParam);
    this.registrationClientInjectorProvider = b.a.c_2.a(RegistrationClientImplMembersInjector.create(nameProvider, baseUrl, invoicingUrlProvider, clientKeyBytesProvider, altRestAdapterFactoryProvider));
    this.codeProvider = b.a.a_2.a(ContextCodeFactory.create(storageModuleParam, appContext));
    // The driver injector has to exist before the top-up account injector that takes it below.
    this.topupDriverInjectorProvider = b.a.c_2.a(DriverMembersInjectorFactory.create(checkableProvider, trustStoreConfigProvider, baseUrl, executorProvider));
    // Reuses the providers shared with the registration and invoicing injectors, so those
    // injectors see the same URL and key sources.
    this.topupAccountInjectorProvider = b.a.c_2.a(TopupAccountClientImpl_MembersInjector.create(codeProvider, baseUrl, invoicingUrlProvider, clientKeyBytesProvider, altRestAdapterFactoryProvider, registrationUrlProvider, topupDriverInjectorProvider));
    this.restAdapterFactoryProvider = ClientFactory.create(storageModuleParam);
    this.invoicingClientInjectorProvider = b.a.c_2.a(InvoicingClientImpl_MembersInjector.create(restAdapterFactoryProvider, contextStringProvider, baseUrl, invoicingUrlProvider, clientKeyBytesProvider));
    this.providerFormatterInjectorProvider = b.a.c_2.a(ProviderFormatterMembersInjector.create(appContext));
    this.providerFormatterProvider = b.a.a_2.a(ProvidesUiFactory.create(appModuleParam, providerFormatterInjectorProvider));
  }

  @Override
  public ProviderFormatter getMainScreenComponent() {
    return providerFormatterProvider.b();
  }

  @Override
  public MainScreen injectMainScreen(MainScreen activity) {
    return injectView(activity);
  }

  @Override
  public Context getAppContext() {
    return appContext.b();
  }

  @Override
  public Context getBaseContext() {
    return baseContextProvider.b();
  }

  @Override
  public AppPreferences getUserModel() {
    return appPreferencesProvider.b();
  }

  @Override
  public c.a.a.c_2 getTracker() {
    return cacheConfigProvider.b();
  }

  @Override
  public TaskExecutor getIoExecutor() {
    return ioExecutorProvider.b();
  }

  @Override
  public TaskExecutor getNetworkExecutor() {
    return networkExecutorProvider.b();
  }

  @Override
  public Scheduler getMainThreadExecutor() {
    return mainThreadExecutorProvider.b();
  }

  @Override
  public LockManager getRequestFactory() {
    return lockManagerProvider.b();
  }

  /**
   * Builds a new publisher on every call from a single poller injector.
   */
  @Override
  public NewsPublisher getSchedulerProvider() {
    return NewsPublisherFactory.provideNewsPublisher(networkModule, newsPollerInjectorProvider.b());
  }

  @Override
  public PinManager getSettings() {
    return serverProvider.b();
  }

  @Override
  public PinChecker getPreferences() {
    return pinCheckerProvider.b();
  }

  @Override
  public TextCodec getStorage() {
    return textCodecProvider.b();
  }

  @Override
  public TextCodec getLocalStorage() {
    return prefsProvider.b();
  }

  @Override
  public Payload getDatabaseHelper() {
    return payloadProvider.b();
  }

  @Override
  public com.b.a.b.d_2 getImageLoader() {
    return imageLoaderProvider.b();
  }

  @Override
  public CameraChecker getAnalytics() {
    return cameraCheckerProvider.b();
  }

  @Override
  public RequestValidator getCallbackHandler() {
    // A new validator on each call; only its injector is shared.
    return RequestValidatorFactory.provideRequestValidator(networkModule, requestValidatorInjectorProvider.b());
  }

  /**
   * These validator getters call the core module directly and hold no state between calls.
   */
  @Override
  public CardValidator getConfigProvider() {
    return CardValidatorFactory.provideCardValidator(networkModule);
  }

  @Override
  public PasswordValidator getErrorHandler() {
    return PasswordValidatorFactory.providePasswordValidator(networkModule);
  }

  @Override
  public NicknameValidator getNotifications() {
    return NicknameValidatorFactory.provideNicknameValidator(networkModule);
  }

  @Override
  public ValidityCalculator getUrlBuilder() {
    return ValidityCalculatorFactory.provideValidityCalculator(networkModule);
  }

  @Override
  public AuditLog getHistoryRepository() {
    // A new repository from the client module on each call.
    return ProvidesRepositoryFactory.provideRepository(storageModule);
  }

  @Override
  public PaymentSession getPaymentClient() {
    // Each client getter builds a new wrapper around a shared members injector.
    return RegistrationFactory.provideRegistration(storageModule, registrationClientInjectorProvider.b());
  }

  @Override
  public TopupNotifier getTopUpClient() {
    return TopupFactory.provideTopup(storageModule, topupAccountInjectorProvider.b());
  }

  @Override
  public TopupService getInvoiceClient() {
    return InvoicingProvider.provideInvoicingFrom(storageModule, invoicingClientInjectorProvider.b());
  }

  @Override
  public PreferenceStore getUserSession() {
    return preferenceStoreProvider.b();
  }

  /**
   * Sets only the lock manager; other MainScreen fields stay as they were.
   */
  private MainScreen injectView(MainScreen view) {
    MainScreenMembersInjector.injectLockManager(view, lockManagerProvider.b());
    return view;
  }

  public static final class Builder {
    private AppModule appModule;

    private CoreModule networkModule;

    private ClientModule storageModule;

    private Builder() {
    }

    public Builder setAppModule(AppModule appModule) {
      // b.a.f.a is applied to the given module before it is stored.
      this.appModule = b.a.f.a(appModule);
      return this;
    }

    public AppComponent build() {
      // Fails here when setAppModule was never called, since AppModule has no default.
      b.a.f.a(appModule, AppModule.class);
      // Missing modules get defaults so build succeeds with only the app module set.
      if (networkModule == null) {
        this.networkModule = new CoreModule();
      }
      if (storageModule == null) {
        this.storageModule = new ClientModule();
      }
      return new DaggerAppComponent(appModule, networkModule, storageModule);
    }
  }
}
