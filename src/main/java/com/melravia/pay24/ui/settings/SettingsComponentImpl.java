/*
 * Wires the setup screens (the PIN fragment, InitialSetupActivity and the three step fragments) to
 * objects taken from a ProviderComponent. SettingsComponentBuilder collects the modules and the
 * required app component. The constructor then runs initialize once. It builds Provider adapters
 * that forward to the app component, and InstanceFactory-held members injectors built from those
 * adapters. Each public inject method delegates to a private one, which fills the given instance
 * through static injector helpers and asks the modules for presenters and helpers on each call.
 * The adapter classes cache nothing: each get calls the app component again.
 */
package com.melravia.pay24.ui.settings;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.purchase.PinSaver;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.common.repository.StringRepository;
import com.melravia.validation.PasswordValidator;
import com.melravia.pay24.injection.InjectingActivity_MembersInjector;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.alert.AlertManager;
import com.melravia.pay24.ui.alert.ContextMembersInjector;
import com.melravia.pay24.ui.common.CommonModule;
import com.melravia.pay24.ui.common.CommonModule_ProvideAlertCallbacksFactory;
import com.melravia.pay24.ui.common.CommonModule_ProvideViewAnimatorFactory;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.pin.BaseActivity_MembersInjector;
import com.melravia.pay24.ui.pin.BasePinFragment;
import com.melravia.pay24.ui.pin.PinFragment_MembersInjector;
import com.melravia.pay24.ui.pin.PinModule;
import com.melravia.pay24.ui.pin.PinModule_ProvideFragmentFactory;
import com.melravia.pay24.ui.pin.PinModule_ProvidePresenterFactory;
import com.melravia.pay24.ui.pin.PinPresenter;
import com.melravia.pay24.ui.pin.PinPresenterImpl;
import com.melravia.pay24.ui.pin.PinEntryPresenter_MembersInjector;
import com.melravia.pay24.ui.view.DefaultViewAnimator;
import com.melravia.pay24.ui.view.ViewAnimator;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsComponentImpl implements InitialSetupComponent {

  /**
   * Kept after construction because createActionBarHelper and createToolbarHelper pass it to the
   * module on every injection.
   */
  private final CommonModule commonModule;

  private final PinModule fragmentModule;

  /**
   * Besides feeding the adapters, it is queried directly by the private inject methods. Each of
   * those queries is null-checked.
   */
  private final ProviderComponent appComponent;

  private final SettingsModule settingsModule;

  private Provider<EventBus> crashReporterProvider;

  private Provider<PinCreationService> transactionProvider;

  /**
   * Supplies the Payload from getDatabaseHelper. injectMainView passes the same getter to
   * injectPayload.
   */
  private Provider<Payload> analyticsTrackerProvider;

  private Provider<TextCodec> authRepositoryProvider;

  /**
   * Supplies the PinSaver from getBillingModel to both the email-step and final-step presenters.
   */
  private Provider<PinSaver> userProfileProvider;

  private Provider<dagger.MembersInjector<EmailAccountPresenterImpl>> settingsPresenterProvider2;

  private Provider<dagger.MembersInjector<DefaultViewAnimator>> progressPresenterProvider;

  private Provider<dagger.MembersInjector<AlertManager>> actionBarPresenterProvider;

  private Provider<Context> appContextProvider;

  /**
   * Resolves getAppContext, while appContextProvider resolves getBaseContext. Both have the same
   * type, so swapping them still compiles but changes which context each consumer receives.
   */
  private Provider<Context> contextProvider;

  private Provider<LockManager> preferenceStoreProvider;

  private Provider<AppPreferences> dataModelProvider;

  private Provider<PreferenceStore> sessionStoreProvider;

  private Provider<PinPresenterView> localStoreProvider;

  private Provider<PinPresenterView2> networkProvider;

  private Provider<EnabledUpdater> settingsPresenterProvider3;

  private Provider<PinVerifier> databaseProvider;

  private Provider<SettingsRepository> configProvider;

  private Provider<PasswordValidator> deviceInfoProvider;

  private Provider<PinChecker> paymentProvider;

  private Provider<dagger.MembersInjector<PinPresenterImpl>> presenterProvider;

  private Provider<PinManager> serverApiProvider;

  /**
   * Given to InitialSetupActivity as a Provider rather than as a fragment, so the activity gets an
   * instance only when it calls get.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<dagger.MembersInjector<EmailSetupPresenterImpl>> viewPresenterProvider;

  private Provider<StringRepository> accountProvider;

  private Provider<dagger.MembersInjector<FinalSetupPresenterImpl>> settingsPresenterProvider;

  private SettingsComponentImpl(
      SettingsModule settingsModuleParam,
      CommonModule commonModuleParam,
      PinModule fragmentModuleParam,
      ProviderComponent appComponentParam) {
    this.commonModule = commonModuleParam;
    this.appComponent = appComponentParam;
    this.fragmentModule = fragmentModuleParam;
    this.settingsModule = settingsModuleParam;
    // Providers are built once here and reused by every later injection through this component
    // instance.
    initialize(settingsModuleParam, commonModuleParam, fragmentModuleParam, appComponentParam);
  }

  public static SettingsComponentBuilder builder() {
    return new SettingsComponentBuilder();
  }

  private AlertCallbacks createActionBarHelper() {
    // Runs once for each fragment or activity injection. Each time it gives CommonModule the
    // single AlertManager injector held in actionBarPresenterProvider.
    return CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(
        commonModule, actionBarPresenterProvider.get());
  }

  private ViewAnimator createToolbarHelper() {
    // The injector passed here is the no-op one, so DefaultViewAnimator receives no members from
    // this component.
    return CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(
        commonModule, progressPresenterProvider.get());
  }

  private PinPresenter createRouter() {
    return PinModule_ProvidePresenterFactory.proxyProvidePresenter(
        fragmentModule, presenterProvider.get());
  }

  private EmailAccountPresenter createSettingsDelegate() {
    // Produces the presenter that injectEmailView places into EmailEntryBaseFragment.
    return ProvideFirstStepFactory.proxyProvideFirstStep(
        settingsModule, settingsPresenterProvider2.get());
  }

  private EmailSetupPresenter createAccountSettings() {
    // Produces the presenters for EmailSetupBaseFragment and, below, FinalSetupBaseFragment, from
    // SettingsModule and their InstanceFactory-held injectors.
    return ProvideSecondStepFactory.proxyProvideSecondStep(
        settingsModule, viewPresenterProvider.get());
  }

  private FinalSetupPresenter createPrefsSettings() {
    return ProvideThirdStepFactory.proxyProvideThirdStep(
        settingsModule, settingsPresenterProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SettingsModule settingsModuleParam,
      final CommonModule commonModuleParam,
      final PinModule fragmentModuleParam,
      final ProviderComponent appComponentParam) {

    // Each adapter must be assigned before a factory below captures it. A factory given a field
    // that is still null would keep that null.
    this.appContextProvider = new AppContextProvider(appComponentParam);

    this.preferenceStoreProvider = new PreferenceStoreProvider(appComponentParam);

    // InstanceFactory holds one injector, so every screen served by this component shares one
    // AlertManager.
    this.actionBarPresenterProvider =
        dagger.internal.InstanceFactory.create(
            ContextMembersInjector.create(appContextProvider, preferenceStoreProvider));

    // MembersInjectors.noOp injects nothing, which is why createToolbarHelper adds no dependencies
    // to the animator.
    this.progressPresenterProvider = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());

    this.contextProvider = new ResourcesContextProvider(appComponentParam);

    this.dataModelProvider = new DataModelProvider(appComponentParam);

    this.databaseProvider = new DatabaseProvider(appComponentParam);

    this.localStoreProvider = new SessionStoreProvider(appComponentParam);

    this.userProfileProvider = new UserProfileProvider(appComponentParam);

    this.networkProvider = new NetworkProvider(appComponentParam);

    this.transactionProvider = new TransactionProvider(appComponentParam);

    // PaymentProvider returns getPreferences typed as PinChecker.
    this.paymentProvider = new PaymentProvider(appComponentParam);

    this.serverApiProvider = new ServerApiProvider(appComponentParam);

    this.configProvider = new SettingsRepositoryProvider(appComponentParam);

    this.deviceInfoProvider = new DeviceInfoProvider(appComponentParam);

    this.authRepositoryProvider = new AuthRepositoryProvider(appComponentParam);

    // The provider name is kept as is. It supplies the EnabledUpdater (data wipe) of the PIN
    // presenter.
    this.settingsPresenterProvider3 = new ConfigProvider(appComponentParam);

    // The injector takes its 13 providers by position. The order must match its parameters;
    // passing appContextProvider instead of contextProvider would compile and silently switch the
    // context.
    this.presenterProvider =
        dagger.internal.InstanceFactory.create(
            PinEntryPresenter_MembersInjector.create(
                contextProvider,
                dataModelProvider,
                databaseProvider,
                localStoreProvider,
                settingsPresenterProvider3,
                networkProvider,
                transactionProvider,
                paymentProvider,
                preferenceStoreProvider,
                serverApiProvider,
                configProvider,
                deviceInfoProvider,
                authRepositoryProvider));

    // Depends only on PinModule, not on the app component.
    this.fragmentProvider = PinModule_ProvideFragmentFactory.create(fragmentModuleParam);

    this.accountProvider = new AccountProvider(appComponentParam);

    // The email-step presenter gets AppPreferences, the StringRepository, the SettingsRepository
    // and the PinSaver, in this order.
    this.settingsPresenterProvider2 =
        dagger.internal.InstanceFactory.create(
            EmailAccountPresenterImplFactory.create(
                dataModelProvider, accountProvider, configProvider, userProfileProvider));

    // The second step needs only AppPreferences.
    this.viewPresenterProvider =
        dagger.internal.InstanceFactory.create(EmailSetupPresenterImplFactory.create(dataModelProvider));

    this.crashReporterProvider = new CrashReporterProvider(appComponentParam);

    this.sessionStoreProvider = new LocalStoreProvider(appComponentParam);

    this.analyticsTrackerProvider = new AnalyticsTrackerProvider(appComponentParam);

    // The final-step presenter receives eight providers by position. Among them,
    // sessionStoreProvider supplies getPreferenceStore and crashReporterProvider supplies the
    // EventBus from getTracker.
    this.settingsPresenterProvider =
        dagger.internal.InstanceFactory.create(
            FinalSetupPresenterImplFactory.create(
                crashReporterProvider,
                preferenceStoreProvider,
                authRepositoryProvider,
                sessionStoreProvider,
                analyticsTrackerProvider,
                dataModelProvider,
                userProfileProvider,
                transactionProvider));
  }

  @Override
  public BasePinFragment decorate(BasePinFragment claim) {
    return injectMainView(claim);
  }

  @Override
  public InitialSetupActivity injectInitialSetup(InitialSetupActivity instance) {
    return injectAboutView(instance);
  }

  @Override
  public EmailEntryBaseFragment injectSettingsStep(EmailEntryBaseFragment instance) {
    // Called from EmailEntryBaseFragment.injectComponent. It returns the same instance after
    // filling it.
    return injectEmailView(instance);
  }

  @Override
  public EmailSetupBaseFragment injectPinStep(EmailSetupBaseFragment instance) {
    return injectSettingsView(instance);
  }

  @Override
  public FinalSetupBaseFragment injectAccountStep(FinalSetupBaseFragment instance) {
    return injectAccountView(instance);
  }

  /**
   * BaseFragment members are set first, then the PIN-fragment members. Because of checkNotNull, a
   * null from any app-component getter fails with a NullPointerException carrying the given
   * message instead of leaving a field null.
   */
  private BasePinFragment injectMainView(BasePinFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, createActionBarHelper());
    BaseFragmentInjector.injectViewAnimator(instance, createToolbarHelper());
    // Same getConfigService source as preferenceStoreProvider and the activity's LockManager.
    PinFragment_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPresenter(instance, createRouter());
    PinFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPayload(instance, Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectAlertContext(instance, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPinManager(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InitialSetupActivity injectAboutView(InitialSetupActivity instance) {
    InjectingActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    // The provider itself is passed, so fragments are created lazily by the activity.
    BaseActivity_MembersInjector.injectFragmentProvider(instance, fragmentProvider);
    BaseActivity_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
    InitialSetupActivityInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    InitialSetupActivityInjector.injectSetupRepository(instance, Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method"));
    // The navigator is an AlertCallbacks built the same way as the fragments' alert callbacks.
    InitialSetupActivityInjector.injectNavigator(instance, createActionBarHelper());
    InitialSetupActivityInjector.injectAccountRepository(instance, Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EmailEntryBaseFragment injectEmailView(EmailEntryBaseFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, createActionBarHelper());
    BaseFragmentInjector.injectViewAnimator(instance, createToolbarHelper());
    // Context comes from getBaseContext, the same getter AppContextProvider reads. The settings
    // store below comes from getNotifications.
    SettingsMembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
    SettingsMembersInjector.injectSettingsStore(instance, Preconditions.checkNotNull(appComponent.getNotifications(), "Cannot return null from a non-@Nullable component method"));
    SettingsMembersInjector.injectPresenter(instance, createSettingsDelegate());
    return instance;
  }

  private EmailSetupBaseFragment injectSettingsView(EmailSetupBaseFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, createActionBarHelper());
    BaseFragmentInjector.injectViewAnimator(instance, createToolbarHelper());
    EmailSetupMembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
    EmailSetupMembersInjector.injectPresenter(instance, createAccountSettings());
    return instance;
  }

  private FinalSetupBaseFragment injectAccountView(FinalSetupBaseFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, createActionBarHelper());
    BaseFragmentInjector.injectViewAnimator(instance, createToolbarHelper());
    FinalSetupMembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
    FinalSetupMembersInjector.injectPresenter(instance, createPrefsSettings());
    return instance;
  }

  /**
   * Only the settings module and the app component have setters, so build creates commonModule and
   * fragmentModule itself.
   */
  public static final class SettingsComponentBuilder {
    private ProviderComponent appComponent;

    private SettingsModule settingsModule;

    private CommonModule commonModule;

    private PinModule fragmentModule;

    private SettingsComponentBuilder() {
    }

    public SettingsComponentBuilder setSettingsModule(SettingsModule settingsModule) {
      // Null is rejected as soon as it is set, not later in build.
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public SettingsComponentBuilder setAppComponent(ProviderComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InitialSetupComponent build() {
      // Missing modules default to new no-argument instances. For example,
      // builder().setAppComponent(c).build() uses three default modules.
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (fragmentModule == null) {
        this.fragmentModule = new PinModule();
      }
      // The app component has no default. build fails with an IllegalStateException if
      // setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, ProviderComponent.class);
      return new SettingsComponentImpl(settingsModule, commonModule, fragmentModule, appComponent);
    }
  }

  /**
   * Returns getBaseContext. It is used by the AlertManager injector.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final ProviderComponent component;

    AppContextProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getBaseContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceStoreProvider implements Provider<LockManager> {
    private final ProviderComponent component;

    PreferenceStoreProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public LockManager get() {
      return Preconditions.checkNotNull(component.getConfigService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getAppContext. It is stored in contextProvider and passed to the PIN presenter
   * injector.
   */
  private static class ResourcesContextProvider implements Provider<Context> {
    private final ProviderComponent component;

    ResourcesContextProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataModelProvider implements Provider<AppPreferences> {
    private final ProviderComponent component;

    DataModelProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(component.getUserModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getPreferenceStore. It is stored in sessionStoreProvider and used only by the
   * final-step presenter.
   */
  private static class LocalStoreProvider implements Provider<PreferenceStore> {
    private final ProviderComponent component;

    LocalStoreProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public PreferenceStore get() {
      return Preconditions.checkNotNull(component.getPreferenceStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getPinPresenterView. It is stored in localStoreProvider for the PIN presenter.
   */
  private static class SessionStoreProvider implements Provider<PinPresenterView> {
    private final ProviderComponent component;

    SessionStoreProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public PinPresenterView get() {
      return Preconditions.checkNotNull(component.getPinPresenterView(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserProfileProvider implements Provider<PinSaver> {
    private final ProviderComponent component;

    UserProfileProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public PinSaver get() {
      return Preconditions.checkNotNull(component.getBillingModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TransactionProvider implements Provider<PinCreationService> {
    private final ProviderComponent component;

    TransactionProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public PinCreationService get() {
      return Preconditions.checkNotNull(component.getPinCreationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkProvider implements Provider<PinPresenterView2> {
    private final ProviderComponent component;

    NetworkProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public PinPresenterView2 get() {
      return Preconditions.checkNotNull(component.getPinPresenterView2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DatabaseProvider implements Provider<PinVerifier> {
    private final ProviderComponent component;

    DatabaseProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public PinVerifier get() {
      return Preconditions.checkNotNull(component.getPinVerifier(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements Provider<EnabledUpdater> {
    private final ProviderComponent component;

    ConfigProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public EnabledUpdater get() {
      return Preconditions.checkNotNull(component.getEnabledUpdater(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingsRepositoryProvider implements Provider<SettingsRepository> {
    private final ProviderComponent component;

    SettingsRepositoryProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public SettingsRepository get() {
      return Preconditions.checkNotNull(component.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DeviceInfoProvider implements Provider<PasswordValidator> {
    private final ProviderComponent component;

    DeviceInfoProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public PasswordValidator get() {
      return Preconditions.checkNotNull(component.getPasswordValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PaymentProvider implements Provider<PinChecker> {
    private final ProviderComponent component;

    PaymentProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public PinChecker get() {
      return Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getSettings, the same getter the inject methods use for the PinManager and the
   * activity's session manager.
   */
  private static class ServerApiProvider implements Provider<PinManager> {
    private final ProviderComponent component;

    ServerApiProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public PinManager get() {
      return Preconditions.checkNotNull(component.getSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the EventBus from getTracker.
   */
  private static class CrashReporterProvider implements Provider<EventBus> {
    private final ProviderComponent component;

    CrashReporterProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public EventBus get() {
      return Preconditions.checkNotNull(component.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsTrackerProvider implements Provider<Payload> {
    private final ProviderComponent component;

    AnalyticsTrackerProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public Payload get() {
      return Preconditions.checkNotNull(component.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountProvider implements Provider<StringRepository> {
    private final ProviderComponent component;

    AccountProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public StringRepository get() {
      return Preconditions.checkNotNull(component.getStringRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns getStorage typed as TextCodec. injectAboutView uses the same getter for the setup
   * repository.
   */
  private static class AuthRepositoryProvider implements Provider<TextCodec> {
    private final ProviderComponent component;

    AuthRepositoryProvider(ProviderComponent com1) {
      this.component = com1;
    }

    @Override
    public TextCodec get() {
      return Preconditions.checkNotNull(component.getStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
