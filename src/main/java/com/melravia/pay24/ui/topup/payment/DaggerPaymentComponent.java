/*
 * Builds the top-up payment screen's dependencies from a ProviderComponent and three modules, then
 * fills the fields of the pin fragment, both payment card views, the top-up activity and the
 * top-up fragment. The Builder supplies default modules and requires the ProviderComponent. The
 * constructor stores them and runs initialize() once to wire the provider fields. Each nested
 * provider class reads one component getter and rejects null; none caches, so every get() asks the
 * component again. Each public inject method passes its target to a private injectMembers
 * overload, which sets fields in a fixed order and returns the same object.
 */
package com.melravia.pay24.ui.topup.payment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melravia.codec.TextCodec;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.purchase.HistoryLookup;
import com.melravia.purchase.PurchaseListLookup;
import com.melravia.purchase.PurchaseLookup;
import com.melravia.items.DetailLoader;
import com.melravia.items.Presenter;
import com.melravia.items.PurchaseStarter;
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

import javax.inject.Provider;

public final class DaggerPaymentComponent implements TopupPaymentComponent {
  /**
   * Context provider that reads getBaseContext(). It feeds only the AlertManager members injector,
   * while activityContext reads getAppContext().
   */
  private Provider<android.content.Context> appContext;

  /**
   * LockManager provider that reads getConfigService(). It is shared by the AlertManager injector
   * and by the ninth slot of the PinEntryPresenter injector.
   */
  private Provider<LockManager> httpClient;

  /**
   * Holds one fixed MembersInjector for AlertManager, built from appContext and httpClient.
   * alertCallbacks() reads it on every fragment injection.
   */
  private Provider<dagger.MembersInjector<AlertManager>> walletPresenterProvider;

  /**
   * The modules are kept as fields because the per-injection helpers pass them to the module
   * factory methods at call time, not only during initialize().
   */
  private final CommonModule commonModule;

  /**
   * Holds a no-op MembersInjector for DefaultViewAnimator, which viewAnimator() hands to the
   * CommonModule factory.
   */
  private Provider<dagger.MembersInjector<DefaultViewAnimator>> cardPresenterProvider;

  /**
   * Context provider that reads getAppContext(). It is the first argument to both the
   * PinEntryPresenter injector and the InvoiceViewBinder injector.
   */
  private Provider<android.content.Context> activityContext;

  private Provider<AppPreferences> userProfile;

  private Provider<PinVerifier> paymentMethodRepository;

  private Provider<PinPresenterView> payoutRepository;

  private Provider<EnabledUpdater> currencyFormatter;

  private Provider<PinPresenterView2> bankRepository;

  private Provider<PinCreationService> transferRepository;

  private Provider<PinChecker> addressRepository;

  private Provider<PinManager> remoteConfig;

  private Provider<SettingsRepository> paymentGateway;

  private Provider<PasswordValidator> locationProvider;

  private Provider<TextCodec> cryptoRepository;

  private Provider<dagger.MembersInjector<PinPresenterImpl>> topupPresenterProvider;

  /**
   * Kept for the injectMembers overloads, which call its getters directly instead of going through
   * the provider fields.
   */
  private final ProviderComponent networkComponent;

  /**
   * Comes from PinModule rather than the ProviderComponent. The activity receives the provider
   * itself, so the fragment value is obtained only when the activity calls get().
   */
  private Provider<Fragment> hostFragment;

  private final PinModule viewModule;

  private Provider<ProviderFormatter> bankSelector;

  private final TopupPaymentModule paymentModule;

  private Provider<DetailLoader> cardRepository;

  private Provider<PurchaseListLookup> balanceRepository;

  private Provider<HistoryLookup> transactionRepository;

  private Provider<PurchaseLookup> accountRepository;

  /**
   * Both accountRepository and walletRepository are PurchaseLookup providers. accountRepository
   * reads getPurchaseLookupAlt() through WalletProvider, and walletRepository reads getPurchaseLookup()
   * through AccountProvider. The order in which they are passed to
   * PaymentPresenterMembersInjector decides which lookup lands in which slot.
   */
  private Provider<PurchaseLookup> walletRepository;

  /**
   * sessionApiClient and tokenApiClient share the Presenter type. Session reads getSecondaryPresenter() and
   * token reads getPresenter(), so swapping them changes which presenter is injected.
   */
  private Provider<Presenter> sessionApiClient;

  private Provider<Presenter> tokenApiClient;

  private Provider<ValidityCalculator> feeCalculator;

  private Provider<dagger.MembersInjector<InvoiceViewBinder>> confirmPresenterProvider;

  private Provider<ImageLoader> retrofitService;

  private Provider<PurchaseStarter> configStore;

  /**
   * MembersInjector for PaymentPresenter, passed into TopupPaymentViewFactory each time
   * topupPaymentView() runs.
   */
  private Provider<dagger.MembersInjector<PaymentPresenter>> paymentPresenterProvider;

  /**
   * Stores the modules and the component before initialize(). The helper methods read these fields
   * at injection time, while initialize() works only from its parameters.
   */
  private DaggerPaymentComponent(
      TopupPaymentModule paymentModuleParam,
      CommonModule commonModuleParam,
      PinModule viewModuleParam,
      ProviderComponent networkComponentParam) {
    this.commonModule = commonModuleParam;
    this.networkComponent = networkComponentParam;
    this.viewModule = viewModuleParam;
    this.paymentModule = paymentModuleParam;
    initialize(paymentModuleParam, commonModuleParam, viewModuleParam, networkComponentParam);
  }

  /**
   * Only the ProviderComponent has to be supplied; the three modules are created in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called on each fragment injection. It passes commonModule and the AlertManager injector to the
   * CommonModule factory, and nothing here caches the resulting AlertCallbacks.
   */
  private AlertCallbacks alertCallbacks() {
    return CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(commonModule, walletPresenterProvider.get());
  }

  /**
   * Like alertCallbacks(), this goes back to the CommonModule factory on every fragment injection.
   */
  private ViewAnimator viewAnimator() {
    return CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(commonModule, cardPresenterProvider.get());
  }

  /**
   * Wraps the value from topupPresenterProvider in the PinPresenter that PinModule provides.
   * pinPresenter() is called once per BasePinFragment injection.
   */
  private PinPresenter pinPresenter() {
    return PinModule_ProvidePresenterFactory.proxyProvidePresenter(
        viewModule, topupPresenterProvider.get());
  }

  /**
   * Combines the model that TopupPaymentModelFactory reads from paymentModule with the
   * InvoiceViewBinder injector. It is called once per card view injection and once per top-up
   * fragment injection, with no caching here.
   */
  private AccountViewRenderer accountViewRenderer() {
    return TopupPaymentPresenterFactory.providePaymentPresenter(
        paymentModule, TopupPaymentModelFactory.provideModel(paymentModule), confirmPresenterProvider.get());
  }

  /**
   * Builds the TopupPaymentView from the presenter that paymentModule provides and the
   * PaymentPresenter injector. Only the top-up fragment injection uses it.
   */
  private TopupPaymentView topupPaymentView() {
    return TopupPaymentViewFactory.provideView(
        paymentModule,
        TopupPaymentPresenterProviderFactory.providePresenter(paymentModule),
        paymentPresenterProvider.get());
  }

  /**
   * Runs once, from the constructor. Every provider field must be assigned before the create call
   * that takes it, because Java passes the field's current value. Moving a create call above an
   * assignment would hand that injector null.
   */
  private void initialize(
      final TopupPaymentModule paymentModuleParam,
      final CommonModule commonModuleParam,
      final PinModule viewModuleParam,
      final ProviderComponent networkComponentParam) {

    this.appContext = new AppContextProvider(networkComponentParam);
    this.httpClient = new HttpClientProvider(networkComponentParam);
    // InstanceFactory wraps one injector built at this point, so every get() returns that same
    // injector. appContext and httpClient must already be set.
    this.walletPresenterProvider =
        dagger.internal.InstanceFactory.create(ContextMembersInjector.create(appContext, httpClient));
    this.cardPresenterProvider = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());
    this.activityContext = new ContextProvider(networkComponentParam);
    this.userProfile = new UserProfileProvider(networkComponentParam);
    this.paymentMethodRepository = new PaymentMethodProvider(networkComponentParam);
    this.payoutRepository = new PayoutProvider(networkComponentParam);
    this.currencyFormatter = new CurrencyProvider(networkComponentParam);
    this.bankRepository = new BankProvider(networkComponentParam);
    this.transferRepository = new TransferProvider(networkComponentParam);
    this.addressRepository = new AddressProvider(networkComponentParam);
    this.remoteConfig = new RemoteConfigProvider(networkComponentParam);
    this.paymentGateway = new GatewayProvider(networkComponentParam);
    this.locationProvider = new LocationProvider(networkComponentParam);
    this.cryptoRepository = new CryptoProvider(networkComponentParam);
    // The order of the thirteen arguments must match the parameter order of
    // PinEntryPresenter_MembersInjector.create. Several neighbouring arguments share a type, so a
    // swap here would still compile.
    this.topupPresenterProvider =
        dagger.internal.InstanceFactory.create(
            PinEntryPresenter_MembersInjector.create(
                activityContext,
                userProfile,
                paymentMethodRepository,
                payoutRepository,
                currencyFormatter,
                bankRepository,
                transferRepository,
                addressRepository,
                httpClient,
                remoteConfig,
                paymentGateway,
                locationProvider,
                cryptoRepository));
    // These three fields, together with activityContext, must be set before
    // ViewBinderFactory.create below.
    this.retrofitService = new RetrofitProvider(networkComponentParam);
    this.bankSelector = new BankSelectorProvider(networkComponentParam);
    this.feeCalculator = new FeeProvider(networkComponentParam);
    this.confirmPresenterProvider =
        dagger.internal.InstanceFactory.create(
            ViewBinderFactory.create(
                activityContext, retrofitService, bankSelector, feeCalculator));
    // The only provider here that comes from a module rather than from the ProviderComponent.
    this.hostFragment = PinModule_ProvideFragmentFactory.create(viewModuleParam);
    // cardRepository through configStore must all exist before
    // PaymentPresenterMembersInjector.create. bankSelector was set above and is reused there as
    // the first argument.
    this.cardRepository = new CardProvider(networkComponentParam);
    this.balanceRepository = new BalanceProvider(networkComponentParam);
    this.transactionRepository = new LimitProvider(networkComponentParam);
    this.accountRepository = new WalletProvider(networkComponentParam);
    this.walletRepository = new AccountProvider(networkComponentParam);
    this.sessionApiClient = new SessionProvider(networkComponentParam);
    this.tokenApiClient = new TokenProvider(networkComponentParam);
    this.configStore = new ConfigProvider(networkComponentParam);
    // The argument order must match PaymentPresenterMembersInjector.create. Pairs of the same
    // type, such as the two PurchaseLookup and the two Presenter providers, can be swapped without
    // a compile error.
    this.paymentPresenterProvider =
        dagger.internal.InstanceFactory.create(
            PaymentPresenterMembersInjector.create(
                bankSelector,
                cardRepository,
                balanceRepository,
                transactionRepository,
                accountRepository,
                walletRepository,
                sessionApiClient,
                tokenApiClient,
                configStore));
  }

  /**
   * Each public method hands its target to the matching private injectMembers overload and returns
   * that same object, so callers can chain on the result.
   */
  @Override
  public BasePinFragment decorate(BasePinFragment target) {
    return injectMembers(target);
  }

  @Override
  public PaymentCardBaseView customize(PaymentCardBaseView target) {
    return injectMembers(target);
  }

  @Override
  public PaymentCardDropdownBase customize(PaymentCardDropdownBase target) {
    return injectMembers(target);
  }

  @Override
  public TopupPaymentActivity injectActivity(TopupPaymentActivity activity) {
    return injectMembers(activity);
  }

  @Override
  public TopupPaymentFragment injectFragment(TopupPaymentFragment fragment) {
    return injectMembers(fragment);
  }

  /**
   * Sets the base-fragment fields first and the PinFragment fields after. Each direct component
   * getter is null-checked, so a null throws NullPointerException with the shown message at that
   * step and leaves earlier fields already set.
   */
  private BasePinFragment injectMembers(BasePinFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacks());
    BaseFragmentInjector.injectViewAnimator(instance, viewAnimator());
    // The lock manager comes from getConfigService(), the same getter that httpClient reads.
    PinFragment_MembersInjector.injectLockManager(
        instance,
        Preconditions.checkNotNull(
            networkComponent.getConfigService(),
            "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPresenter(instance, pinPresenter());
    // The plain context comes from getAppContext(), while the alert context set below comes from
    // getBaseContext().
    PinFragment_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            networkComponent.getAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectAppPreferences(
        instance,
        Preconditions.checkNotNull(
            networkComponent.getUserModel(),
            "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectPayload(
        instance,
        Preconditions.checkNotNull(
            networkComponent.getDatabaseHelper(),
            "Cannot return null from a non-@Nullable component method"));
    PinFragment_MembersInjector.injectAlertContext(
        instance,
        Preconditions.checkNotNull(
            networkComponent.getBaseContext(),
            "Cannot return null from a non-@Nullable component method"));
    // The PinManager comes from getSettings(), the getter that remoteConfig also reads.
    PinFragment_MembersInjector.injectPinManager(
        instance,
        Preconditions.checkNotNull(
            networkComponent.getSettings(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each payment card view gets only an AccountViewRenderer, passed through injectImageLoader.
   * Every injection builds its own renderer through accountViewRenderer().
   */
  private PaymentCardBaseView injectMembers(PaymentCardBaseView instance) {
    PaymentCardViewInjector.injectImageLoader(instance, accountViewRenderer());
    return instance;
  }

  private PaymentCardDropdownBase injectMembers(PaymentCardDropdownBase instance) {
    PaymentCardViewInjector.injectImageLoader(instance, accountViewRenderer());
    return instance;
  }

  /**
   * The activity receives hostFragment as a provider, plus a context and a lock manager read
   * directly from the component.
   */
  private TopupPaymentActivity injectMembers(TopupPaymentActivity instance) {
    InjectingActivity_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            networkComponent.getAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectFragmentProvider(instance, hostFragment);
    BaseActivity_MembersInjector.injectLockManager(
        instance,
        Preconditions.checkNotNull(
            networkComponent.getConfigService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter slot takes the TopupPaymentView from topupPaymentView(). The model slot takes
   * getMainScreenComponent(), the same getter that BankSelectorProvider reads.
   */
  private TopupPaymentFragment injectMembers(TopupPaymentFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacks());
    BaseFragmentInjector.injectViewAnimator(instance, viewAnimator());
    TopupPaymentFragmentInjector.injectPresenter(instance, topupPaymentView());
    TopupPaymentFragmentInjector.injectModel(
        instance,
        Preconditions.checkNotNull(
            networkComponent.getMainScreenComponent(),
            "Cannot return null from a non-@Nullable component method"));
    TopupPaymentFragmentInjector.injectRenderer(instance, accountViewRenderer());
    TopupPaymentFragmentInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            networkComponent.getAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the inputs for one component. It has no setters for the modules, so build() always
   * creates new default modules.
   */
  public static final class Builder {
    private TopupPaymentModule paymentModule;

    private CommonModule commonModule;

    private PinModule viewModule;

    private ProviderComponent networkComponent;

    private Builder() {
    }

    /**
     * Fills any module left null with a new instance. It then fails through
     * checkBuilderRequirement if setNetworkComponent() was never called.
     */
    public TopupPaymentComponent build() {
      if (paymentModule == null) {
        this.paymentModule = new TopupPaymentModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (viewModule == null) {
        this.viewModule = new PinModule();
      }
      Preconditions.checkBuilderRequirement(networkComponent, ProviderComponent.class);
      return new DaggerPaymentComponent(paymentModule, commonModule, viewModule, networkComponent);
    }

    /**
     * Rejects null at once, because checkNotNull throws NullPointerException. Calling it again
     * replaces the earlier component.
     */
    public Builder setNetworkComponent(ProviderComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }
  }

  /**
   * Like every nested provider below, get() only delegates to provide(), which reads one
   * ProviderComponent getter and throws NullPointerException with the shown message on null.
   * Nothing is cached, so each get() asks the component again. This value goes sixth to
   * PaymentPresenterMembersInjector.create.
   */
  private static class AccountProvider implements Provider<PurchaseLookup> {
    private final ProviderComponent component;

    AccountProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PurchaseLookup get() {
      return provide();
    }

    /**
     * The class name does not match the getter: this reads getPurchaseLookup(), and the result feeds
     * the walletRepository field.
     */
    public PurchaseLookup provide() {
      return Preconditions.checkNotNull(
          component.getPurchaseLookup(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getPreferences() as the PinChecker and backs addressRepository, the eighth
   * PinEntryPresenter argument.
   */
  private static class AddressProvider implements Provider<PinChecker> {
    private final ProviderComponent component;

    AddressProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinChecker get() {
      return provide();
    }

    public PinChecker provide() {
      return Preconditions.checkNotNull(
          component.getPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getBaseContext(), unlike ContextProvider, which reads getAppContext(). It backs
   * appContext.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final ProviderComponent component;

    AppContextProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return provide();
    }

    public Context provide() {
      return Preconditions.checkNotNull(
          component.getBaseContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getPurchaseListLookup() and backs balanceRepository, the third PaymentPresenter
   * argument.
   */
  private static class BalanceProvider implements Provider<PurchaseListLookup> {
    private final ProviderComponent component;

    BalanceProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PurchaseListLookup get() {
      return provide();
    }

    public PurchaseListLookup provide() {
      return Preconditions.checkNotNull(
          component.getPurchaseListLookup(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getPinPresenterView2() and backs bankRepository, the sixth PinEntryPresenter argument.
   */
  private static class BankProvider implements Provider<PinPresenterView2> {
    private final ProviderComponent component;

    BankProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinPresenterView2 get() {
      return provide();
    }

    public PinPresenterView2 provide() {
      return Preconditions.checkNotNull(
          component.getPinPresenterView2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getMainScreenComponent() as a ProviderFormatter and backs bankSelector, which the
   * InvoiceViewBinder and PaymentPresenter injectors share.
   */
  private static class BankSelectorProvider implements Provider<ProviderFormatter> {
    private final ProviderComponent component;

    BankSelectorProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public ProviderFormatter get() {
      return provide();
    }

    public ProviderFormatter provide() {
      return Preconditions.checkNotNull(
          component.getMainScreenComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getDetailLoader() and backs cardRepository, the second PaymentPresenter argument.
   */
  private static class CardProvider implements Provider<DetailLoader> {
    private final ProviderComponent component;

    CardProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public DetailLoader get() {
      return provide();
    }

    public DetailLoader provide() {
      return Preconditions.checkNotNull(
          component.getDetailLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getPurchaseStarter() and backs configStore, the last PaymentPresenter argument.
   */
  private static class ConfigProvider implements Provider<PurchaseStarter> {
    private final ProviderComponent component;

    ConfigProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PurchaseStarter get() {
      return provide();
    }

    public PurchaseStarter provide() {
      return Preconditions.checkNotNull(
          component.getPurchaseStarter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getAppContext() and backs activityContext.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ProviderComponent component;

    ContextProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return provide();
    }

    public Context provide() {
      return Preconditions.checkNotNull(
          component.getAppContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getStorage() as the TextCodec and backs cryptoRepository, the last of the thirteen
   * PinEntryPresenter arguments.
   */
  private static class CryptoProvider implements Provider<TextCodec> {
    private final ProviderComponent component;

    CryptoProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public TextCodec get() {
      return provide();
    }

    public TextCodec provide() {
      return Preconditions.checkNotNull(
          component.getStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getEnabledUpdater() and backs currencyFormatter, the fifth PinEntryPresenter argument.
   */
  private static class CurrencyProvider implements Provider<EnabledUpdater> {
    private final ProviderComponent component;

    CurrencyProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public EnabledUpdater get() {
      return provide();
    }

    public EnabledUpdater provide() {
      return Preconditions.checkNotNull(
          component.getEnabledUpdater(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getValidityCalculator() and backs feeCalculator, the last ViewBinderFactory argument.
   */
  private static class FeeProvider implements Provider<ValidityCalculator> {
    private final ProviderComponent component;

    FeeProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public ValidityCalculator get() {
      return provide();
    }

    public ValidityCalculator provide() {
      return Preconditions.checkNotNull(
          component.getValidityCalculator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getSettingsRepository() and backs paymentGateway, the eleventh PinEntryPresenter
   * argument.
   */
  private static class GatewayProvider implements Provider<SettingsRepository> {
    private final ProviderComponent component;

    GatewayProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public SettingsRepository get() {
      return provide();
    }

    public SettingsRepository provide() {
      return Preconditions.checkNotNull(
          component.getSettingsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getConfigService() as the LockManager and backs httpClient.
   */
  private static class HttpClientProvider implements Provider<LockManager> {
    private final ProviderComponent component;

    HttpClientProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public LockManager get() {
      return provide();
    }

    public LockManager provide() {
      return Preconditions.checkNotNull(
          component.getConfigService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getHistoryLookup() and backs transactionRepository, the fourth PaymentPresenter
   * argument.
   */
  private static class LimitProvider implements Provider<HistoryLookup> {
    private final ProviderComponent component;

    LimitProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public HistoryLookup get() {
      return provide();
    }

    public HistoryLookup provide() {
      return Preconditions.checkNotNull(
          component.getHistoryLookup(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getPasswordValidator() and backs locationProvider, the twelfth PinEntryPresenter
   * argument.
   */
  private static class LocationProvider implements Provider<PasswordValidator> {
    private final ProviderComponent component;

    LocationProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PasswordValidator get() {
      return provide();
    }

    public PasswordValidator provide() {
      return Preconditions.checkNotNull(
          component.getPasswordValidator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getPinVerifier() and backs paymentMethodRepository, the third PinEntryPresenter
   * argument.
   */
  private static class PaymentMethodProvider implements Provider<PinVerifier> {
    private final ProviderComponent component;

    PaymentMethodProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinVerifier get() {
      return provide();
    }

    public PinVerifier provide() {
      return Preconditions.checkNotNull(
          component.getPinVerifier(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getPinPresenterView() and backs payoutRepository, the fourth PinEntryPresenter argument.
   */
  private static class PayoutProvider implements Provider<PinPresenterView> {
    private final ProviderComponent component;

    PayoutProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinPresenterView get() {
      return provide();
    }

    public PinPresenterView provide() {
      return Preconditions.checkNotNull(
          component.getPinPresenterView(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getSettings() as the PinManager and backs remoteConfig, the tenth PinEntryPresenter
   * argument.
   */
  private static class RemoteConfigProvider implements Provider<PinManager> {
    private final ProviderComponent component;

    RemoteConfigProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinManager get() {
      return provide();
    }

    public PinManager provide() {
      return Preconditions.checkNotNull(
          component.getSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs retrofitService, the second ViewBinderFactory argument.
   */
  private static class RetrofitProvider implements Provider<ImageLoader> {
    private final ProviderComponent component;

    RetrofitProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return provide();
    }

    /**
     * Reads getImageLoader() as the ImageLoader type used by InvoiceViewBinder.
     */
    public ImageLoader provide() {
      return Preconditions.checkNotNull(
          component.getImageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs sessionApiClient, the seventh PaymentPresenter argument, placed just before
   * tokenApiClient.
   */
  private static class SessionProvider implements Provider<Presenter> {
    private final ProviderComponent component;

    SessionProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public Presenter get() {
      return provide();
    }

    public Presenter provide() {
      return Preconditions.checkNotNull(
          component.getSecondaryPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs tokenApiClient, the eighth PaymentPresenter argument.
   */
  private static class TokenProvider implements Provider<Presenter> {
    private final ProviderComponent component;

    TokenProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public Presenter get() {
      return provide();
    }

    public Presenter provide() {
      return Preconditions.checkNotNull(
          component.getPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getPinCreationService() and backs transferRepository, the seventh PinEntryPresenter
   * argument.
   */
  private static class TransferProvider implements Provider<PinCreationService> {
    private final ProviderComponent component;

    TransferProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PinCreationService get() {
      return provide();
    }

    public PinCreationService provide() {
      return Preconditions.checkNotNull(
          component.getPinCreationService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getUserModel() as AppPreferences and backs userProfile, the second PinEntryPresenter
   * argument. injectAppPreferences reads the same getter directly.
   */
  private static class UserProfileProvider implements Provider<AppPreferences> {
    private final ProviderComponent component;

    UserProfileProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public AppPreferences get() {
      return provide();
    }

    public AppPreferences provide() {
      return Preconditions.checkNotNull(
          component.getUserModel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed fifth to PaymentPresenterMembersInjector.create, one slot ahead of AccountProvider's
   * value.
   */
  private static class WalletProvider implements Provider<PurchaseLookup> {
    private final ProviderComponent component;

    WalletProvider(ProviderComponent component) {
      this.component = component;
    }

    @Override
    public PurchaseLookup get() {
      return provide();
    }

    /**
     * Reads getPurchaseLookupAlt(), and the result feeds the accountRepository field.
     */
    public PurchaseLookup provide() {
      return Preconditions.checkNotNull(
          component.getPurchaseLookupAlt(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
