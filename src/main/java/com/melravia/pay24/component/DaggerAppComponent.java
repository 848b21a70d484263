/*
 * Implements AppComponent by wiring module factories into javax.inject.Provider fields once, in
 * the constructor, and then answering each getter either from those fields or by calling a static
 * module factory on demand. The builder takes the app module, creates the network and storage
 * modules with their no-argument constructors, and passes all three to the private constructor,
 * which stores them and runs initialize. initialize assigns the providers in dependency order, so
 * each factory receives providers that are already set. Scoped providers give one instance for the
 * life of the component, while getters that call a static factory directly do no caching in this
 * class.
 */
package com.melravia.pay24.component;

import android.content.Context;

import com.melravia.app.client.driver.DriverMembersInjectorFactory;
import com.melravia.app.client.driver.TopupServiceClientDriver;
import com.melravia.app.client.inject.ClientMembersInjector;
import com.melravia.app.client.news.NewsFetcherImpl;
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
import com.melravia.dao.SettingsDbHelper;
import com.melravia.dao.SettingsDbHelperInjectorFactory;
import com.melravia.di.CacheConfigFactory;
import com.melravia.di.CardValidatorFactory;
import com.melravia.di.NewsPublisherFactory;
import com.melravia.di.NicknameValidatorFactory;
import com.melravia.di.PasswordValidatorFactory;
import com.melravia.di.RequestValidatorFactory;
import com.melravia.di.ValidityCalculatorFactory;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.lock.PinVerifier;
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
import com.melravia.pay24.di.providers.AppModule;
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
import com.melravia.pay24.di.providers.ProvidesSchedulerFactory;
import com.melravia.pay24.di.providers.ProvidesSecondRepositoryFactory;
import com.melravia.pay24.di.providers.ProvidesServiceFactory;
import com.melravia.pay24.di.providers.ProvidesSessionFactory;
import com.melravia.pay24.di.providers.ProvidesSettingsFactory;
import com.melravia.pay24.di.providers.ProvidesThirdRepositoryFactory;
import com.melravia.pay24.di.providers.ProvidesUiFactory;
import com.melravia.pay24.di.providers.RegistrationFactory;
import com.melravia.pay24.di.providers.RequestFactory;
import com.melravia.pay24.di.providers.TopupFactory;
import com.melravia.pay24.ui.pin.BaseActivity;
import com.melravia.pay24.ui.pin.BaseActivity_MembersInjector;
import com.melravia.pay24.ui.provider.DefaultProviderFormatter;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.provider.ProviderFormatterMembersInjector;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;
import com.lanberel.pay24.data.model.AppPreferencesMembersInjector;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once, inside initialize, and never reassigned, so after
   * construction every getter reads a fully wired graph.
   */
  private javax.inject.Provider<PinManager> serverProvider;

  private javax.inject.Provider<PinChecker> pinCheckerProvider;

  private javax.inject.Provider<Payload> payloadProvider;

  private javax.inject.Provider<com.nostra13.universalimageloader.core.ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<CameraChecker> cameraCheckerProvider;

  private javax.inject.Provider<Context> appContext;

  private javax.inject.Provider<TextCodec> prefsProvider;

  private javax.inject.Provider<Checkable> checkableProvider;

  private javax.inject.Provider<TrustStoreConfig> trustStoreConfigProvider;

  /**
   * Left unscoped; it feeds the registration, top-up and invoicing client injectors.
   */
  private javax.inject.Provider<String> baseUrl;

  private javax.inject.Provider<TaskExecutor> executorProvider;

  private javax.inject.Provider<String> contextStringProvider;

  private javax.inject.Provider<dagger.MembersInjector<SettingsDbHelper>> settingsDbHelperInjectorProvider;

  /**
   * Consumed by the same three client injectors as the base URL: registration, top-up and
   * invoicing.
   */
  private javax.inject.Provider<String> invoicingUrlProvider;

  private javax.inject.Provider<String> altContextStringProvider;

  private javax.inject.Provider<String> registrationUrlProvider;

  private javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

  private javax.inject.Provider<LockManager> lockManagerProvider;

  private javax.inject.Provider<Context> baseContextProvider;

  private javax.inject.Provider<dagger.MembersInjector<AppPreferences>> appPreferencesInjectorProvider;

  private javax.inject.Provider<AppPreferences> appPreferencesProvider;

  private javax.inject.Provider<de.greenrobot.event.EventBus> cacheConfigProvider;

  private javax.inject.Provider<TaskExecutor> ioExecutorProvider;

  private javax.inject.Provider<TaskExecutor> networkExecutorProvider;

  private javax.inject.Provider<Scheduler> mainThreadExecutorProvider;

  private javax.inject.Provider<dagger.MembersInjector<NewsFetcherImpl>> clientInjectorProvider;

  private javax.inject.Provider<NewsFetcher> newsFetcherProvider;

  private javax.inject.Provider<dagger.MembersInjector<NewsPoller>> newsPollerInjectorProvider;

  private javax.inject.Provider<TextCodec> textCodecProvider;

  private javax.inject.Provider<dagger.MembersInjector<PinVerifier>> loaderProvider;

  private javax.inject.Provider<dagger.MembersInjector<DefaultRequestValidator>> requestValidatorInjectorProvider;

  private javax.inject.Provider<String> nameProvider;

  /**
   * Shared by the registration, top-up driver, top-up account and invoicing injectors.
   */
  private javax.inject.Provider<byte[]> clientKeyBytesProvider;

  private javax.inject.Provider<RestAdapterFactory> altRestAdapterFactoryProvider;

  private javax.inject.Provider<dagger.MembersInjector<RegistrationClientImpl>> registrationClientInjectorProvider;

  private javax.inject.Provider<String> codeProvider;

  private javax.inject.Provider<dagger.MembersInjector<TopupServiceClientDriver>> topupDriverInjectorProvider;

  private javax.inject.Provider<dagger.MembersInjector<TopupAccountClientImpl>> topupAccountInjectorProvider;

  private javax.inject.Provider<RestAdapterFactory> restAdapterFactoryProvider;

  private javax.inject.Provider<dagger.MembersInjector<InvoicingClientImpl>> invoicingClientInjectorProvider;

  private javax.inject.Provider<dagger.MembersInjector<DefaultProviderFormatter>> providerFormatterInjectorProvider;

  private javax.inject.Provider<ProviderFormatter> providerFormatterProvider;

  private final AppModule appModule;

  /**
   * Used only by the getters that build the news publisher and the validators.
   */
  private final com.melravia.di.AppModule networkModule;

  /**
   * Used by the getters that call storage-module factories: history repository and the payment,
   * top-up and invoicing clients.
   */
  private final ClientModule storageModule;

  /**
   * The modules are stored first so the getters that call static factories can pass them later;
   * initialize works from the parameters themselves.
   */
  private DaggerAppComponent(AppModule appModuleParam, com.melravia.di.AppModule networkModuleParam,
      ClientModule storageModuleParam) {
    this.appModule = appModuleParam;
    this.networkModule = networkModuleParam;
    this.storageModule = storageModuleParam;
    initialize(appModuleParam, networkModuleParam, storageModuleParam);
  }

  /**
   * BaseApplication calls builder().setAppModule(...).build() once when the application is
   * created.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each create call receives the current value of the fields it names,
   * so a field read before its assignment would hand null to that factory. For example the codec
   * provider needs appContext assigned first, and the PinManager provider needs the text codec and
   * AppPreferences providers set above it.
   */
  private void initialize(final AppModule appModuleParam,
      final com.melravia.di.AppModule networkModuleParam, final ClientModule storageModuleParam) {
    // Wrapping in dagger.internal.DoubleCheck.provider makes one shared instance per component; unwrapped factories build a
    // new value on each call.
    this.appContext = dagger.internal.DoubleCheck.provider(ProvidesContextFactory.create(appModuleParam));
    // This scoped codec is also what getLocalStorage returns and what the SettingsDbHelper and
    // AppPreferences injectors receive.
    this.prefsProvider = dagger.internal.DoubleCheck.provider(ProvidesCryptoFactory.create(appModuleParam, appContext));
    this.checkableProvider = dagger.internal.DoubleCheck.provider(ProvidesClientFactory.create(storageModuleParam, appContext));
    this.trustStoreConfigProvider = dagger.internal.DoubleCheck.provider(ContextClientFactory.create(storageModuleParam, appContext));
    this.baseUrl = ProvidesNewsFeedUrlFactory.create(appModuleParam, appContext);
    this.executorProvider = dagger.internal.DoubleCheck.provider(ProvidesSecondRepositoryFactory.create(appModuleParam));
    this.contextStringProvider = dagger.internal.DoubleCheck.provider(ContextStringFactory.create(storageModuleParam, appContext));
    // The client token is read from the settings row the registration writes, with the same
    // codec the settings repository of the sub component uses.
    this.settingsDbHelperInjectorProvider = dagger.internal.InstanceFactory.create(SettingsDbHelperInjectorFactory.create(appContext, prefsProvider));
    // Needs the SettingsDbHelper injector provider assigned just before it.
    this.invoicingUrlProvider = ProvidesInvoicingUrlFactory.create(appModuleParam, appContext, settingsDbHelperInjectorProvider);
    this.altContextStringProvider = dagger.internal.DoubleCheck.provider(ContextStringAltFactory.create(storageModuleParam, appContext));
    this.registrationUrlProvider = dagger.internal.DoubleCheck.provider(ProvidesRegistrationUrlFactory.create(appModuleParam, appContext));
    this.preferenceStoreProvider = dagger.internal.DoubleCheck.provider(ProvidesSettingsFactory.create(appModuleParam, appContext));
    this.lockManagerProvider = dagger.internal.DoubleCheck.provider(ProvidesCacheFactory.create(appModuleParam));
    this.baseContextProvider = dagger.internal.DoubleCheck.provider(ProvidesAppContextFactory.create(appModuleParam));
    // Injector providers are wrapped with dagger.internal.InstanceFactory.create, unlike the single-instance DoubleCheck bindings.
    this.appPreferencesInjectorProvider = dagger.internal.InstanceFactory.create(AppPreferencesMembersInjector.create(prefsProvider));
    // Scoped, so getUserModel and the PinManager provider see the same AppPreferences instance,
    // filled by the injector that uses the local codec.
    this.appPreferencesProvider = dagger.internal.DoubleCheck.provider(ProvidesDataModelFactory.create(appModuleParam, appPreferencesInjectorProvider));
    this.cacheConfigProvider = dagger.internal.DoubleCheck.provider(CacheConfigFactory.createFactory(networkModuleParam));
    this.ioExecutorProvider = dagger.internal.DoubleCheck.provider(ProvidesThirdRepositoryFactory.create(appModuleParam));
    this.networkExecutorProvider = dagger.internal.DoubleCheck.provider(ProvidesFirstRepositoryFactory.create(appModuleParam));
    this.mainThreadExecutorProvider = dagger.internal.DoubleCheck.provider(ProvidesSchedulerFactory.create(appModuleParam));
    this.clientInjectorProvider = dagger.internal.InstanceFactory.create(ClientMembersInjector.create(altContextStringProvider, registrationUrlProvider));
    // Unscoped: each get runs the storage module's factory with the NewsFetcherImpl injector, and
    // the NewsPoller injector below holds this provider rather than a fetched value.
    this.newsFetcherProvider = RequestFactory.create(storageModuleParam, clientInjectorProvider);
    this.newsPollerInjectorProvider = dagger.internal.InstanceFactory.create(NewsPollerInjector.create(newsFetcherProvider));
    this.textCodecProvider = dagger.internal.DoubleCheck.provider(ProvidesCryptoHelperFactory.create(appModuleParam));
    // Depends on the text codec provider assigned just above and on appPreferencesProvider; both
    // must already be set when this runs.
    this.serverProvider = dagger.internal.DoubleCheck.provider(ProvidesServiceFactory.create(appModuleParam, appContext, textCodecProvider, appPreferencesProvider));
    this.loaderProvider = dagger.internal.InstanceFactory.create(PinVerifierMembersInjector.create(preferenceStoreProvider));
    // The injector handed to this factory fills a PinVerifier from the scoped PreferenceStore, the
    // same store getUserSession returns.
    this.pinCheckerProvider = dagger.internal.DoubleCheck.provider(ProvidesFeedFactory.create(appModuleParam, loaderProvider));
    this.payloadProvider = dagger.internal.DoubleCheck.provider(ProvidesSessionFactory.create(appModuleParam, appContext));
    this.imageLoaderProvider = dagger.internal.DoubleCheck.provider(ProvidesImageLoaderFactory.create(appModuleParam, appContext, trustStoreConfigProvider));
    this.cameraCheckerProvider = dagger.internal.DoubleCheck.provider(ProvidesPrefsFactory.create(appModuleParam, appContext));
    // This injector has no dependencies, so dagger.internal.MembersInjectors.noOp() is used.
    this.requestValidatorInjectorProvider = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());
    this.nameProvider = dagger.internal.DoubleCheck.provider(ContextNameFactory.create(storageModuleParam, appContext));
    this.clientKeyBytesProvider = ProvidesByteArrayFactory.create(appModuleParam, appContext);
    // Two separate unscoped RestAdapterFactory bindings exist: this one goes to the registration
    // and top-up clients, the one built later only to the invoicing client.
    this.altRestAdapterFactoryProvider = AltClientFactory.create(storageModuleParam);
    this.registrationClientInjectorProvider = dagger.internal.InstanceFactory.create(RegistrationClientImplMembersInjector.create(nameProvider, baseUrl, invoicingUrlProvider, clientKeyBytesProvider, altRestAdapterFactoryProvider));
    this.codeProvider = dagger.internal.DoubleCheck.provider(ContextCodeFactory.create(storageModuleParam, appContext));
    this.topupDriverInjectorProvider = dagger.internal.InstanceFactory.create(DriverMembersInjectorFactory.create(checkableProvider, trustStoreConfigProvider, clientKeyBytesProvider));
    // Also receives the driver injector provider, so topupDriverInjectorProvider must be assigned
    // before this statement.
    this.topupAccountInjectorProvider = dagger.internal.InstanceFactory.create(TopupAccountClientImpl_MembersInjector.create(codeProvider, baseUrl, invoicingUrlProvider, clientKeyBytesProvider, altRestAdapterFactoryProvider, registrationUrlProvider, topupDriverInjectorProvider));
    this.restAdapterFactoryProvider = ClientFactory.create(storageModuleParam);
    this.invoicingClientInjectorProvider = dagger.internal.InstanceFactory.create(InvoicingClientImpl_MembersInjector.create(restAdapterFactoryProvider, contextStringProvider, baseUrl, invoicingUrlProvider, clientKeyBytesProvider));
    this.providerFormatterInjectorProvider = dagger.internal.InstanceFactory.create(ProviderFormatterMembersInjector.create(appContext));
    // Scoped, so getMainScreenComponent returns one ProviderFormatter whose members came from the
    // app-context injector.
    this.providerFormatterProvider = dagger.internal.DoubleCheck.provider(ProvidesUiFactory.create(appModuleParam, providerFormatterInjectorProvider));
  }

  @Override
  public ProviderFormatter getMainScreenComponent() {
    return providerFormatterProvider.get();
  }

  @Override
  public BaseActivity injectMainScreen(BaseActivity activity) {
    return injectView(activity);
  }

  @Override
  public Context getAppContext() {
    // getAppContext and getBaseContext come from different scoped module factories, so each
    // returns its own single Context.
    return appContext.get();
  }

  @Override
  public Context getBaseContext() {
    return baseContextProvider.get();
  }

  @Override
  public AppPreferences getUserModel() {
    return appPreferencesProvider.get();
  }

  @Override
  public de.greenrobot.event.EventBus getTracker() {
    return cacheConfigProvider.get();
  }

  @Override
  public TaskExecutor getIoExecutor() {
    return ioExecutorProvider.get();
  }

  @Override
  public TaskExecutor getNetworkExecutor() {
    return networkExecutorProvider.get();
  }

  @Override
  public Scheduler getMainThreadExecutor() {
    return mainThreadExecutorProvider.get();
  }

  @Override
  public LockManager getRequestFactory() {
    return lockManagerProvider.get();
  }

  @Override
  public NewsPublisher getSchedulerProvider() {
    // Not cached here: each call asks the network module's factory again, passing the NewsPoller
    // injector.
    return NewsPublisherFactory.provideNewsPublisher(networkModule, newsPollerInjectorProvider.get());
  }

  @Override
  public PinManager getSettings() {
    return serverProvider.get();
  }

  @Override
  public PinChecker getPreferences() {
    return pinCheckerProvider.get();
  }

  @Override
  public TextCodec getStorage() {
    return textCodecProvider.get();
  }

  @Override
  public TextCodec getLocalStorage() {
    // Returns the scoped codec the preference and settings injectors use; getStorage returns a
    // different scoped binding.
    return prefsProvider.get();
  }

  @Override
  public Payload getDatabaseHelper() {
    return payloadProvider.get();
  }

  @Override
  public com.nostra13.universalimageloader.core.ImageLoader getImageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public CameraChecker getAnalytics() {
    return cameraCheckerProvider.get();
  }

  @Override
  public RequestValidator getCallbackHandler() {
    // Each call rebuilds through the network module, and the injector passed is the no-op one, so
    // nothing from this component is injected into the validator.
    return RequestValidatorFactory.provideRequestValidator(networkModule, requestValidatorInjectorProvider.get());
  }

  @Override
  public CardValidator getConfigProvider() {
    // This and the next three validator getters pass only the network module, with no provider
    // from this component, and call the factory again each time.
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
    // Reads the scoped app context on each call and hands it to the storage module; nothing is
    // cached in this class.
    return ProvidesRepositoryFactory.provideRepository(storageModule, appContext.get());
  }

  @Override
  public PaymentSession getPaymentClient() {
    // Each call goes back to the storage module with the registration client injector.
    return RegistrationFactory.provideRegistration(storageModule, registrationClientInjectorProvider.get());
  }

  @Override
  public TopupNotifier getTopUpClient() {
    // Like getPaymentClient, this and the invoice getter call the storage module on every call,
    // passing the matching client injector.
    return TopupFactory.provideTopup(storageModule, topupAccountInjectorProvider.get());
  }

  @Override
  public TopupService getInvoiceClient() {
    return InvoicingProvider.provideInvoicingFrom(storageModule, invoicingClientInjectorProvider.get());
  }

  @Override
  public PreferenceStore getUserSession() {
    return preferenceStoreProvider.get();
  }

  /**
   * Sets only the lock manager; other BaseActivity fields stay as they were.
   */
  private BaseActivity injectView(BaseActivity view) {
    BaseActivity_MembersInjector.injectLockManager(view, lockManagerProvider.get());
    // The same activity object is returned so callers can inject and use it in one expression.
    return view;
  }

  /**
   * Only the app module has a setter; the network and storage modules have none, so build always
   * creates default instances of them.
   */
  public static final class Builder {
    private AppModule appModule;

    private com.melravia.di.AppModule networkModule;

    private ClientModule storageModule;

    private Builder() {
    }

    /**
     * Returns this so calls can be chained before build.
     */
    public Builder setAppModule(AppModule appModule) {
      // dagger.internal.Preconditions.checkNotNull is applied to the given module before it is stored.
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if setAppModule was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // With no setter for these two modules, both null checks always pass and fresh modules are
      // created.
      if (networkModule == null) {
        this.networkModule = new com.melravia.di.AppModule();
      }
      if (storageModule == null) {
        this.storageModule = new ClientModule();
      }
      return new DaggerAppComponent(appModule, networkModule, storageModule);
    }
  }
}
