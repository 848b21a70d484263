/*
 * Builds the object graph for the wallet configuration screen on top of a parent ProviderComponent
 * and injects the activity, its config fragment and base pin fragments. initialize wires one
 * Provider per dependency: most are thin wrappers that call a parent getter on each get() and
 * reject null, while the members injectors are built once and held in InstanceFactory providers
 * reused by every injection from this component. Each inject or decorate call then sets fields on
 * the target in a fixed order, asking the module factories for helper objects on each call. The
 * constructor runs initialize before the component is handed out, and the Builder insists on a
 * parent component while defaulting the three modules.
 */
package com.melravia.pay24.ui.wallet.config;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melravia.validity.ValidityCalculator;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.purchase.ReceiptLoader;
import com.melravia.purchase.SubscriptionLookup;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.validation.CardValidator;
import com.melravia.validation.PasswordValidator;
import com.melravia.codec.TextCodec;
import com.melravia.pay24.injection.InjectingActivity_MembersInjector;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.alert.AlertManager;
import com.melravia.pay24.ui.alert.ContextMembersInjector;
import com.melravia.pay24.ui.view.DefaultViewAnimator;
import com.melravia.pay24.ui.view.ViewAnimator;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.common.CommonModule;
import com.melravia.pay24.ui.common.CommonModule_ProvideAlertCallbacksFactory;
import com.melravia.pay24.ui.common.CommonModule_ProvideViewAnimatorFactory;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.pin.BaseActivity_MembersInjector;
import com.melravia.pay24.ui.pin.BasePinFragment;
import com.melravia.pay24.ui.pin.PinModule;
import com.melravia.pay24.ui.pin.PinModule_ProvideFragmentFactory;
import com.melravia.pay24.ui.pin.PinModule_ProvidePresenterFactory;
import com.melravia.pay24.ui.pin.PinPresenter;
import com.melravia.pay24.ui.pin.PinPresenterImpl;
import com.melravia.pay24.ui.pin.PinEntryPresenter_MembersInjector;
import com.melravia.pay24.ui.pin.PinFragment_MembersInjector;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;
import com.melravia.pay24.ui.binder.ViewBinderFactory;
import com.melravia.pay24.camera.CameraChecker;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps every provider in a field so that all injections from one component reuse them; the four
 * final fields hold the modules and parent for the factory calls made at injection time.
 */
public final class DaggerWalletConfigComponent implements WalletConfigComponent {
  /**
   * Wraps the parent's getBaseContext, unlike appContextProvider which wraps getAppContext; only
   * the AlertManager injector receives this one.
   */
  private Provider<Context> contextProvider;

  /**
   * Reads getConfigService from the parent and feeds both the AlertManager injector and the
   * PinPresenterImpl injector.
   */
  private Provider<LockManager> networkProvider;

  /**
   * Holds the one AlertManager members injector that createBaseHelper passes to the
   * alert-callbacks factory.
   */
  private Provider<dagger.MembersInjector<AlertManager>> presenterFactoryProvider;

  /**
   * Supplies a no-op injector to the view animator factory, so no DefaultViewAnimator fields are
   * set from this component.
   */
  private Provider<dagger.MembersInjector<DefaultViewAnimator>> navigatorHelperProvider;

  /**
   * Shared by the PinPresenterImpl injector and the view binder factory, both getting the parent's
   * getAppContext.
   */
  private Provider<Context> appContextProvider;

  private Provider<AppPreferences> dataModelProvider;

  private Provider<PinVerifier> dbHelperProvider;

  private Provider<PinPresenterView> sharedPreferencesProvider;

  private Provider<EnabledUpdater> enabledUpdaterProvider;

  private Provider<PinPresenterView2> hasTokenProvider;

  private Provider<PinCreationService> paymentMethodDaoProvider;

  private Provider<PinChecker> apiProvider;

  private Provider<PinManager> sessionProvider;

  private Provider<SettingsRepository> userRepositoryProvider;

  private Provider<PasswordValidator> cryptoProvider;

  private Provider<TextCodec> storageProvider;

  /**
   * Holds the PinPresenterImpl members injector that createPresenterHelper passes to the pin
   * module.
   */
  private Provider<dagger.MembersInjector<PinPresenterImpl>> presenterProvider;

  /**
   * The activity receives this provider itself, not a Fragment instance.
   */
  private Provider<Fragment> providePresenterProvider;

  private Provider<SubscriptionLookup> walletRepositoryProvider;

  private Provider<ReceiptLoader> providerHelperProvider;

  private Provider<CardValidator> transactionPreferencesProvider;

  private Provider<CameraChecker> analyticsProvider;

  /**
   * Holds the ConfigPresenter members injector, built from four parent-backed providers and used
   * by createConfigPresenter.
   */
  private Provider<dagger.MembersInjector<ConfigPresenter>> walletPresenterProvider;

  private Provider<com.nostra13.universalimageloader.core.ImageLoader> imageLoaderProvider;

  private Provider<ProviderFormatter> providerFormatterProvider;

  private Provider<ValidityCalculator> validityCalculatorProvider;

  /**
   * Holds the InvoiceViewBinder members injector used by createFragmentHelper.
   */
  private Provider<dagger.MembersInjector<InvoiceViewBinder>> walletFragmentPresenterProvider;

  /**
   * Kept for the direct getter calls in the inject methods, which skip the provider wrappers and
   * ask the parent on each injection.
   */
  private final ProviderComponent appComponent;

  /**
   * The three modules are kept because the create helpers pass them to module factories on every
   * injection, not only during initialize.
   */
  private final CommonModule commonModule;

  private final PinModule presentersModule;

  private final WalletConfigModule configModule;

  /**
   * Assigns the fields before initialize so later create helper calls can read them; initialize
   * itself works from the parameters.
   */
  private DaggerWalletConfigComponent(
      WalletConfigModule configModuleParam,
      CommonModule commonModuleParam,
      PinModule presentersModuleParam,
      ProviderComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.commonModule = commonModuleParam;
    this.presentersModule = presentersModuleParam;
    this.configModule = configModuleParam;
    initialize(configModuleParam, commonModuleParam, presentersModuleParam, appComponentParam);
  }

  /**
   * Only way to obtain a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This creates a fresh AlertCallbacks on every injection, while the AlertManager behind it is
   * memoized per component.
   */
  private AlertCallbacks createBaseHelper() {
    return CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(
        commonModule, presenterFactoryProvider.get());
  }

  /**
   * Returns a new animator from the common module on each call, handing it the no-op
   * DefaultViewAnimator injector.
   */
  private ViewAnimator createNavigator() {
    return CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(
        commonModule, navigatorHelperProvider.get());
  }

  /**
   * Delegates to the pin module on each base view injection, passing the shared PinPresenterImpl
   * injector.
   */
  private PinPresenter createPresenterHelper() {
    return PinModule_ProvidePresenterFactory.proxyProvidePresenter(
        presentersModule, presenterProvider.get());
  }

  /**
   * This creates a fresh ConfigContract on every call; only the ConfigPresenter argument comes
   * from a per-component instance factory, so two fragments injected by one component share it.
   */
  private ConfigContract createConfigPresenter() {
    return WalletConfigPresenterFactory.providePresenter(
        configModule, ConfigPresenterFactory.provideConfigPresenter(configModule), walletPresenterProvider.get());
  }

  /**
   * Builds the fragment's store: the module first makes a card repository impl, then combines it
   * with the shared InvoiceViewBinder injector; this runs once per fragment injection.
   */
  private AccountViewRenderer createFragmentHelper() {
    return WalletConfigRepositoryFactory.provideCardRepository(
        configModule,
        WalletConfigRepositoryImplFactory.provideCardRepositoryImpl(configModule),
        walletFragmentPresenterProvider.get());
  }

  /**
   * Order matters here: each provider field must be assigned before a later create call reads it,
   * e.g. contextProvider and networkProvider before the AlertManager injector and all thirteen
   * inputs before the PinPresenterImpl injector; moving a line up would pass a still-null field
   * into the injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final WalletConfigModule configModuleParam,
      final CommonModule commonModuleParam,
      final PinModule presentersModuleParam,
      final ProviderComponent appComponentParam) {
    this.contextProvider = new ContextProvider(appComponentParam);
    this.networkProvider = new NetworkProvider(appComponentParam);
    // InstanceFactory hands out the one injector built here, so every get() returns the same
    // object.
    this.presenterFactoryProvider =
        dagger.internal.InstanceFactory.create(
            ContextMembersInjector.create(this.contextProvider, this.networkProvider));
    // noOp needs no inputs, so this line does not depend on the providers around it.
    this.navigatorHelperProvider = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());
    this.appContextProvider = new AppContextProvider(appComponentParam);
    this.dataModelProvider = new DataModelProvider(appComponentParam);
    this.dbHelperProvider = new DatabaseProvider(appComponentParam);
    this.sharedPreferencesProvider = new PreferenceProvider(appComponentParam);
    this.enabledUpdaterProvider = new CurrencyProvider(appComponentParam);
    this.hasTokenProvider = new TokenProvider(appComponentParam);
    this.paymentMethodDaoProvider = new WalletDaoProvider(appComponentParam);
    this.apiProvider = new ApiProvider(appComponentParam);
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.userRepositoryProvider = new UserProvider(appComponentParam);
    this.cryptoProvider = new CryptoProvider(appComponentParam);
    this.storageProvider = new TransactionsProvider(appComponentParam);
    // Thirteen parent-backed providers go into one PinPresenterImpl injector; networkProvider is
    // the same object already given to the AlertManager injector.
    this.presenterProvider =
        dagger.internal.InstanceFactory.create(
            PinEntryPresenter_MembersInjector.create(
                appContextProvider,
                dataModelProvider,
                dbHelperProvider,
                sharedPreferencesProvider,
                enabledUpdaterProvider,
                hasTokenProvider,
                paymentMethodDaoProvider,
                apiProvider,
                networkProvider,
                sessionProvider,
                userRepositoryProvider,
                cryptoProvider,
                storageProvider));
    // Unlike the surrounding providers, this one comes from the pin module rather than the parent
    // component.
    this.providePresenterProvider = PinModule_ProvideFragmentFactory.create(presentersModuleParam);
    this.walletRepositoryProvider = new WalletRepositoryProvider(appComponentParam);
    this.providerHelperProvider = new AccountProvider(appComponentParam);
    this.transactionPreferencesProvider = new SettingsProvider(appComponentParam);
    this.analyticsProvider = new PrefsProvider(appComponentParam);
    // Built after its four wrappers are assigned; the ConfigPresenter injector reads only these
    // parent getters.
    this.walletPresenterProvider =
        dagger.internal.InstanceFactory.create(
            ConfigPresenterMembersInjector.create(
                walletRepositoryProvider,
                providerHelperProvider,
                transactionPreferencesProvider,
                analyticsProvider));
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.providerFormatterProvider = new NavigatorProvider(appComponentParam);
    this.validityCalculatorProvider = new AnalyticsProvider(appComponentParam);
    // Reuses appContextProvider, so the view binder and the pin presenter injector read the same
    // parent getter.
    this.walletFragmentPresenterProvider =
        dagger.internal.InstanceFactory.create(
            ViewBinderFactory.create(
                appContextProvider, imageLoaderProvider, providerFormatterProvider, validityCalculatorProvider));
  }

  /**
   * Entry point inherited from PinDecorator; returns the same instance it was given, now injected.
   */
  @Override
  public BasePinFragment decorate(BasePinFragment baseView) {
    return injectBaseView(baseView);
  }

  /**
   * Returns the passed activity after injection so calls can be chained.
   */
  @Override
  public WalletConfigActivity inject(WalletConfigActivity walletConfigActivity) {
    return injectWalletActivity(walletConfigActivity);
  }

  @Override
  public WalletConfigFragmentBase inject(WalletConfigFragmentBase walletConfigFragmentBase) {
    return injectWalletFragment(walletConfigFragmentBase);
  }

  /**
   * Sets base fragment fields first, then pin fields; five values come straight from parent
   * getters and a null one throws NullPointerException with the shown message, stopping injection
   * with earlier fields already set.
   */
  private BasePinFragment injectBaseView(BasePinFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, createBaseHelper());
    BaseFragmentInjector.injectViewAnimator(instance, createNavigator());
    // Same getConfigService source as networkProvider, but fetched directly on each injection.
    PinFragment_MembersInjector.injectLockManager(
        instance, Preconditions.checkNotNull(appComponent.getConfigService(),
        "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPresenter(instance, createPresenterHelper());
    // The plain context comes from getAppContext while the alert context below comes from
    // getBaseContext.
    PinFragment_MembersInjector.injectContext(
        instance, Preconditions.checkNotNull(appComponent.getAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectAppPreferences(
        instance, Preconditions.checkNotNull(appComponent.getUserModel(),
        "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPayload(
        instance, Preconditions.checkNotNull(appComponent.getDatabaseHelper(),
        "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectAlertContext(
        instance, Preconditions.checkNotNull(appComponent.getBaseContext(),
        "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPinManager(
        instance, Preconditions.checkNotNull(appComponent.getSettings(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets three members; the lock manager again comes from getConfigService.
   */
  private WalletConfigActivity injectWalletActivity(WalletConfigActivity instance) {
    InjectingActivity_MembersInjector.injectContext(
        instance, Preconditions.checkNotNull(appComponent.getAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    // Passes the provider, so no fragment is requested from the pin module during injection.
    BaseActivity_MembersInjector.injectFragmentProvider(instance, providePresenterProvider);
    BaseActivity_MembersInjector.injectLockManager(
        instance, Preconditions.checkNotNull(appComponent.getConfigService(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each call gets alert callbacks, an animator, a config presenter and a store through the create
   * helpers, while the context comes directly from getAppContext.
   */
  private WalletConfigFragmentBase injectWalletFragment(WalletConfigFragmentBase instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, createBaseHelper());
    BaseFragmentInjector.injectViewAnimator(instance, createNavigator());
    WalletConfigFragmentMembersInjector.setPresenter(instance, createConfigPresenter());
    WalletConfigFragmentMembersInjector.setContext(
        instance, Preconditions.checkNotNull(appComponent.getAppContext(),
        "Cannot return null from a non-@Nullable component method"));
    WalletConfigFragmentMembersInjector.setStore(instance, createFragmentHelper());
    return instance;
  }

  public static final class Builder {
    private CommonModule commonModule;

    private PinModule presentersModule;

    private WalletConfigModule configModule;

    private ProviderComponent appComponent;

    private Builder() {}

    /**
     * Missing modules are filled with new instances stored on the builder, so a second build()
     * from the same builder reuses those module objects; a missing appComponent makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public WalletConfigComponent build() {
      if (configModule == null) {
        this.configModule = new WalletConfigModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (presentersModule == null) {
        this.presentersModule = new PinModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, ProviderComponent.class);
      return new DaggerWalletConfigComponent(configModule, commonModule, presentersModule, appComponent);
    }

    /**
     * Rejects null at once with NullPointerException and returns this for chaining.
     */
    public Builder appComponent(ProviderComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Like every wrapper below, this one stores only the parent and calls its getter on each get();
   * nothing is cached here, so any sharing depends on the parent.
   */
  private static class ApiProvider implements Provider<PinChecker> {
    private final ProviderComponent component;

    ApiProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinChecker get() {
      // A null from getPreferences throws NullPointerException with this message at the first
      // get() instead of handing null to the injector.
      return Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getValidityCalculator to the view binder factory.
   */
  private static class AnalyticsProvider implements Provider<ValidityCalculator> {
    private final ProviderComponent component;

    AnalyticsProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public ValidityCalculator get() {
      return Preconditions.checkNotNull(component.getValidityCalculator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getAppContext, the same getter the inject methods call directly for their context
   * fields.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final ProviderComponent component;

    AppContextProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getReceiptLoader to the ConfigPresenter injector.
   */
  private static class AccountProvider implements Provider<ReceiptLoader> {
    private final ProviderComponent component;

    AccountProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public ReceiptLoader get() {
      return Preconditions.checkNotNull(component.getReceiptLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getBaseContext, the same getter injectBaseView calls directly for the alert context.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ProviderComponent component;

    ContextProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getBaseContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getPasswordValidator to the PinPresenterImpl injector.
   */
  private static class CryptoProvider implements Provider<PasswordValidator> {
    private final ProviderComponent component;

    CryptoProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PasswordValidator get() {
      return Preconditions.checkNotNull(component.getPasswordValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getEnabledUpdater to the PinPresenterImpl injector.
   */
  private static class CurrencyProvider implements Provider<EnabledUpdater> {
    private final ProviderComponent component;

    CurrencyProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public EnabledUpdater get() {
      return Preconditions.checkNotNull(component.getEnabledUpdater(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getPinVerifier to the PinPresenterImpl injector.
   */
  private static class DatabaseProvider implements Provider<PinVerifier> {
    private final ProviderComponent component;

    DatabaseProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinVerifier get() {
      return Preconditions.checkNotNull(component.getPinVerifier(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getUserModel, the same getter injectBaseView calls directly for AppPreferences.
   */
  private static class DataModelProvider implements Provider<AppPreferences> {
    private final ProviderComponent component;

    DataModelProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.getUserModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getImageLoader to the view binder factory.
   */
  private static class ImageLoaderProvider implements Provider<com.nostra13.universalimageloader.core.ImageLoader> {
    private final ProviderComponent component;

    ImageLoaderProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public com.nostra13.universalimageloader.core.ImageLoader get() {
      return Preconditions.checkNotNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getMainScreenComponent as the ProviderFormatter for the view binder factory.
   */
  private static class NavigatorProvider implements Provider<ProviderFormatter> {
    private final ProviderComponent component;

    NavigatorProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public ProviderFormatter get() {
      return Preconditions.checkNotNull(component.getMainScreenComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The LockManager comes from getConfigService, the same parent method injected as the config
   * service into base views and the activity.
   */
  private static class NetworkProvider implements Provider<LockManager> {
    private final ProviderComponent component;

    NetworkProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public LockManager get() {
      return Preconditions.checkNotNull(component.getConfigService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getPinPresenterView to the PinPresenterImpl injector.
   */
  private static class PreferenceProvider implements Provider<PinPresenterView> {
    private final ProviderComponent component;

    PreferenceProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinPresenterView get() {
      return Preconditions.checkNotNull(component.getPinPresenterView(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getAnalytics as the CameraChecker for the ConfigPresenter injector.
   */
  private static class PrefsProvider implements Provider<CameraChecker> {
    private final ProviderComponent component;

    PrefsProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public CameraChecker get() {
      return Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getSettings, the same getter injectBaseView calls directly for the PinManager.
   */
  private static class SessionProvider implements Provider<PinManager> {
    private final ProviderComponent component;

    SessionProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinManager get() {
      return Preconditions.checkNotNull(component.getSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getConfigProvider as the CardValidator for the ConfigPresenter injector.
   */
  private static class SettingsProvider implements Provider<CardValidator> {
    private final ProviderComponent component;

    SettingsProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public CardValidator get() {
      return Preconditions.checkNotNull(component.getConfigProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getPinPresenterView2 to the PinPresenterImpl injector.
   */
  private static class TokenProvider implements Provider<PinPresenterView2> {
    private final ProviderComponent component;

    TokenProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinPresenterView2 get() {
      return Preconditions.checkNotNull(component.getPinPresenterView2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getStorage as the TextCodec for the PinPresenterImpl injector.
   */
  private static class TransactionsProvider implements Provider<TextCodec> {
    private final ProviderComponent component;

    TransactionsProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public TextCodec get() {
      return Preconditions.checkNotNull(component.getStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getSettingsRepository to the PinPresenterImpl injector.
   */
  private static class UserProvider implements Provider<SettingsRepository> {
    private final ProviderComponent component;

    UserProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public SettingsRepository get() {
      return Preconditions.checkNotNull(component.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getPinCreationService to the PinPresenterImpl injector.
   */
  private static class WalletDaoProvider implements Provider<PinCreationService> {
    private final ProviderComponent component;

    WalletDaoProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinCreationService get() {
      return Preconditions.checkNotNull(component.getPinCreationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies getSubscriptionLookup to the ConfigPresenter injector.
   */
  private static class WalletRepositoryProvider implements Provider<SubscriptionLookup> {
    private final ProviderComponent component;

    WalletRepositoryProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public SubscriptionLookup get() {
      return Preconditions.checkNotNull(component.getSubscriptionLookup(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
