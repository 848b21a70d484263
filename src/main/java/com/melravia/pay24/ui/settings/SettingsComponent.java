/*
 * Dependency-injection component that fills the fields of SettingsActivity and BasePinFragment
 * from an app-level ProviderComponent and two modules. The Builder takes the ProviderComponent and
 * creates default CommonModule and PinModule instances. The constructor stores all three and calls
 * initialize, which wires Provider objects that forward to the ProviderComponent getters. inject
 * and decorate hand instances to injectActivity and injectFragment, which set each dependency
 * through static injector helpers. Nothing here caches a result: each provider get and each inject
 * call queries the app component or the module factory again.
 */
package com.melravia.pay24.ui.settings;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melravia.purchase.EnabledUpdater;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.validation.PasswordValidator;
import com.melravia.pay24.injection.InjectingActivity_MembersInjector;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.alert.AlertManager;
import com.melravia.pay24.ui.alert.ContextMembersInjector;
import com.melravia.pay24.ui.common.CommonModule_ProvideAlertCallbacksFactory;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.common.CommonModule;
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
import com.melravia.pay24.ui.view.DefaultViewAnimator;
import com.melravia.pay24.ui.view.ViewAnimator;
import com.melravia.codec.TextCodec;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsComponent implements SettingsActivityComponent {
  // Base context source; feeds the AlertManager injector.
  private Provider<Context> baseContextProvider;

  // Forwards to getConfigService; shared by the AlertManager injector and the presenter injector.
  private Provider<LockManager> provideConfigServiceProvider;

  // Holds one fixed AlertManager injector built from the base context and lock manager providers;
  // providePresenter passes it to the CommonModule factory.
  private Provider<dagger.MembersInjector<AlertManager>> alertCallbacks_ViewAlertProvider;

  // Holds an injector that injects nothing into DefaultViewAnimator; provideRouter passes it to
  // the CommonModule factory.
  private Provider<dagger.MembersInjector<DefaultViewAnimator>> viewAnimator_ViewRouterProvider;

  // Application context for the presenter injector, kept apart from baseContextProvider; both are
  // Provider<Context>, so swapping them still compiles but injects the other context.
  private Provider<Context> appContextProvider;

  private Provider<AppPreferences> pinController_MembersInjector_ProvideUserModelProvider;

  private Provider<PinVerifier> pinController_MembersInjector_ProvidePinVerifierProvider;

  private Provider<EnabledUpdater> pinController_MembersInjector_ProvideEnabledUpdaterProvider;

  private Provider<PinPresenterView> pinController_MembersInjector_ProvidePinPresenterViewProvider;

  private Provider<PinPresenterView2> pinController_MembersInjector_ProvidePinPresenterViewProvider2;

  private Provider<PinCreationService> pinController_MembersInjector_ProvidePinCreationServiceProvider;

  private Provider<PinChecker> pinController_MembersInjector_ProvidePinCheckerProvider;

  private Provider<PinManager> pinController_MembersInjector_ProvidePinManagerProvider;

  private Provider<SettingsRepository> pinController_MembersInjector_ProvidePinClientProvider;

  private Provider<PasswordValidator> pinController_MembersInjector_ProvidePasswordValidatorProvider;

  private Provider<TextCodec> pinController_MembersInjector_ProvideSecurePreferencesProvider;

  // Fixed PinPresenterImpl injector built in initialize from thirteen providers; provideController
  // hands it to the PinModule factory.
  private Provider<dagger.MembersInjector<PinPresenterImpl>> pinControllerMembersInjectorProvider;

  // Given to the activity as a provider, not an instance, so the activity decides when to ask for
  // the Fragment.
  private Provider<Fragment> fragmentProvider;

  // These three references outlive construction: the provide helpers and the inject methods read
  // them on every call.
  private final CommonModule commonModule;

  private final ProviderComponent appComponent;

  private final PinModule uiModule;

  // Private, so instances come only from Builder.build, which supplies non-null modules and a
  // checked app component.
  private SettingsComponent(
      CommonModule commonModuleParam,
      PinModule uiModuleParam,
      ProviderComponent appComponentParam) {
    this.commonModule = commonModuleParam;
    this.appComponent = appComponentParam;
    this.uiModule = uiModuleParam;
    // Wiring reads the parameters rather than the fields, and finishes before the object escapes,
    // so the providers are ready before any inject call.
    initialize(commonModuleParam, uiModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private AlertCallbacks providePresenter() {
    // Each call goes through the CommonModule factory again, passing the AlertManager injector
    // held by alertCallbacks_ViewAlertProvider.
    return CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(commonModule, alertCallbacks_ViewAlertProvider.get());
  }

  private ViewAnimator provideRouter() {
    // Same pattern as providePresenter, using the no-op injector for the view animator.
    return CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(commonModule, viewAnimator_ViewRouterProvider.get());
  }

  private PinPresenter provideController() {
    // Each call asks the PinModule factory for a presenter, passing the PinPresenterImpl injector.
    return PinModule_ProvidePresenterFactory.proxyProvidePresenter(uiModule, pinControllerMembersInjectorProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CommonModule commonModuleParam,
      final PinModule uiModuleParam, final ProviderComponent appComponentParam) {
    // Providers are built in dependency order: the InstanceFactory lines below read fields
    // assigned above them, so moving one above the providers it uses would pass null.
    this.baseContextProvider = new BaseContextProvider(appComponentParam);
    this.provideConfigServiceProvider = new ConfigServiceProvider(appComponentParam);
    // The AlertManager injector is created once here; InstanceFactory returns that same injector
    // on every get.
    this.alertCallbacks_ViewAlertProvider = dagger.internal.InstanceFactory.create(ContextMembersInjector.create(baseContextProvider, provideConfigServiceProvider));
    // A no-op injector, so nothing is injected into DefaultViewAnimator through this path.
    this.viewAnimator_ViewRouterProvider = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());
    this.appContextProvider = new AppContextProvider(appComponentParam);
    this.pinController_MembersInjector_ProvideUserModelProvider = new UserModelProvider(appComponentParam);
    this.pinController_MembersInjector_ProvidePinVerifierProvider = new PinVerifierProvider(appComponentParam);
    this.pinController_MembersInjector_ProvideEnabledUpdaterProvider = new EnabledUpdaterProvider(appComponentParam);
    this.pinController_MembersInjector_ProvidePinPresenterViewProvider = new PinPresenterViewProvider(appComponentParam);
    this.pinController_MembersInjector_ProvidePinPresenterViewProvider2 = new PinPresenterView2Provider(appComponentParam);
    this.pinController_MembersInjector_ProvidePinCreationServiceProvider = new PinCreationServiceProvider(appComponentParam);
    this.pinController_MembersInjector_ProvidePinCheckerProvider = new PreferencesProvider(appComponentParam);
    this.pinController_MembersInjector_ProvidePinManagerProvider = new SettingsProvider(appComponentParam);
    this.pinController_MembersInjector_ProvidePinClientProvider = new SettingsRepositoryProvider(appComponentParam);
    this.pinController_MembersInjector_ProvidePasswordValidatorProvider = new PasswordValidatorProvider(appComponentParam);
    this.pinController_MembersInjector_ProvideSecurePreferencesProvider = new StorageProvider(appComponentParam);
    // Arguments are positional and must follow the parameter order of
    // PinEntryPresenter_MembersInjector.create; provideConfigServiceProvider is reused here
    // between the PinChecker and PinManager providers.
    this.pinControllerMembersInjectorProvider = dagger.internal.InstanceFactory.create(PinEntryPresenter_MembersInjector.create(appContextProvider, pinController_MembersInjector_ProvideUserModelProvider, pinController_MembersInjector_ProvidePinVerifierProvider, pinController_MembersInjector_ProvidePinPresenterViewProvider, pinController_MembersInjector_ProvideEnabledUpdaterProvider, pinController_MembersInjector_ProvidePinPresenterViewProvider2, pinController_MembersInjector_ProvidePinCreationServiceProvider, pinController_MembersInjector_ProvidePinCheckerProvider, provideConfigServiceProvider, pinController_MembersInjector_ProvidePinManagerProvider, pinController_MembersInjector_ProvidePinClientProvider, pinController_MembersInjector_ProvidePasswordValidatorProvider, pinController_MembersInjector_ProvideSecurePreferencesProvider));
    // The Fragment provider comes from PinModule, using the uiModule passed to the constructor.
    this.fragmentProvider = PinModule_ProvideFragmentFactory.create(uiModuleParam);
  }

  @Override
  public BasePinFragment decorate(BasePinFragment instance) {
    // Returns the same instance it was given, after injection.
    return injectFragment(instance);
  }

  @Override
  public SettingsActivity inject(SettingsActivity instance) {
    return injectActivity(instance);
  }

  private BasePinFragment injectFragment(BasePinFragment instance) {
    // Base-fragment fields are set first, then the pin-fragment fields; any checkNotNull that sees
    // null throws NullPointerException with its message, leaving the later fields unset.
    BaseFragmentInjector.injectAlertCallbacks(instance, providePresenter());
    BaseFragmentInjector.injectViewAnimator(instance, provideRouter());
    PinFragment_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
    // provideController calls the module factory anew for each fragment, so this component keeps
    // no presenter between injections.
    PinFragment_MembersInjector.injectPresenter(instance, provideController());
    PinFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPayload(instance, Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectAlertContext(instance, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPinManager(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SettingsActivity injectActivity(SettingsActivity instance) {
    // The activity gets only an app context, the fragment provider and a lock manager; a null from
    // the app component stops injection here before the later fields are set.
    InjectingActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    // Passes the provider itself, not a Fragment from it.
    BaseActivity_MembersInjector.injectFragmentProvider(instance, fragmentProvider);
    BaseActivity_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private CommonModule commonModule;

    private PinModule uiModule;

    private ProviderComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(ProviderComponent appComponent) {
      // Rejects null at once with NullPointerException, not later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SettingsActivityComponent build() {
      // The Builder has no setters for either module, so build always creates both modules fresh.
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (uiModule == null) {
        this.uiModule = new PinModule();
      }
      // Fails with an exception if appComponent() was never called.
      Preconditions.checkBuilderRequirement(appComponent, ProviderComponent.class);
      return new SettingsComponent(commonModule, uiModule, appComponent);
    }
  }

  // Each nested provider keeps the component and, on every get, calls one of its getters with no
  // caching; a null result throws NullPointerException with the message shown.
  private static class BaseContextProvider implements Provider<Context> {
    private final ProviderComponent appComponent;

    BaseContextProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used by the AlertManager injector and the presenter injector; injectFragment and
  // injectActivity call getConfigService directly instead.
  private static class ConfigServiceProvider implements Provider<LockManager> {
    private final ProviderComponent appComponent;

    ConfigServiceProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LockManager get() {
      return Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the application context as the first argument of the presenter injector.
  private static class AppContextProvider implements Provider<Context> {
    private final ProviderComponent appComponent;

    AppContextProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserModelProvider implements Provider<AppPreferences> {
    private final ProviderComponent appComponent;

    UserModelProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PinVerifierProvider implements Provider<PinVerifier> {
    private final ProviderComponent appComponent;

    PinVerifierProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PinVerifier get() {
      return Preconditions.checkNotNull(appComponent.getPinVerifier(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EnabledUpdaterProvider implements Provider<EnabledUpdater> {
    private final ProviderComponent appComponent;

    EnabledUpdaterProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EnabledUpdater get() {
      return Preconditions.checkNotNull(appComponent.getEnabledUpdater(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PinPresenterViewProvider implements Provider<PinPresenterView> {
    private final ProviderComponent appComponent;

    PinPresenterViewProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PinPresenterView get() {
      return Preconditions.checkNotNull(appComponent.getPinPresenterView(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PinPresenterView2Provider implements Provider<PinPresenterView2> {
    private final ProviderComponent appComponent;

    PinPresenterView2Provider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PinPresenterView2 get() {
      return Preconditions.checkNotNull(appComponent.getPinPresenterView2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PinCreationServiceProvider implements Provider<PinCreationService> {
    private final ProviderComponent appComponent;

    PinCreationServiceProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PinCreationService get() {
      return Preconditions.checkNotNull(appComponent.getPinCreationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the PinChecker from getPreferences; it is the PinChecker argument of the presenter
  // injector.
  private static class PreferencesProvider implements Provider<PinChecker> {
    private final ProviderComponent appComponent;

    PreferencesProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PinChecker get() {
      return Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the PinManager from getSettings; injectFragment calls the same getter directly for
  // the pin manager field.
  private static class SettingsProvider implements Provider<PinManager> {
    private final ProviderComponent appComponent;

    SettingsProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PinManager get() {
      return Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingsRepositoryProvider implements Provider<SettingsRepository> {
    private final ProviderComponent appComponent;

    SettingsRepositoryProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsRepository get() {
      return Preconditions.checkNotNull(appComponent.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PasswordValidatorProvider implements Provider<PasswordValidator> {
    private final ProviderComponent appComponent;

    PasswordValidatorProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PasswordValidator get() {
      return Preconditions.checkNotNull(appComponent.getPasswordValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the TextCodec from getStorage; it is the last argument of the presenter injector.
  private static class StorageProvider implements Provider<TextCodec> {
    private final ProviderComponent appComponent;

    StorageProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TextCodec get() {
      return Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
