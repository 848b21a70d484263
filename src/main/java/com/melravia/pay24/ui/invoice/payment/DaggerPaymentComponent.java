/*
 * Assembles the object graph for the invoice payment screen and uses it to fill fields of the
 * payment activity, the invoice payment fragment, the PIN fragment and two payment card view
 * types. Builder collects the modules and the required ProviderComponent, and the constructor
 * stores them and runs initialize, which wires the provider fields. Most of those provider fields
 * are nested classes that call a ProviderComponent getter on each get(), while the members
 * injectors are held by InstanceFactory providers. The public inject, customize and decorate
 * methods delegate to private inject methods, which combine those providers with module factory
 * methods to set each field and then return the same object. Because the constructor runs
 * initialize, every provider field is set before any inject call can read it.
 */
package com.melravia.pay24.ui.invoice.payment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melravia.codec.TextCodec;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.purchase.PurchaseListLookup;
import com.melravia.b.f.async.InvoiceLookupService;
import com.melravia.b.f.async.InvoicePaymentService;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.common.repository.SettingsRepository;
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
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.view.DefaultViewAnimator;
import com.melravia.pay24.ui.view.ViewAnimator;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardBaseView;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardDropdownBase;
import com.melravia.pay24.ui.wallet.paymentcard.PaymentCardViewInjector;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

/**
 * Implements PaymentComponent; instances come only from Builder.build, since the constructor is
 * private.
 */
public final class DaggerPaymentComponent implements PaymentComponent {
  /**
   * Supplies the InvoiceLookupService from the provider component; initialize passes it to
   * PaymentPresenterMembersInjector.
   */
  private javax.inject.Provider<InvoiceLookupService> lookupServiceProvider;

  private javax.inject.Provider<PurchaseListLookup> purchaseListLookupProvider;

  private javax.inject.Provider<InvoicePaymentService> invoicePayServiceProvider;

  /**
   * Holds the members injector for PaymentPresenterImpl, not a presenter; providePaymentRouter
   * passes that injector to PaymentPresenterProvider.
   */
  private javax.inject.Provider<dagger.MembersInjector<PaymentPresenterImpl>> providePresenterImplProvider;

  private javax.inject.Provider<Context> baseContextProvider;

  /**
   * Yields the LockManager from getConfigService; both the alert manager injector and the PIN
   * presenter injector are built from this one provider.
   */
  private javax.inject.Provider<LockManager> networkServiceProvider;

  /**
   * InstanceFactory always returns the same MembersInjector for AlertManager, which
   * provideNavigator hands to the common module factory.
   */
  private javax.inject.Provider<dagger.MembersInjector<AlertManager>> alertManagerProvider;

  private javax.inject.Provider<dagger.MembersInjector<DefaultViewAnimator>> defaultViewAnimatorProvider;

  private javax.inject.Provider<Context> appContextProvider;

  /**
   * Yields the AppPreferences returned by getUserModel.
   */
  private javax.inject.Provider<AppPreferences> accountModelProvider;

  private javax.inject.Provider<PinVerifier> pinVerifierProvider;

  private javax.inject.Provider<PinPresenterView> pinPresenterViewProvider;

  private javax.inject.Provider<EnabledUpdater> enabledUpdaterProvider;

  private javax.inject.Provider<PinPresenterView2> pinPresenterView2Provider;

  private javax.inject.Provider<PinCreationService> pinCreationServiceProvider;

  private javax.inject.Provider<PinChecker> pinCheckerProvider;

  /**
   * Yields the PinManager returned by getSettings.
   */
  private javax.inject.Provider<PinManager> receiverProvider;

  private javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private javax.inject.Provider<PasswordValidator> apiServiceProvider;

  private javax.inject.Provider<TextCodec> textCodecProvider;

  private javax.inject.Provider<dagger.MembersInjector<PinPresenterImpl>> pinPresenterImplProvider;

  private javax.inject.Provider<com.nostra13.universalimageloader.core.ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<ProviderFormatter> providerFormatterProvider;

  /**
   * Yields the ValidityCalculator and is the fourth input to ViewBinderFactory.
   */
  private javax.inject.Provider<ValidityCalculator> accountRepositoryProvider;

  /**
   * Members injector for InvoiceViewBinder, which provideWalletRouter combines with the invoice
   * payment module.
   */
  private javax.inject.Provider<dagger.MembersInjector<InvoiceViewBinder>> viewBinderProvider;

  /**
   * Handed to the activity as a provider rather than resolved here, so the activity decides when a
   * Fragment is created.
   */
  private javax.inject.Provider<Fragment> provideFragmentProvider;

  /**
   * The modules are kept as fields because the provide helpers read them on every call after
   * construction, while initialize only sees them as parameters.
   */
  private final CommonModule commonModule;

  private final ProviderComponent providerComponent;

  private final PinModule pinModule;

  private final InvoicePaymentModule invoicePaymentModule;

  /**
   * Only Builder.build calls this, after it has filled in default modules and checked the provider
   * component.
   */
  private DaggerPaymentComponent(
      InvoicePaymentModule invoicePaymentModule,
      CommonModule commonModule,
      PinModule pinModule,
      ProviderComponent providerComponent) {
    // The module fields are assigned before initialize runs, and the helper methods below read
    // these fields rather than initialize's parameters.
    this.commonModule = commonModule;
    this.providerComponent = providerComponent;
    this.pinModule = pinModule;
    this.invoicePaymentModule = invoicePaymentModule;
    // The provider fields are assigned in initialize rather than in the constructor body, which is
    // why Java does not let them be final.
    initialize(invoicePaymentModule, commonModule, pinModule, providerComponent);
  }

  /**
   * Each call returns a new, empty Builder; a component only exists once build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the common module factory on every call, passing the one shared AlertManager members
   * injector; nothing here caches the AlertCallbacks it returns.
   */
  private AlertCallbacks provideNavigator() {
    return CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(
        commonModule, alertManagerProvider.get());
  }

  /**
   * Works the same way as provideNavigator, but for the view animator, whose members injector is a
   * no-op.
   */
  private ViewAnimator provideNavigation() {
    return CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(commonModule, defaultViewAnimatorProvider.get());
  }

  /**
   * Passes the shared PinPresenterImpl members injector through the PIN module factory on each
   * call.
   */
  private PinPresenter providePresenter() {
    return PinModule_ProvidePresenterFactory.proxyProvidePresenter(
        pinModule, pinPresenterImplProvider.get());
  }

  /**
   * Builds the renderer from three inputs: the module, details freshly produced from the module,
   * and the shared InvoiceViewBinder members injector; it runs again for every view or fragment
   * that needs one.
   */
  private AccountViewRenderer provideWalletRouter() {
    return PaymentGatewayProvider.provideGateway(
        invoicePaymentModule,
        PaymentDetailsProvider.provideDetails(invoicePaymentModule),
        viewBinderProvider.get());
  }

  /**
   * As with provideWalletRouter, PaymentPresenterImplProvider.providePresenterImpl runs per call, while the
   * PaymentPresenterImpl argument comes from a cached provider.
   */
  private PaymentPresenter providePaymentRouter() {
    return PaymentPresenterProvider.providePresenter(
        invoicePaymentModule,
        PaymentPresenterImplProvider.providePresenterImpl(invoicePaymentModule),
        providePresenterImplProvider.get());
  }

  /**
   * Order matters here, because Java passes each field's current value to create; a provider field
   * that was still null when passed would stay null inside that injector even after it is assigned
   * later.
   */
  private void initialize(
      InvoicePaymentModule invoicePaymentModule,
      CommonModule commonModule,
      PinModule pinModule,
      ProviderComponent providerComponent) {
    // Assigned first, because alertManagerProvider below is built from this provider and
    // networkServiceProvider.
    this.baseContextProvider = new BaseContextProvider(providerComponent);
    this.networkServiceProvider = new ConfigServiceProvider(providerComponent);
    // Wrapped with dagger.internal.InstanceFactory.create so the AlertManager is created once and then reused for this
    // component's lifetime.
    this.alertManagerProvider =
        dagger.internal.InstanceFactory.create(ContextMembersInjector.create(baseContextProvider, networkServiceProvider));
    // The view animator gets a no-op members injector, so this component sets no fields of
    // DefaultViewAnimator.
    this.defaultViewAnimatorProvider = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());
    // The twelve providers assigned from here to textCodecProvider, together with
    // networkServiceProvider, make up the thirteen arguments of the PIN presenter injector below.
    this.appContextProvider = new AppContextProvider(providerComponent);
    this.accountModelProvider = new UserModelProvider(providerComponent);
    this.pinVerifierProvider = new PinVerifierProvider(providerComponent);
    this.pinPresenterViewProvider = new PinPresenterViewProvider(providerComponent);
    this.enabledUpdaterProvider = new EnabledUpdaterProvider(providerComponent);
    this.pinPresenterView2Provider = new PinPresenterView2Provider(providerComponent);
    this.pinCreationServiceProvider = new PinCreationServiceProvider(providerComponent);
    this.pinCheckerProvider = new PreferencesProvider(providerComponent);
    this.receiverProvider = new SettingsProvider(providerComponent);
    this.settingsRepositoryProvider = new SettingsRepositoryProvider(providerComponent);
    this.apiServiceProvider = new PasswordValidatorProvider(providerComponent);
    this.textCodecProvider = new StorageProvider(providerComponent);
    // appContextProvider and networkServiceProvider are also used by other injectors in this
    // component, so the same ProviderComponent getters feed several parts of the graph.
    this.pinPresenterImplProvider =
        dagger.internal.InstanceFactory.create(
            PinEntryPresenter_MembersInjector.create(
                appContextProvider,
                accountModelProvider,
                pinVerifierProvider,
                pinPresenterViewProvider,
                enabledUpdaterProvider,
                pinPresenterView2Provider,
                pinCreationServiceProvider,
                pinCheckerProvider,
                networkServiceProvider,
                receiverProvider,
                settingsRepositoryProvider,
                apiServiceProvider,
                textCodecProvider));
    // The image loader, formatter and validity calculator providers are created just before
    // viewBinderProvider, which needs them along with appContextProvider.
    this.imageLoaderProvider = new ImageLoaderProvider(providerComponent);
    this.providerFormatterProvider = new ProviderFormatterProvider(providerComponent);
    this.accountRepositoryProvider = new ValidityCalculatorProvider(providerComponent);
    this.viewBinderProvider =
        dagger.internal.InstanceFactory.create(
            ViewBinderFactory.create(
                appContextProvider,
                imageLoaderProvider,
                providerFormatterProvider,
                accountRepositoryProvider));
    // Not wrapped in dagger.internal.InstanceFactory.create, so each request for the Fragment goes back to the PinModule
    // factory.
    this.provideFragmentProvider = PinModule_ProvideFragmentFactory.create(pinModule);
    // These three providers feed only the PaymentPresenterImpl injector and are assigned right
    // before it.
    this.lookupServiceProvider = new InvoiceLookupServiceProvider(providerComponent);
    this.purchaseListLookupProvider = new PurchaseListLookupProvider(providerComponent);
    this.invoicePayServiceProvider = new InvoicePaymentServiceProvider(providerComponent);
    this.providePresenterImplProvider =
        dagger.internal.InstanceFactory.create(
            PaymentPresenterMembersInjector.create(
                lookupServiceProvider, purchaseListLookupProvider, invoicePayServiceProvider));
  }

  /**
   * Each entry point below returns the very object it was given with its fields set, so a caller
   * can inject and use the result in one expression.
   */
  @Override
  public BasePinFragment decorate(BasePinFragment pinFragment) {
    return injectPinFragment(pinFragment);
  }

  /**
   * Both card view types receive the same kind of field, and each injection makes its own
   * provideWalletRouter call.
   */
  @Override
  public PaymentCardBaseView customize(PaymentCardBaseView paymentCardBaseView) {
    return injectPaymentCardBaseView(paymentCardBaseView);
  }

  @Override
  public PaymentCardDropdownBase customize(PaymentCardDropdownBase paymentCardDropdownBase) {
    return injectPaymentCardDropdownBase(paymentCardDropdownBase);
  }

  @Override
  public PaymentActivity inject(PaymentActivity activity) {
    return injectPaymentActivity(activity);
  }

  @Override
  public InvoicePaymentFragment inject(InvoicePaymentFragment fragment) {
    return injectInvoicePaymentFragment(fragment);
  }

  /**
   * Base fragment fields are set first, then the PIN-specific ones. Each component getter goes
   * through dagger.internal.Preconditions.checkNotNull, so a null from the provider component fails at injection instead of leaving a
   * null field.
   */
  private BasePinFragment injectPinFragment(BasePinFragment pinFragment) {
    BaseFragmentInjector.injectAlertCallbacks(pinFragment, provideNavigator());
    BaseFragmentInjector.injectViewAnimator(pinFragment, provideNavigation());

    // The LockManager comes from getConfigService, the same getter that networkServiceProvider
    // reads.
    PinFragment_MembersInjector.injectLockManager(
        pinFragment,
        dagger.internal.Preconditions.checkNotNull(
            providerComponent.getConfigService(),
            "Cannot return null from a non-@Nullable component method"));

    // The presenter is built anew for each injection through providePresenter, while its members
    // injector is shared.
    PinFragment_MembersInjector.injectPresenter(pinFragment, providePresenter());

    // Two contexts are set on this fragment: the application context here, and the base context
    // below as the alert context.
    PinFragment_MembersInjector.injectContext(
        pinFragment,
        dagger.internal.Preconditions.checkNotNull(
            providerComponent.getAppContext(),
            "Cannot return null from a non-@Nullable component method"));

    PinFragment_MembersInjector.injectAppPreferences(
        pinFragment,
        dagger.internal.Preconditions.checkNotNull(
            providerComponent.getUserModel(),
            "Cannot return null from a non-@Nullable component method"));

    // The payload field is filled from getDatabaseHelper.
    PinFragment_MembersInjector.injectPayload(
        pinFragment,
        dagger.internal.Preconditions.checkNotNull(
            providerComponent.getDatabaseHelper(),
            "Cannot return null from a non-@Nullable component method"));

    PinFragment_MembersInjector.injectAlertContext(
        pinFragment,
        dagger.internal.Preconditions.checkNotNull(
            providerComponent.getBaseContext(),
            "Cannot return null from a non-@Nullable component method"));

    // The PinManager comes from getSettings, the same getter that SettingsProvider reads.
    PinFragment_MembersInjector.injectPinManager(
        pinFragment,
        dagger.internal.Preconditions.checkNotNull(
            providerComponent.getSettings(),
            "Cannot return null from a non-@Nullable component method"));

    return pinFragment;
  }

  /**
   * The field set through injectImageLoader receives the AccountViewRenderer from
   * provideWalletRouter, not the ImageLoader provider.
   */
  private PaymentCardBaseView injectPaymentCardBaseView(
      PaymentCardBaseView paymentCardBaseView) {
    PaymentCardViewInjector.injectImageLoader(paymentCardBaseView, provideWalletRouter());
    return paymentCardBaseView;
  }

  private PaymentCardDropdownBase injectPaymentCardDropdownBase(
      PaymentCardDropdownBase paymentCardDropdownBase) {
    PaymentCardViewInjector.injectImageLoader(paymentCardDropdownBase, provideWalletRouter());
    return paymentCardDropdownBase;
  }

  /**
   * Sets the activity's context, fragment provider and LockManager; unlike the fragments, the
   * activity gets no alert callbacks or view animator here.
   */
  private PaymentActivity injectPaymentActivity(PaymentActivity paymentActivity) {
    InjectingActivity_MembersInjector.injectContext(
        paymentActivity,
        dagger.internal.Preconditions.checkNotNull(
            providerComponent.getAppContext(),
            "Cannot return null from a non-@Nullable component method"));

    // The provider itself is injected, so each get() in the activity goes back to the PinModule
    // factory instead of reusing one Fragment.
    BaseActivity_MembersInjector.injectFragmentProvider(paymentActivity, provideFragmentProvider);

    BaseActivity_MembersInjector.injectLockManager(
        paymentActivity,
        dagger.internal.Preconditions.checkNotNull(
            providerComponent.getConfigService(),
            "Cannot return null from a non-@Nullable component method"));

    return paymentActivity;
  }

  /**
   * Sets the base fragment fields first, then the payment presenter, the renderer and the
   * application context.
   */
  private InvoicePaymentFragment injectInvoicePaymentFragment(
      InvoicePaymentFragment invoicePaymentFragment) {
    BaseFragmentInjector.injectAlertCallbacks(invoicePaymentFragment, provideNavigator());
    BaseFragmentInjector.injectViewAnimator(invoicePaymentFragment, provideNavigation());

    // providePaymentRouter runs once for each fragment injection, so every fragment gets the
    // presenter from its own factory call.
    InvoicePaymentMembersInjector.injectPresenter(
        invoicePaymentFragment, providePaymentRouter());

    InvoicePaymentMembersInjector.injectAccountViewRenderer(
        invoicePaymentFragment, provideWalletRouter());

    InvoicePaymentMembersInjector.injectContext(
        invoicePaymentFragment,
        dagger.internal.Preconditions.checkNotNull(
            providerComponent.getAppContext(),
            "Cannot return null from a non-@Nullable component method"));

    return invoicePaymentFragment;
  }

  /**
   * Every nested provider below follows one pattern: it holds the ProviderComponent and reads the
   * value again on each get() call, without caching. It rejects a null result through dagger.internal.Preconditions.checkNotNull.
   */
  private static class InvoicePaymentServiceProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    /**
     * get() returns Object because the class implements the raw Provider type; the typed result
     * comes from provide().
     */
    @Override
    public Object get() {
      return provide();
    }

    InvoicePaymentServiceProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    /**
     * Calls the getter on every call; a null result throws NullPointerException with the quoted
     * message.
     */
    public InvoicePaymentService provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getInvoicePaymentService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PurchaseListLookupProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    PurchaseListLookupProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public PurchaseListLookup provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getPurchaseListLookup(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InvoiceLookupServiceProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    InvoiceLookupServiceProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public InvoiceLookupService provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getInvoiceLookupService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ValidityCalculatorProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    ValidityCalculatorProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public ValidityCalculator provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getValidityCalculator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProviderFormatterProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    ProviderFormatterProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    /**
     * The formatter is read from getMainScreenComponent.
     */
    public ProviderFormatter provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getMainScreenComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    ImageLoaderProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public com.nostra13.universalimageloader.core.ImageLoader provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getImageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StorageProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    StorageProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    /**
     * The TextCodec comes from getStorage.
     */
    public TextCodec provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PasswordValidatorProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    PasswordValidatorProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public PasswordValidator provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getPasswordValidator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingsRepositoryProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    SettingsRepositoryProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public SettingsRepository provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getSettingsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingsProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    SettingsProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public PinManager provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    PreferencesProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    /**
     * The PinChecker comes from getPreferences.
     */
    public PinChecker provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PinCreationServiceProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    PinCreationServiceProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public PinCreationService provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getPinCreationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PinPresenterView2Provider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    PinPresenterView2Provider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public PinPresenterView2 provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getPinPresenterView2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EnabledUpdaterProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    EnabledUpdaterProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public EnabledUpdater provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getEnabledUpdater(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PinPresenterViewProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    PinPresenterViewProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public PinPresenterView provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getPinPresenterView(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PinVerifierProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    PinVerifierProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public PinVerifier provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getPinVerifier(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserModelProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    UserModelProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    /**
     * The AppPreferences come from getUserModel, which injectPinFragment also calls directly.
     */
    public AppPreferences provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getUserModel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppContextProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    AppContextProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public Context provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getAppContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigServiceProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    ConfigServiceProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    public LockManager provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getConfigService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BaseContextProvider implements javax.inject.Provider {
    private final ProviderComponent providerComponent;

    @Override
    public Object get() {
      return provide();
    }

    BaseContextProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    /**
     * Supplies the base context, which the alert manager injector uses.
     */
    public Context provide() {
      return dagger.internal.Preconditions.checkNotNull(
          providerComponent.getBaseContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the provider component has a setter, so build always creates the three modules with their
   * no-argument constructors.
   */
  public static final class Builder {
    private PinModule pinModule;

    private InvoicePaymentModule invoicePaymentModule;

    private CommonModule commonModule;

    private ProviderComponent providerComponent;

    private Builder() {}

    /**
     * Calling build twice gives two components that share the module instances created on the
     * first call, since by then those fields are no longer null.
     */
    public PaymentComponent build() {
      if (invoicePaymentModule == null) {
        this.invoicePaymentModule = new InvoicePaymentModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (pinModule == null) {
        this.pinModule = new PinModule();
      }
      // The provider component has no default and must have been supplied.
      dagger.internal.Preconditions.checkBuilderRequirement(providerComponent, ProviderComponent.class);
      // Reached only when providerComponent was set; otherwise checkBuilderRequirement has already
      // thrown IllegalStateException.
      return new DaggerPaymentComponent(
          invoicePaymentModule, commonModule, pinModule, providerComponent);
    }

    public Builder providerComponent(ProviderComponent providerComponent) {
      // dagger.internal.Preconditions.checkNotNull rejects a null argument here, so the failure happens when the builder is set up
      // rather than later.
      this.providerComponent = dagger.internal.Preconditions.checkNotNull(providerComponent);
      return this;
    }
  }
}
