/*
 * Assembles the dependency graph for the history list screen. Builder collects the parent
 * ProviderComponent and defaults the three modules; the constructor keeps them, and initialize
 * wires a Provider for each dependency. Most providers are nested adaptors that call one
 * ProviderComponent getter on each get() and reject null, so nothing is cached in this class. The
 * four public inject methods fill fields on the pin fragment, history activity, history fragment
 * and adapter through member-injector helpers. Alert callbacks, view animator, pin presenter and
 * list renderer are built afresh for each injection. The private constructor runs initialize
 * before any inject method can be reached.
 */
package com.melravia.pay24.ui.history.list;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melravia.codec.TextCodec;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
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
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.alert.AlertManager;
import com.melravia.pay24.ui.alert.ContextMembersInjector;
import com.melravia.pay24.ui.view.DefaultViewAnimator;
import com.melravia.pay24.ui.view.ViewAnimator;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;
import com.melravia.pay24.ui.binder.ViewBinderFactory;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.common.CommonModule_ProvideAlertCallbacksFactory;
import com.melravia.pay24.ui.common.CommonModule_ProvideViewAnimatorFactory;
import com.melravia.pay24.ui.pin.BaseActivity_MembersInjector;
import com.melravia.pay24.ui.pin.BasePinFragment;
import com.melravia.pay24.ui.pin.PinFragment_MembersInjector;
import com.melravia.pay24.ui.pin.PinModule_ProvideFragmentFactory;
import com.melravia.pay24.ui.pin.PinModule_ProvidePresenterFactory;
import com.melravia.pay24.ui.pin.PinPresenter;
import com.melravia.pay24.ui.pin.PinPresenterImpl;
import com.melravia.pay24.ui.pin.PinEntryPresenter_MembersInjector;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.PurchaseHistoryFragment;
import com.lanberel.pay24.PurchaseHistoryFragmentMembersInjector;
import com.lanberel.pay24.data.model.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerHistoryListComponent implements HistoryListInjector {
  /**
   * The module and component fields are read at injection time by the create helpers and inject
   * methods, not only during initialize.
   */
  private final com.melravia.pay24.ui.common.CommonModule commonModule;

  private final com.melravia.pay24.component.ProviderComponent appComponent;

  private final com.melravia.pay24.ui.pin.PinModule fragmentModule;

  private final HistoryListModule activityModule;

  /**
   * Filled by AppContextProvider, so get() yields the parent's getBaseContext(), not
   * getAppContext(). Only the alert manager injector reads it.
   */
  private Provider<Context> contextProvider;

  private Provider<LockManager> configProvider;

  private Provider<MembersInjector<AlertManager>> navigatorProvider;

  private Provider<MembersInjector<DefaultViewAnimator>> themeProvider;

  /**
   * Filled by ContextProvider, so get() yields getAppContext(). It feeds both the pin presenter
   * injector and the view binder injector.
   */
  private Provider<Context> appContextProvider;

  private Provider<AppPreferences> dataModelProvider;

  private Provider<PinVerifier> repositoryProvider;

  private Provider<PinPresenterView> cacheProvider;

  private Provider<EnabledUpdater> mapperProvider;

  private Provider<PinPresenterView2> daoProvider;

  private Provider<PinCreationService> localDataProvider;

  private Provider<PinChecker> remoteRepoProvider;

  private Provider<PinManager> apiServiceProvider;

  private Provider<SettingsRepository> networkStateProvider;

  private Provider<PasswordValidator> sessionProvider;

  private Provider<TextCodec> preferencesProvider;

  /**
   * Holds one members injector for PinPresenterImpl, built once in initialize; createSwipeHelper
   * hands that same injector to the pin module on each call.
   */
  private Provider<MembersInjector<PinPresenterImpl>> historyPresenterProvider;

  /**
   * Comes from the pin module rather than the parent component, and the activity receives the
   * provider itself rather than a fragment.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<InvoiceBillerListFetcher> dataSourceProvider;

  private Provider<FullInvoiceLoader> requestProvider;

  private Provider<com.nostra13.universalimageloader.core.ImageLoader> imageLoaderProvider;

  private Provider<com.melravia.pay24.ui.provider.ProviderFormatter> uiConfigProvider;

  private Provider<ValidityCalculator> analyticsProvider;

  /**
   * One members injector for InvoiceViewBinder, built from four providers; createListPresenter
   * passes it to the history list module.
   */
  private Provider<MembersInjector<InvoiceViewBinder>> historyFragmentProvider;

  private DaggerHistoryListComponent(HistoryListModule activityModuleParam,
      com.melravia.pay24.ui.common.CommonModule commonModuleParam,
      com.melravia.pay24.ui.pin.PinModule fragmentModuleParam,
      com.melravia.pay24.component.ProviderComponent appComponentParam) {
    this.commonModule = commonModuleParam;
    this.appComponent = appComponentParam;
    this.fragmentModule = fragmentModuleParam;
    this.activityModule = activityModuleParam;
    initialize(activityModuleParam, commonModuleParam, fragmentModuleParam, appComponentParam);
  }

  /**
   * The builder must have appComponent set before build(); the modules need no setup from the
   * caller.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Built afresh on each injection from the common module and the alert manager members injector;
   * no field keeps the result.
   */
  private AlertCallbacks createNavigator() {
    return CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(commonModule, navigatorProvider.get());
  }

  /**
   * Like the alert callbacks, created on each call and not stored; the injector passed along is
   * the no-op one from initialize.
   */
  private ViewAnimator createToolbarHelper() {
    return CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(commonModule, themeProvider.get());
  }

  /**
   * Asks the pin module for a presenter, handing it the shared PinPresenterImpl members injector.
   * This runs once per pin fragment injection.
   */
  private PinPresenter createSwipeHelper() {
    return PinModule_ProvidePresenterFactory.proxyProvidePresenter(fragmentModule, historyPresenterProvider.get());
  }

  /**
   * Goes through HistoryPresenterFactory's static helper, so a null renderer from the module
   * throws NullPointerException here.
   */
  private AccountViewRenderer createListPresenter() {
    return HistoryPresenterFactory.provideListPresenter(activityModule, historyFragmentProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HistoryListModule activityModuleParam,
      final com.melravia.pay24.ui.common.CommonModule commonModuleParam,
      final com.melravia.pay24.ui.pin.PinModule fragmentModuleParam,
      final com.melravia.pay24.component.ProviderComponent appComponentParam) {
    // Order matters. contextProvider and configProvider must be assigned before the alert injector
    // captures them, because a field not yet assigned would pass null.
    this.contextProvider = new AppContextProvider(appComponentParam);
    this.configProvider = new ConfigProvider(appComponentParam);
    this.navigatorProvider = InstanceFactory.create(ContextMembersInjector.create(contextProvider, configProvider));
    // MembersInjectors.noOp() does nothing when called, so DefaultViewAnimator gets no fields
    // injected through this path.
    this.themeProvider = InstanceFactory.create(MembersInjectors.<DefaultViewAnimator>noOp());
    // This provider and the eleven below it, together with configProvider, must all be set before
    // PinEntryPresenter_MembersInjector.create reads them.
    this.appContextProvider = new ContextProvider(appComponentParam);
    this.dataModelProvider = new ModelProvider(appComponentParam);
    this.repositoryProvider = new DatabaseProvider(appComponentParam);
    this.cacheProvider = new CacheProvider(appComponentParam);
    this.mapperProvider = new MapperProvider(appComponentParam);
    this.daoProvider = new DaoProvider(appComponentParam);
    this.localDataProvider = new LocalDataProvider(appComponentParam);
    this.remoteRepoProvider = new RepositoryProvider(appComponentParam);
    this.apiServiceProvider = new ApiServiceProvider(appComponentParam);
    this.networkStateProvider = new NetworkStateProvider(appComponentParam);
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.preferencesProvider = new PreferencesProvider(appComponentParam);
    // The order of the thirteen providers must match what PinEntryPresenter_MembersInjector.create
    // expects. configProvider is shared with the alert manager.
    this.historyPresenterProvider = InstanceFactory.create(PinEntryPresenter_MembersInjector.create(appContextProvider, dataModelProvider, repositoryProvider, cacheProvider, mapperProvider, daoProvider, localDataProvider, remoteRepoProvider, configProvider, apiServiceProvider, networkStateProvider, sessionProvider, preferencesProvider));
    // Unlike its neighbours, this comes from the pin module instead of a parent-component adaptor.
    this.fragmentProvider = PinModule_ProvideFragmentFactory.create(fragmentModuleParam);
    // The adapter uses dataSourceProvider and requestProvider. The binder injector at the end
    // needs appContextProvider, imageLoaderProvider, uiConfigProvider and analyticsProvider, so
    // those must be assigned before it is built.
    this.dataSourceProvider = new DataSourceProvider(appComponentParam);
    this.requestProvider = new HttpRequestProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.uiConfigProvider = new UiConfigProvider(appComponentParam);
    this.analyticsProvider = new ApiClientProvider(appComponentParam);
    this.historyFragmentProvider = InstanceFactory.create(
        ViewBinderFactory.create(appContextProvider, imageLoaderProvider, uiConfigProvider, analyticsProvider));
  }

  @Override
  public BasePinFragment decorate(BasePinFragment target) {
    // Implements the PinDecorator method and returns the same instance after its fields are set.
    return injectPinDecorator(target);
  }

  @Override
  public HistoryBaseActivity injectBaseActivity(HistoryBaseActivity target) {
    return injectBaseActivityMembers(target);
  }

  @Override
  public PurchaseHistoryFragment injectFragment(PurchaseHistoryFragment target) {
    return injectBaseFragmentMembers(target);
  }

  @Override
  public PurchaseHistoryAdapter injectAdapter(PurchaseHistoryAdapter target) {
    return injectAdapterMembers(target);
  }

  /**
   * Every parent value is null-checked as it is fetched. A null getter result throws
   * NullPointerException partway through, leaving the fields injected before it already set.
   */
  private BasePinFragment injectPinDecorator(BasePinFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, createNavigator());
    BaseFragmentInjector.injectViewAnimator(instance, createToolbarHelper());
    PinFragment_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPresenter(instance, createSwipeHelper());
    // Two different contexts go in: injectContext gets getAppContext() and injectAlertContext gets
    // getBaseContext().
    PinFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPayload(instance, Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectAlertContext(instance, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
    // The PinManager comes from getSettings(), the same getter ApiServiceProvider wraps for the
    // pin presenter.
    PinFragment_MembersInjector.injectPinManager(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HistoryBaseActivity injectBaseActivityMembers(HistoryBaseActivity instance) {
    InjectingActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    // The provider itself is injected, not a fragment, so no fragment is created during this
    // injection.
    BaseActivity_MembersInjector.injectFragmentProvider(instance, fragmentProvider);
    BaseActivity_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PurchaseHistoryFragment injectBaseFragmentMembers(PurchaseHistoryFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, createNavigator());
    BaseFragmentInjector.injectViewAnimator(instance, createToolbarHelper());
    // The codec comes from getStorage(), the same source PreferencesProvider gives the pin
    // presenter.
    PurchaseHistoryFragmentMembersInjector.injectCryptographer(instance, Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PurchaseHistoryAdapter injectAdapterMembers(PurchaseHistoryAdapter instance) {
    // The tracker, type catalog and date range repository are resolved once here. The three
    // providers below are handed over unresolved, so the adapter reaches the parent component each
    // time it calls get() on them.
    HistoryAdapterInjector.setEventBus(instance, Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
    HistoryAdapterInjector.setDataStore(instance, Preconditions.checkNotNull(appComponent.getTypeCatalog(), "Cannot return null from a non-@Nullable component method"));
    // The same fetcher provider is passed as both the purchase and the top-up provider.
    HistoryAdapterInjector.setPurchaseProvider(instance, dataSourceProvider);
    HistoryAdapterInjector.setTopupProvider(instance, dataSourceProvider);
    HistoryAdapterInjector.setListProvider(instance, requestProvider);
    HistoryAdapterInjector.setDataSource(instance, Preconditions.checkNotNull(appComponent.getDateRangeRepository(), "Cannot return null from a non-@Nullable component method"));
    // The image loader slot receives the AccountViewRenderer built through the history list
    // module, created on each adapter injection.
    HistoryAdapterInjector.setImageLoader(instance, createListPresenter());
    return instance;
  }

  /**
   * Each nested provider below keeps only the parent component and calls one getter on every
   * get(), throwing NullPointerException on null. Any caching is up to the parent.
   */
  private static class ApiClientProvider implements Provider<ValidityCalculator> {
    private final com.melravia.pay24.component.ProviderComponent component;

    ApiClientProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public ValidityCalculator get() {
      return Preconditions.checkNotNull(component.getValidityCalculator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getMainScreenComponent(), typed here as a ProviderFormatter for the view binder.
   */
  private static class UiConfigProvider implements Provider<com.melravia.pay24.ui.provider.ProviderFormatter> {
    private final com.melravia.pay24.component.ProviderComponent component;

    UiConfigProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public com.melravia.pay24.ui.provider.ProviderFormatter get() {
      return Preconditions.checkNotNull(component.getMainScreenComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.nostra13.universalimageloader.core.ImageLoader> {
    private final com.melravia.pay24.component.ProviderComponent component;

    ImageLoaderProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public com.nostra13.universalimageloader.core.ImageLoader get() {
      return Preconditions.checkNotNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getFullInvoiceLoaderAlt() and backs the adapter's list provider.
   */
  private static class HttpRequestProvider implements Provider<FullInvoiceLoader> {
    private final com.melravia.pay24.component.ProviderComponent component;

    HttpRequestProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public FullInvoiceLoader get() {
      return Preconditions.checkNotNull(component.getFullInvoiceLoaderAlt(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The adapter's purchase and top-up slots both resolve to whatever getPrimaryHandler() returns
   * at the time of each get().
   */
  private static class DataSourceProvider implements Provider<InvoiceBillerListFetcher> {
    private final com.melravia.pay24.component.ProviderComponent component;

    DataSourceProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public InvoiceBillerListFetcher get() {
      return Preconditions.checkNotNull(component.getPrimaryHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getStorage(), which also supplies the history fragment's codec directly.
   */
  private static class PreferencesProvider implements Provider<TextCodec> {
    private final com.melravia.pay24.component.ProviderComponent component;

    PreferencesProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public TextCodec get() {
      return Preconditions.checkNotNull(component.getStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements Provider<PasswordValidator> {
    private final com.melravia.pay24.component.ProviderComponent component;

    SessionProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PasswordValidator get() {
      return Preconditions.checkNotNull(component.getPasswordValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkStateProvider implements Provider<SettingsRepository> {
    private final com.melravia.pay24.component.ProviderComponent component;

    NetworkStateProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public SettingsRepository get() {
      return Preconditions.checkNotNull(component.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getSettings(), the getter the pin fragment also uses for its PinManager.
   */
  private static class ApiServiceProvider implements Provider<PinManager> {
    private final com.melravia.pay24.component.ProviderComponent component;

    ApiServiceProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinManager get() {
      return Preconditions.checkNotNull(component.getSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getPreferences(), typed here as a PinChecker.
   */
  private static class RepositoryProvider implements Provider<PinChecker> {
    private final com.melravia.pay24.component.ProviderComponent component;

    RepositoryProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinChecker get() {
      return Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocalDataProvider implements Provider<PinCreationService> {
    private final com.melravia.pay24.component.ProviderComponent component;

    LocalDataProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinCreationService get() {
      return Preconditions.checkNotNull(component.getPinCreationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DaoProvider implements Provider<PinPresenterView2> {
    private final com.melravia.pay24.component.ProviderComponent component;

    DaoProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinPresenterView2 get() {
      return Preconditions.checkNotNull(component.getPinPresenterView2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MapperProvider implements Provider<EnabledUpdater> {
    private final com.melravia.pay24.component.ProviderComponent component;

    MapperProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public EnabledUpdater get() {
      return Preconditions.checkNotNull(component.getEnabledUpdater(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements Provider<PinPresenterView> {
    private final com.melravia.pay24.component.ProviderComponent component;

    CacheProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinPresenterView get() {
      return Preconditions.checkNotNull(component.getPinPresenterView(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DatabaseProvider implements Provider<PinVerifier> {
    private final com.melravia.pay24.component.ProviderComponent component;

    DatabaseProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinVerifier get() {
      return Preconditions.checkNotNull(component.getPinVerifier(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ModelProvider implements Provider<AppPreferences> {
    private final com.melravia.pay24.component.ProviderComponent component;

    ModelProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.getUserModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final com.melravia.pay24.component.ProviderComponent component;

    ContextProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getConfigService(); the same provider instance goes to both the alert and the pin
   * presenter injectors.
   */
  private static class ConfigProvider implements Provider<LockManager> {
    private final com.melravia.pay24.component.ProviderComponent component;

    ConfigProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public LockManager get() {
      return Preconditions.checkNotNull(component.getConfigService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getBaseContext(), while ContextProvider above wraps getAppContext().
   */
  private static class AppContextProvider implements Provider<Context> {
    private final com.melravia.pay24.component.ProviderComponent component;

    AppContextProvider(com.melravia.pay24.component.ProviderComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getBaseContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only appComponent can be set. The three modules are created in build() when still null, so a
   * second build() call reuses the same module instances.
   */
  public static final class Builder {
    private com.melravia.pay24.ui.common.CommonModule commonModule;

    private com.melravia.pay24.component.ProviderComponent appComponent;

    private com.melravia.pay24.ui.pin.PinModule fragmentModule;

    private HistoryListModule activityModule;

    private Builder() {
    }

    public Builder appComponent(com.melravia.pay24.component.ProviderComponent appComponent) {
      // Fails fast with NullPointerException on a null component instead of waiting until build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HistoryListInjector build() {
      if (activityModule == null) {
        this.activityModule = new HistoryListModule();
      }
      if (commonModule == null) {
        this.commonModule = new com.melravia.pay24.ui.common.CommonModule();
      }
      if (this.fragmentModule == null) {
        this.fragmentModule = new com.melravia.pay24.ui.pin.PinModule();
      }
      // Throws IllegalStateException if appComponent was never set. The modules are already
      // defaulted, so this is the only requirement that can fail.
      Preconditions.checkBuilderRequirement(appComponent, com.melravia.pay24.component.ProviderComponent.class);
      return new DaggerHistoryListComponent(activityModule, commonModule, fragmentModule, appComponent);
    }
  }
}
