/*
 * Wires the invoice detail activity, its two fragments and the PIN fragment base to their
 * dependencies, taking nearly every object from a ProviderComponent passed in through the builder.
 * The builder fills in default InvoiceDetailModule, CommonModule and PinModule objects. The
 * constructor stores them and calls initialize, which creates every provider field; only after
 * that can inject and decorate run. The nested provider classes ask the ProviderComponent again on
 * each get, while the members injectors and the presenter factory result are built once in
 * initialize and returned by InstanceFactory. Each injection method writes fields through injector
 * helpers and returns the same object it was given.
 */
package com.melravia.pay24.ui.invoice.detail;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melravia.codec.TextCodec;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.b.f.async.AsyncService;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceAccountDeleter;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.b.f.async.InvoicePurchaser;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.common.repository.StringRepository;
import com.melravia.validation.PasswordValidator;
import com.melravia.validity.ValidityCalculator;
import com.melravia.pay24.injection.InjectingActivity_MembersInjector;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.alert.AlertManager;
import com.melravia.pay24.ui.alert.ContextMembersInjector;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;
import com.melravia.pay24.ui.binder.ViewBinderFactory;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.common.CommonModule;
import com.melravia.pay24.ui.common.CommonModule_ProvideAlertCallbacksFactory;
import com.melravia.pay24.ui.common.CommonModule_ProvideViewAnimatorFactory;
import com.melravia.pay24.ui.pin.BaseActivity_MembersInjector;
import com.melravia.pay24.ui.pin.BasePinFragment;
import com.melravia.pay24.ui.pin.PinFragment_MembersInjector;
import com.melravia.pay24.ui.pin.PinModule;
import com.melravia.pay24.ui.pin.PinModule_ProvideFragmentFactory;
import com.melravia.pay24.ui.pin.PinModule_ProvidePresenterFactory;
import com.melravia.pay24.ui.pin.PinPresenter;
import com.melravia.pay24.ui.pin.PinPresenterImpl;
import com.melravia.pay24.ui.pin.PinEntryPresenter_MembersInjector;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.view.DefaultViewAnimator;
import com.melravia.pay24.ui.view.ViewAnimator;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvoiceDetailComponent implements InvoiceDetailComponent {
  /**
   * The module objects are kept as fields because the provideX helpers pass them to the static
   * module factory methods on every injection.
   */
  private final CommonModule commonModule;

  /**
   * Source for every getter that the provider classes and injection methods call; it is never
   * null, because build refuses to run without it.
   */
  private final ProviderComponent component;

  private final PinModule fragmentModule;

  private final InvoiceDetailModule invoiceModule;

  /**
   * Backed by getBaseContext; the appContext field below is the one backed by getAppContext, so
   * the two Context providers are not interchangeable.
   */
  private Provider<Context> context;

  /**
   * The same provider object goes to both navigationHelper and presenterHelper, so both injectors
   * read the LockManager from getConfigService.
   */
  private Provider<LockManager> resources;

  private Provider<dagger.MembersInjector<AlertManager>> navigationHelper;

  private Provider<dagger.MembersInjector<DefaultViewAnimator>> toolbarHelper;

  private Provider<Context> appContext;

  private Provider<AppPreferences> invoiceModel;

  private Provider<PinVerifier> invoiceMapper;

  private Provider<PinPresenterView> mapper;

  private Provider<EnabledUpdater> apiService;

  private Provider<PinPresenterView2> localSource;

  private Provider<PinCreationService> remoteSource;

  private Provider<PinChecker> receiptStore;

  private Provider<PinManager> syncManager;

  private Provider<SettingsRepository> validator;

  private Provider<PasswordValidator> logger;

  private Provider<TextCodec> tracker;

  /**
   * Holds one injector built from thirteen providers; providePresenterHelper hands this same
   * injector to PinModule on each call.
   */
  private Provider<dagger.MembersInjector<PinPresenterImpl>> presenterHelper;

  /**
   * This field holds the factory itself, not an InstanceFactory wrapper, so the activity receives
   * the factory and each get asks PinModule again.
   */
  private Provider<Fragment> fragment;

  private Provider<InvoiceAccountDeleter> store;

  /**
   * It has the same type as appPreferences, so the compiler cannot catch the two being swapped in
   * the injector argument lists below.
   */
  private Provider<AsyncService> userPreferences;

  private Provider<AsyncService> appPreferences;

  private Provider<FullInvoiceLoader> session;

  private Provider<InvoiceLoader> apiClient;

  private Provider<InvoiceBillerListFetcher> service;

  private Provider<InvoicePurchaser> api;

  /**
   * Its last six providers, userPreferences through api, are the same objects later passed to
   * detailPresenter.
   */
  private Provider<dagger.MembersInjector<InvoiceDetailPresenterImpl>> presenter;

  private Provider<com.nostra13.universalimageloader.core.ImageLoader> imageLoader;

  private Provider<ProviderFormatter> navigator;

  private Provider<ValidityCalculator> cache;

  private Provider<dagger.MembersInjector<InvoiceViewBinder>> dialogHelper;

  private Provider<KeyedRepository> config;

  private Provider<StringRepository> repository;

  /**
   * Holds the InvoiceDetailPresenter_Factory result, wrapped once; provideDetailHelper passes it
   * to InvoiceDetailFactory for each InvoiceDetailFragment injection.
   */
  private Provider<dagger.MembersInjector<InvoiceDetailPresenterImpl2>> detailPresenter;

  /**
   * Private, so instances come only from the builder, which guarantees that the ProviderComponent
   * is set and the three modules are non-null.
   */
  private DaggerInvoiceDetailComponent(
      InvoiceDetailModule invoiceModuleParam,
      CommonModule commonModuleParam,
      PinModule fragmentModuleParam,
      ProviderComponent componentParam) {
    this.commonModule = commonModuleParam;
    this.component = componentParam;
    this.fragmentModule = fragmentModuleParam;
    this.invoiceModule = invoiceModuleParam;
    // initialize runs after the fields are assigned. It reads its parameters rather than the
    // fields, but the provideX helpers need both the fields and the providers ready before any
    // injection.
    initialize(invoiceModuleParam, commonModuleParam, fragmentModuleParam, componentParam);
  }

  /**
   * Each call returns a fresh builder with no ProviderComponent set; build fails until component
   * is called on it.
   */
  public static InvoiceDetailComponentBuilder builder() {
    return new InvoiceDetailComponentBuilder();
  }

  /**
   * Builds new AlertCallbacks on each call through the module, but the AlertManager behind it
   * comes from a provider wrapped by dagger.internal.InstanceFactory.create and is created once.
   */
  private AlertCallbacks provideNavigation() {
    return CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(
        commonModule,
        navigationHelper.get());
  }

  /**
   * Passes the no-op injector from toolbarHelper, so that injector fills no fields in whatever
   * ViewAnimator CommonModule builds.
   */
  private ViewAnimator provideToolbar() {
    return CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(
        commonModule,
        toolbarHelper.get());
  }

  /**
   * Gives PinModule the PinPresenterImpl injector, which carries the thirteen PIN-related
   * providers; only injectBaseFragment calls this.
   */
  private PinPresenter providePresenterHelper() {
    return PinModule_ProvidePresenterFactory.proxyProvidePresenter(fragmentModule, presenterHelper.get());
  }

  /**
   * Runs once per InvoiceDetailFragment2 injection and hands InvoiceDetailModule the shared
   * InvoiceDetailPresenterImpl injector held in presenter.
   */
  private InvoiceDetailPresenter provideDetailPresenter() {
    return InvoiceDetailPresenterFactory.requirePresenter(
        invoiceModule,
        presenter.get());
  }

  /**
   * Both fragment injectors call this. Java evaluates arguments left to right, so requireModel
   * runs before dialogHelper.get, and both results go to requireDetailBinding with the module.
   */
  private AccountViewRenderer provideDialogHelper() {
    return InvoiceDetailBindingFactory.requireDetailBinding(
        invoiceModule,
        InvoiceDetailModelFactory.requireModel(invoiceModule),
        dialogHelper.get());
  }

  /**
   * Only injectPaperFragment calls this; it supplies a different presenter type from the one
   * InvoiceDetailFragment2 receives.
   */
  private InvoiceDetailPresenter2 provideDetailHelper() {
    return InvoiceDetailFactory.provideInvoiceDetail(
        invoiceModule,
        detailPresenter.get());
  }

  /**
   * Order matters here, because each injector or factory call captures the provider field's value
   * at that moment. For example, moving the resources line below navigationHelper would hand
   * ContextMembersInjector a null provider.
   */
  private void initialize(
      final InvoiceDetailModule invoiceModuleParam,
      final CommonModule commonModuleParam,
      final PinModule fragmentModuleParam,
      final ProviderComponent componentParam) {
    this.context = new AppContextProvider(componentParam);
    this.resources = new ResourceProvider(componentParam);
    // Providers wrapped with dagger.internal.InstanceFactory.create are shared by all injections from this component, and
    // ContextMembersInjector is only called on the first get.
    this.navigationHelper = dagger.internal.InstanceFactory.create(ContextMembersInjector.create(context, resources));
    // MembersInjectors.noOp injects nothing, so DefaultViewAnimator members are left as
    // CommonModule sets them.
    this.toolbarHelper = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());
    // Unlike context above, this reads getAppContext; the PIN presenter injector and
    // ViewBinderFactory both get this provider.
    this.appContext = new ContextProvider(componentParam);
    this.invoiceModel = new InvoiceModelProvider(componentParam);
    this.invoiceMapper = new InvoiceMapperProvider(componentParam);
    this.mapper = new MapperProvider(componentParam);
    this.apiService = new ApiServiceProvider(componentParam);
    this.localSource = new InvoiceLocalProvider(componentParam);
    this.remoteSource = new InvoiceRemoteProvider(componentParam);
    this.receiptStore = new ReceiptProvider(componentParam);
    this.syncManager = new SyncProvider(componentParam);
    this.validator = new ValidatorProvider(componentParam);
    this.logger = new LoggerProvider(componentParam);
    this.tracker = new TrackerProvider(componentParam);
    // resources, the LockManager provider already given to navigationHelper, is reused here in
    // ninth place, and validator is shared later with detailPresenter.
    this.presenterHelper = dagger.internal.InstanceFactory.create(PinEntryPresenter_MembersInjector.create(
        appContext,
        invoiceModel,
        invoiceMapper,
        mapper,
        apiService,
        localSource,
        remoteSource,
        receiptStore,
        resources,
        syncManager,
        validator,
        logger,
        tracker));
    // A factory over PinModule rather than an InstanceFactory, so every get reaches
    // PinModule_ProvideFragmentFactory again.
    this.fragment = PinModule_ProvideFragmentFactory.create(fragmentModuleParam);
    this.store = new StoreProvider(componentParam);
    this.userPreferences = new UserPreferencesProvider(componentParam);
    this.appPreferences = new AppPreferencesProvider(componentParam);
    this.session = new SessionProvider(componentParam);
    this.apiClient = new ClientProvider(componentParam);
    this.service = new ServiceProvider(componentParam);
    this.api = new ApiProvider(componentParam);
    // store goes only to this injector; the other six providers are the same objects passed to
    // detailPresenter, so both presenters reach the same ProviderComponent getters.
    this.presenter = dagger.internal.InstanceFactory.create(InvoiceDetailPresenterImplMembersInjector.create(
        store,
        userPreferences,
        appPreferences,
        session,
        apiClient,
        service,
        api));
    this.imageLoader = new ImageLoaderProvider(componentParam);
    this.navigator = new NavigatorProvider(componentParam);
    this.cache = new AccountProvider(componentParam);
    // Gets appContext rather than context, so the view binder sees getAppContext; imageLoader,
    // navigator and cache are used nowhere else.
    this.dialogHelper = dagger.internal.InstanceFactory.create(ViewBinderFactory.create(
        appContext,
        imageLoader,
        navigator,
        cache));
    this.config = new ConfigProvider(componentParam);
    this.repository = new RepositoryProvider(componentParam);
    // validator is the SettingsRepository provider also given to the PIN presenter injector.
    // config and repository are used only here.
    this.detailPresenter = dagger.internal.InstanceFactory.create(InvoiceDetailPresenter_Factory.create(
        validator,
        config,
        repository,
        userPreferences,
        appPreferences,
        session,
        apiClient,
        service,
        api));
  }

  /**
   * Entry point declared through PinDecorator; it fills a PIN fragment with alert, animation,
   * lock, presenter, context and settings objects and returns the same instance.
   */
  @Override
  public BasePinFragment decorate(BasePinFragment f) {
    return injectBaseFragment(f);
  }

  /**
   * InvoiceDetailActivity.createComponent calls this each time it builds a component, so the
   * activity may be injected more than once.
   */
  @Override
  public InvoiceDetailActivity inject(InvoiceDetailActivity invoiceDetailActivity) {
    return injectBaseActivity(invoiceDetailActivity);
  }

  @Override
  public InvoiceDetailFragment2 inject(InvoiceDetailFragment2 f) {
    return injectInvoiceDetailFragment(f);
  }

  @Override
  public InvoiceDetailFragment inject(InvoiceDetailFragment invoiceDetailFragment) {
    return injectPaperFragment(invoiceDetailFragment);
  }

  /**
   * Sets the common fragment members first, then the PIN members. Every getter result is
   * null-checked, so a null from ProviderComponent throws NullPointerException here with the
   * quoted message rather than failing later inside the fragment.
   */
  private BasePinFragment injectBaseFragment(BasePinFragment baseFragment) {
    BaseFragmentInjector.injectAlertCallbacks(baseFragment, provideNavigation());
    BaseFragmentInjector.injectViewAnimator(baseFragment, provideToolbar());
    // The LockManager comes from getConfigService, the same getter behind the resources provider.
    PinFragment_MembersInjector.injectLockManager(baseFragment, Preconditions.checkNotNull(
        component.getConfigService(),
        "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPresenter(baseFragment, providePresenterHelper());
    // injectContext takes getAppContext, while injectAlertContext below takes getBaseContext; the
    // two getters are distinct.
    PinFragment_MembersInjector.injectContext(baseFragment, Preconditions.checkNotNull(
        component.getAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    // getUserModel is also the getter behind InvoiceModelProvider, which the PIN presenter
    // injector reads.
    PinFragment_MembersInjector.injectAppPreferences(baseFragment, Preconditions.checkNotNull(
        component.getUserModel(),
        "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPayload(baseFragment, Preconditions.checkNotNull(
        component.getDatabaseHelper(),
        "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectAlertContext(baseFragment, Preconditions.checkNotNull(
        component.getBaseContext(),
        "Cannot return null from a non-@Nullable component method"));
    // getSettings supplies the PinManager, the same getter SyncProvider reads for the presenter.
    PinFragment_MembersInjector.injectPinManager(baseFragment, Preconditions.checkNotNull(
        component.getSettings(),
        "Cannot return null from a non-@Nullable component method"));
    return baseFragment;
  }

  /**
   * The activity gets a Context from getAppContext, the fragment provider itself and a LockManager
   * from getConfigService.
   */
  private InvoiceDetailActivity injectBaseActivity(InvoiceDetailActivity invoiceDetailActivity) {
    InjectingActivity_MembersInjector.injectContext(invoiceDetailActivity, Preconditions.checkNotNull(
        component.getAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    // Passes the provider rather than a fragment, so the activity decides when, and how often, to
    // call get.
    BaseActivity_MembersInjector.injectFragmentProvider(invoiceDetailActivity, fragment);
    BaseActivity_MembersInjector.injectLockManager(invoiceDetailActivity, Preconditions.checkNotNull(
        component.getConfigService(),
        "Cannot return null from a non-@Nullable component method"));
    return invoiceDetailActivity;
  }

  /**
   * Injects the action fragment; its context comes from getBaseContext and its appContext from
   * getAppContext, matching the context and appContext provider fields.
   */
  private InvoiceDetailFragment2 injectInvoiceDetailFragment(InvoiceDetailFragment2 invoiceTopupFragment) {
    BaseFragmentInjector.injectAlertCallbacks(invoiceTopupFragment, provideNavigation());
    BaseFragmentInjector.injectViewAnimator(invoiceTopupFragment, provideToolbar());
    InvoiceDetailFragmentInjector.injectContext(invoiceTopupFragment, Preconditions.checkNotNull(
        component.getBaseContext(),
        "Cannot return null from a non-@Nullable component method"));
    // Each injection asks InvoiceDetailModule for a presenter, which receives the shared injector
    // built in initialize.
    InvoiceDetailFragmentInjector.injectPresenter(invoiceTopupFragment, provideDetailPresenter());
    InvoiceDetailFragmentInjector.injectDetailBinding(invoiceTopupFragment, provideDialogHelper());
    InvoiceDetailFragmentInjector.injectAppContext(invoiceTopupFragment, Preconditions.checkNotNull(
        component.getAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    return invoiceTopupFragment;
  }

  /**
   * Injects the suppress-paper fragment, which shares the AccountViewRenderer path with
   * InvoiceDetailFragment2 but receives an InvoiceDetailPresenter2.
   */
  private InvoiceDetailFragment injectPaperFragment(InvoiceDetailFragment suppressPaperFragment) {
    BaseFragmentInjector.injectAlertCallbacks(suppressPaperFragment, provideNavigation());
    BaseFragmentInjector.injectViewAnimator(suppressPaperFragment, provideToolbar());
    InvoiceDetailMembersInjector.injectContext(suppressPaperFragment, Preconditions.checkNotNull(
        component.getBaseContext(),
        "Cannot return null from a non-@Nullable component method"));
    InvoiceDetailMembersInjector.injectView(suppressPaperFragment, provideDetailHelper());
    InvoiceDetailMembersInjector.injectDialogHelper(suppressPaperFragment, provideDialogHelper());
    // injectResources receives the Context from getAppContext.
    InvoiceDetailMembersInjector.injectResources(suppressPaperFragment, Preconditions.checkNotNull(
        component.getAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    // The settings value comes from getNotifications; no other injection in this component reads
    // that getter.
    InvoiceDetailMembersInjector.injectSettings(suppressPaperFragment, Preconditions.checkNotNull(
        component.getNotifications(),
        "Cannot return null from a non-@Nullable component method"));
    return suppressPaperFragment;
  }

  /**
   * Re-reads getBaseContext on every get with no caching of its own; whether the same Context
   * comes back each time is up to ProviderComponent.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final ProviderComponent component;

    AppContextProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          component.getBaseContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs the resources field by reading getConfigService, a getter that injectBaseFragment and
   * injectBaseActivity also call directly.
   */
  private static class ResourceProvider implements Provider<LockManager> {
    private final ProviderComponent component;

    ResourceProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public LockManager get() {
      return Preconditions.checkNotNull(
          component.getConfigService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs appContext with getAppContext.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ProviderComponent component;

    ContextProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          component.getAppContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the AppPreferences object from getUserModel for the PIN presenter injector.
   */
  private static class InvoiceModelProvider implements Provider<AppPreferences> {
    private final ProviderComponent component;

    InvoiceModelProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          component.getUserModel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InvoiceMapperProvider implements Provider<PinVerifier> {
    private final ProviderComponent component;

    InvoiceMapperProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinVerifier get() {
      return Preconditions.checkNotNull(
          component.getPinVerifier(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MapperProvider implements Provider<PinPresenterView> {
    private final ProviderComponent component;

    MapperProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinPresenterView get() {
      return Preconditions.checkNotNull(
          component.getPinPresenterView(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<EnabledUpdater> {
    private final ProviderComponent component;

    ApiServiceProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public EnabledUpdater get() {
      return Preconditions.checkNotNull(
          component.getEnabledUpdater(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InvoiceLocalProvider implements Provider<PinPresenterView2> {
    private final ProviderComponent component;

    InvoiceLocalProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinPresenterView2 get() {
      return Preconditions.checkNotNull(
          component.getPinPresenterView2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InvoiceRemoteProvider implements Provider<PinCreationService> {
    private final ProviderComponent component;

    InvoiceRemoteProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinCreationService get() {
      return Preconditions.checkNotNull(
          component.getPinCreationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the PinChecker through getPreferences.
   */
  private static class ReceiptProvider implements Provider<PinChecker> {
    private final ProviderComponent component;

    ReceiptProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinChecker get() {
      return Preconditions.checkNotNull(
          component.getPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SyncProvider implements Provider<PinManager> {
    private final ProviderComponent component;

    SyncProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinManager get() {
      return Preconditions.checkNotNull(
          component.getSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ValidatorProvider implements Provider<SettingsRepository> {
    private final ProviderComponent component;

    ValidatorProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public SettingsRepository get() {
      return Preconditions.checkNotNull(
          component.getSettingsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LoggerProvider implements Provider<PasswordValidator> {
    private final ProviderComponent component;

    LoggerProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PasswordValidator get() {
      return Preconditions.checkNotNull(
          component.getPasswordValidator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The TextCodec comes from getStorage.
   */
  private static class TrackerProvider implements Provider<TextCodec> {
    private final ProviderComponent component;

    TrackerProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public TextCodec get() {
      return Preconditions.checkNotNull(
          component.getStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the InvoiceDetailPresenterImpl injector; detailPresenter does not receive it.
   */
  private static class StoreProvider implements Provider<InvoiceAccountDeleter> {
    private final ProviderComponent component;

    StoreProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public InvoiceAccountDeleter get() {
      return Preconditions.checkNotNull(
          component.getInvoiceAccountDeleter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The "App" provider reads getAsyncServiceAlt and the "User" provider reads getAsyncService;
   * both have the same type, so only the getter tells them apart.
   */
  private static class AppPreferencesProvider implements Provider<AsyncService> {
    private final ProviderComponent component;

    AppPreferencesProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public AsyncService get() {
      return Preconditions.checkNotNull(
          component.getAsyncServiceAlt(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserPreferencesProvider implements Provider<AsyncService> {
    private final ProviderComponent component;

    UserPreferencesProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public AsyncService get() {
      return Preconditions.checkNotNull(
          component.getAsyncService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by both presenter paths, as are ClientProvider, ServiceProvider and ApiProvider.
   */
  private static class SessionProvider implements Provider<FullInvoiceLoader> {
    private final ProviderComponent component;

    SessionProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public FullInvoiceLoader get() {
      return Preconditions.checkNotNull(
          component.getFullInvoiceLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ClientProvider implements Provider<InvoiceLoader> {
    private final ProviderComponent component;

    ClientProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public InvoiceLoader get() {
      return Preconditions.checkNotNull(
          component.getInvoiceLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The biller list fetcher comes from getPrimaryHandler.
   */
  private static class ServiceProvider implements Provider<InvoiceBillerListFetcher> {
    private final ProviderComponent component;

    ServiceProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public InvoiceBillerListFetcher get() {
      return Preconditions.checkNotNull(
          component.getPrimaryHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiProvider implements Provider<InvoicePurchaser> {
    private final ProviderComponent component;

    ApiProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public InvoicePurchaser get() {
      return Preconditions.checkNotNull(
          component.getInvoicePurchaser(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the view binder factory uses this image loader.
   */
  private static class ImageLoaderProvider implements Provider<com.nostra13.universalimageloader.core.ImageLoader> {
    private final ProviderComponent component;

    ImageLoaderProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public com.nostra13.universalimageloader.core.ImageLoader get() {
      return Preconditions.checkNotNull(
          component.getImageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The ProviderFormatter comes from getMainScreenComponent.
   */
  private static class NavigatorProvider implements Provider<ProviderFormatter> {
    private final ProviderComponent component;

    NavigatorProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public ProviderFormatter get() {
      return Preconditions.checkNotNull(
          component.getMainScreenComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The ValidityCalculator fills the cache field and from there reaches ViewBinderFactory.
   */
  private static class AccountProvider implements Provider<ValidityCalculator> {
    private final ProviderComponent component;

    AccountProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public ValidityCalculator get() {
      return Preconditions.checkNotNull(
          component.getValidityCalculator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by detailPresenter, as is RepositoryProvider.
   */
  private static class ConfigProvider implements Provider<KeyedRepository> {
    private final ProviderComponent component;

    ConfigProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public KeyedRepository get() {
      return Preconditions.checkNotNull(
          component.getKeyedRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements Provider<StringRepository> {
    private final ProviderComponent component;

    RepositoryProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public StringRepository get() {
      return Preconditions.checkNotNull(
          component.getStringRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The component field holds the InvoiceDetailModule and invoiceModule holds the
   * ProviderComponent; only the latter can be set from outside.
   */
  public static final class InvoiceDetailComponentBuilder {
    private InvoiceDetailModule component;

    private CommonModule commonModule;

    private PinModule fragmentModule;

    private ProviderComponent invoiceModule;

    private InvoiceDetailComponentBuilder() {
    }

    /**
     * Rejects null at once with NullPointerException; calling it again replaces the earlier value.
     */
    public InvoiceDetailComponentBuilder component(ProviderComponent componentParam) {
      this.invoiceModule = Preconditions.checkNotNull(componentParam);
      return this;
    }

    /**
     * With no module setters, build default-constructs all three modules the first time it runs; a
     * second build on the same builder reuses those same module objects.
     */
    public InvoiceDetailComponent build() {
      if (component == null) {
        component = new InvoiceDetailModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (fragmentModule == null) {
        this.fragmentModule = new PinModule();
      }
      // Throws IllegalStateException if component was never called, so no component exists without
      // a ProviderComponent.
      Preconditions.checkBuilderRequirement(invoiceModule, ProviderComponent.class);
      return new DaggerInvoiceDetailComponent(component, commonModule, 
          fragmentModule, invoiceModule);
    }
  }
}
