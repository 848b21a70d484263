/*
 * Wires the invoice configuration, top-up, PIN and payment-card screens to their dependencies.
 * Builder collects a required ProviderComponent and three default modules, the constructor stores
 * them, and initialize() builds a graph of Provider objects once. Each public inject, customize or
 * decorate call then writes values into the given instance and returns that same instance. Leaf
 * values are read live from the ProviderComponent, either through small wrapper classes or by
 * direct accessor calls, and each result is null-checked at the moment of use. Members injectors
 * are wrapped once in instance providers and shared by every injection, while module provide
 * methods run again on each injection.
 */
package com.melravia.pay24.ui.invoice.config;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melravia.purchase.EnabledUpdater;
import com.melravia.items.AccountRecorder;
import com.melravia.items.PurchaseLoader;
import com.melravia.items.CardBalanceLoader;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Created only through Builder, since the constructor is private. Every field is assigned in the
 * constructor or initialize() and never reassigned afterward, so all injections through one
 * instance see the same provider graph.
 */
public final class DaggerInvoiceComponent implements InvoiceConfigComponent {

  /**
   * Read by provideCommonPresenter and provideCommonHelper on every fragment injection; the module
   * is asked again each time and its result is not kept.
   */
  private final com.melravia.pay24.ui.common.CommonModule commonModule;

  /**
   * The same object that initialize() receives as invoiceModuleParam. It is used directly by
   * provideWalletHelper, provideTopUpHelper, provideInvoiceHelper and provideInvoiceFormatter on
   * each injection, and indirectly through the factories built in initialize().
   */
  private final InvoiceConfigModule invoiceModule;

  /**
   * Source of almost every leaf dependency. The wrapper providers capture this field, and the
   * inject methods call its accessors directly, so a null result throws at injection time rather
   * than when the component is built.
   */
  private final com.melravia.pay24.component.ProviderComponent appComponent;

  /**
   * Used only by provideViewHelper for the PIN presenter; initialize() uses the same module,
   * through its parameter, to build fragmentProvider.
   */
  private final com.melravia.pay24.ui.pin.PinModule viewModule;

  /**
   * Feeds only the ContextMembersInjector inside presenterProvider. The PIN and view binder
   * injectors take contextProvider instead, which reads a different accessor.
   */
  private Provider<android.content.Context> appContextProvider;

  /**
   * Shared by two injectors, the alert one in presenterProvider and the PIN one in
   * navigatorProvider; both therefore read getConfigService() each time they call get().
   */
  private Provider<com.melravia.lock.LockManager> managerProvider;

  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.alert.AlertManager>> presenterProvider;

  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.view.DefaultViewAnimator>> helperProvider;

  /**
   * Reads getAppContext() and is captured by two injectors, the PIN presenter injector and the
   * view binder injector, so it must be assigned before either is built.
   */
  private Provider<android.content.Context> contextProvider;

  /**
   * This field and the ten after it, through preferenceProvider, exist only to feed the PIN
   * injector built in navigatorProvider; each wraps exactly one ProviderComponent accessor.
   */
  private Provider<com.lanberel.pay24.data.model.AppPreferences> modelProvider;

  private Provider<com.melravia.b.f.pin.PinVerifier> cryptoProvider;

  private Provider<com.melravia.b.f.pin.PinPresenterView> dataProvider;

  private Provider<EnabledUpdater> reportProvider;

  private Provider<com.melravia.b.f.pin.PinPresenterView2> resultProvider;

  private Provider<com.melravia.b.f.pin.PinCreationService> httpProvider;

  private Provider<com.melravia.lock.PinChecker> clientProvider;

  private Provider<com.lanberel.pay24.PinManager> serviceProvider;

  private Provider<com.melravia.common.repository.SettingsRepository> apiProvider;

  private Provider<com.melravia.validation.PasswordValidator> securityProvider;

  private Provider<com.melravia.codec.TextCodec> preferenceProvider;

  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.pin.PinPresenterImpl>> navigatorProvider;

  /**
   * This field and the next two go only to the view binder injector in walletPresenters;
   * themeProvider is also handed to the top-up presenter factory.
   */
  private Provider<com.nostra13.universalimageloader.core.ImageLoader> imageLoaderProvider;

  private Provider<com.melravia.pay24.ui.provider.ProviderFormatter> themeProvider;

  private Provider<com.melravia.validity.ValidityCalculator> paymentProvider;

  /**
   * One shared InvoiceViewBinder injector. provideWalletHelper and invoiceInteractor both pass
   * this same object to the module when they build an AccountViewRenderer.
   */
  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.binder.InvoiceViewBinder>> walletPresenters;

  /**
   * This field and the five after it, through currencyProvider, together with themeProvider, are
   * the seven inputs of topUpPresenters and are read nowhere else.
   */
  private Provider<com.melravia.validation.RequestValidator> tokenProvider;

  private Provider<com.melravia.purchase.PurchaseListLookup> userProvider;

  private Provider<com.melravia.items.FetchContract> settingsProvider;

  private Provider<CardBalanceLoader> profileProvider;

  private Provider<AccountRecorder> accountProvider;

  private Provider<PurchaseLoader> currencyProvider;

  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.topup.config.ConfigPresenterImpl>> topUpPresenters;

  private Provider<com.melravia.pay24.ui.binder.InvoiceViewBinder> billingHelper;

  private Provider<com.melravia.pay24.ui.binder.AccountViewRenderer> invoiceInteractor;

  /**
   * Distinct from topUpPresenters above: this wraps the TopupConfigAdapter injector over
   * invoiceInteractor and is passed, already unwrapped by get(), to setCardListHost.
   */
  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.topup.config.TopupConfigAdapter>> topUpPresenter;

  /**
   * Injected into both activity types as the Provider itself rather than a Fragment, so the
   * PinModule factory runs only when an activity calls get().
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<com.melravia.b.f.async.InvoiceAccountLinker> transactionApiProvider;

  /**
   * Wraps the injector built over transactionApiProvider; provideInvoiceHelper hands it to the
   * module for the invoice form fragment only.
   */
  private Provider<dagger.MembersInjector<ConfigPresenterImpl>> invoicePresenter;

  /**
   * Together with repoAProvider and repoBProvider, this is an input of invoiceMapper only.
   */
  private Provider<com.melravia.items.PaymentView> invoiceRemoteProvider;

  private Provider<com.melravia.b.f.async.InvoiceBillerListFetcher> repoAProvider;

  private Provider<com.melravia.b.f.async.InvoiceBillerListFetcher> repoBProvider;

  /**
   * Shared by both provider-selection fragments, since provideInvoiceFormatter passes this one
   * object to the module on every call.
   */
  private Provider<dagger.MembersInjector<InvoiceProviderSelectPresenterImpl>> invoiceMapper;

  /**
   * Both provider-selection fragments receive this same object through injectAdapterProvider.
   */
  private Provider<dagger.MembersInjector<InvoiceProviderAdapter>> invoiceFormatterProvider;

  /**
   * The fields must be stored before initialize() runs: the wrapper providers there are built from
   * the appComponent field, not the parameter. If the field were assigned afterward, every wrapper
   * would hold null and throw on its first get().
   */
  private DaggerInvoiceComponent(
      InvoiceConfigModule invoiceModuleParam,
      com.melravia.pay24.ui.common.CommonModule commonModuleParam,
      com.melravia.pay24.ui.pin.PinModule viewModuleParam,
      com.melravia.pay24.component.ProviderComponent appComponentParam) {
    this.commonModule = commonModuleParam;
    this.appComponent = appComponentParam;
    this.viewModule = viewModuleParam;
    this.invoiceModule = invoiceModuleParam;
    initialize(invoiceModuleParam, commonModuleParam, viewModuleParam, appComponentParam);
  }

  /**
   * Callers must call setAppComponent before build(); the three modules are always created by the
   * Builder itself.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call asks the module for new AlertCallbacks. The wrapped members injector comes from an
   * instance provider, so every fragment gets the same one for the life of this component.
   */
  private com.melravia.pay24.ui.alert.AlertCallbacks provideCommonPresenter() {
    return com.melravia.pay24.ui.common.CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(commonModule, presenterProvider.get());
  }

  /**
   * helperProvider wraps a no-op injector, so CommonModule receives an injector that sets no
   * members on the ViewAnimator. The module is still called again on every fragment injection.
   */
  private com.melravia.pay24.ui.view.ViewAnimator provideCommonHelper() {
    return com.melravia.pay24.ui.common.CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(commonModule, helperProvider.get());
  }

  /**
   * The module result is not cached, but navigatorProvider holds one members injector, so all
   * PinFragments injected here share one PinPresenterImpl.
   */
  private com.melravia.pay24.ui.pin.PinPresenter provideViewHelper() {
    return com.melravia.pay24.ui.pin.PinModule_ProvidePresenterFactory.proxyProvidePresenter(viewModule, navigatorProvider.get());
  }

  /**
   * This builds a new InvoiceViewBinder from the module on every call instead of reusing billingHelper.
   * Only walletPresenters.get() is shared across calls.
   */
  private com.melravia.pay24.ui.binder.AccountViewRenderer provideWalletHelper() {
    return ConfigStateFactory.provideState(invoiceModule, ConfigInteractorFactory.provideInteractor(invoiceModule), walletPresenters.get());
  }

  /**
   * Called once for each TopupAccountConfigFragment injection, each time with the same shared
   * top-up presenter injector.
   */
  private com.melravia.pay24.ui.topup.config.ConfigPresenter provideTopUpHelper() {
    return TopUpConfigFactory.provideTopUpConfig(invoiceModule, topUpPresenters.get());
  }

  /**
   * Used only by injectInvoiceFormView. Every form fragment injection makes a new module call with
   * the shared injector built around transactionApiProvider.
   */
  private ConfigPresenter provideInvoiceHelper() {
    return ConfigPresenterFactory.providePresenter(invoiceModule, invoicePresenter.get());
  }

  /**
   * Called by both provider-selection fragment injections. Injecting a picker and then a select
   * fragment makes two module calls, both with the same invoiceMapper object.
   */
  private InvoiceProviderSelectPresenter provideInvoiceFormatter() {
    return ConfigRouterFactory.provideRouter(invoiceModule, invoiceMapper.get());
  }

  /**
   * Builds the provider graph once. Each factory captures the provider references it is given when
   * it is created, so every provider must be assigned before the factory that uses it; a provider
   * assigned later would be captured as null. The parameters and fields name the same objects, so
   * the mix of the two here changes nothing.
   */
  private void initialize(
      final InvoiceConfigModule invoiceModuleParam,
      final com.melravia.pay24.ui.common.CommonModule commonModuleParam,
      final com.melravia.pay24.ui.pin.PinModule viewModuleParam,
      final com.melravia.pay24.component.ProviderComponent appComponentParam) {

    this.appContextProvider = new com_melravia_pay24_component_ProviderComponent_appContext(appComponent);

    this.managerProvider = new com_melravia_pay24_component_ProviderComponent_manager(appComponent);

    // An instance provider: every get() returns the same members injector.
    this.presenterProvider = dagger.internal.InstanceFactory.create(
        com.melravia.pay24.ui.alert.ContextMembersInjector.create(appContextProvider, managerProvider));

    // The no-op injector is wrapped once, so provideCommonHelper always passes CommonModule the
    // same injector, and that injector does nothing.
    this.helperProvider = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());

    // Must precede navigatorProvider and walletPresenters, both of which capture it.
    this.contextProvider = new com_melravia_pay24_component_ProviderComponent_context(appComponent);

    this.modelProvider = new com_melravia_pay24_component_ProviderComponent_model(appComponent);

    this.cryptoProvider = new com_melravia_pay24_component_ProviderComponent_crypto(appComponent);

    this.dataProvider = new com_melravia_pay24_component_ProviderComponent_data(appComponent);

    this.reportProvider = new com_melravia_pay24_component_ProviderComponent_report(appComponent);

    this.resultProvider = new com_melravia_pay24_component_ProviderComponent_result(appComponent);

    this.httpProvider = new com_melravia_pay24_component_ProviderComponent_http(appComponent);

    this.clientProvider = new com_melravia_pay24_component_ProviderComponent_client(appComponent);

    this.serviceProvider = new com_melravia_pay24_component_ProviderComponent_service(appComponent);

    this.apiProvider = new com_melravia_pay24_component_ProviderComponent_api(appComponent);

    this.securityProvider = new com_melravia_pay24_component_ProviderComponent_security(appComponent);

    this.preferenceProvider =
        new com_melravia_pay24_component_ProviderComponent_preference(appComponent);

    // The thirteen providers are passed by position, in the order the PIN injector's create()
    // expects. managerProvider is the same instance the alert injector captured above.
    this.navigatorProvider = dagger.internal.InstanceFactory.create(
        com.melravia.pay24.ui.pin.PinEntryPresenter_MembersInjector.create(
              contextProvider, modelProvider, cryptoProvider, dataProvider, reportProvider, resultProvider, httpProvider, clientProvider, managerProvider, serviceProvider, apiProvider, securityProvider, preferenceProvider));

    this.imageLoaderProvider =
        new com_melravia_pay24_component_ProviderComponent_imageLoader(appComponent);

    this.themeProvider = new com_melravia_pay24_component_ProviderComponent_theme(appComponent);

    this.paymentProvider = new com_melravia_pay24_component_ProviderComponent_payment(appComponent);

    // These must be assigned before walletPresenters, because the view binder injector captures them
    // here.
    this.walletPresenters = dagger.internal.InstanceFactory.create(
        com.melravia.pay24.ui.binder.ViewBinderFactory.create(
              contextProvider, imageLoaderProvider, themeProvider, paymentProvider));

    // The field is named tokenProvider but is fed from appComponent.getCallbackHandler().
    this.tokenProvider = new com_melravia_pay24_component_ProviderComponent_bank(appComponent);

    // The top-up inputs from tokenProvider down to currencyProvider are assigned here because
    // topUpPresenters, built after them, captures them.
    this.userProvider = new com_melravia_pay24_component_ProviderComponent_user(appComponent);

    this.settingsProvider =
        new com_melravia_pay24_component_ProviderComponent_settings(appComponent);

    this.profileProvider = new com_melravia_pay24_component_ProviderComponent_profile(appComponent);

    this.accountProvider = new com_melravia_pay24_component_ProviderComponent_account(appComponent);

    this.currencyProvider = new com_melravia_pay24_component_ProviderComponent_currency(appComponent);

    // Seven providers in a fixed order. themeProvider is the same object the view binder captured,
    // so both read getMainScreenComponent() on every get().
    this.topUpPresenters = dagger.internal.InstanceFactory.create(
        com.melravia.pay24.ui.topup.config.ConfigPresenterFactory.create(
          themeProvider, tokenProvider, userProvider, settingsProvider, profileProvider, accountProvider, currencyProvider));

    // Unscoped. Each get() asks invoiceModule for a new InvoiceViewBinder.
    this.billingHelper = ConfigInteractorFactory.create(invoiceModuleParam);

    // Unscoped, so each get() builds a new AccountViewRenderer. In practice it is read only by the two
    // adapter injectors below, so each adapter receives one renderer once.
    this.invoiceInteractor =
        ConfigStateFactory.create(invoiceModuleParam, billingHelper, walletPresenters);

    // Must follow invoiceInteractor, which this injector captures by reference.
    this.topUpPresenter = dagger.internal.InstanceFactory.create(com.melravia.pay24.ui.topup.config.TopupConfigAdapter_MembersInjector.create(invoiceInteractor));

    // The factory holds viewModuleParam. No Fragment is built here; the module runs each time an
    // activity calls get() on the injected provider.
    this.fragmentProvider = com.melravia.pay24.ui.pin.PinModule_ProvideFragmentFactory.create(viewModuleParam);

    this.transactionApiProvider =
        new com_melravia_pay24_component_ProviderComponent_transactionApi(appComponent);

    // transactionApiProvider is the only input, so it must be assigned on the line before this
    // one.
    this.invoicePresenter = dagger.internal.InstanceFactory.create(ConfigPresenterMembersInjector.create(transactionApiProvider));

    this.invoiceRemoteProvider =
        new com_melravia_pay24_component_ProviderComponent_invoiceRemote(appComponent);

    // repoAProvider reads appComponent.getSecondaryHandler() and repoBProvider reads
    // appComponent.getPrimaryHandler(). They are passed to the factory in A, B order.
    this.repoAProvider =
        new com_melravia_pay24_component_ProviderComponent_repoA(appComponent);

    this.repoBProvider =
        new com_melravia_pay24_component_ProviderComponent_repoB(appComponent);

    // Both fetchers share one type, so swapping repoAProvider and repoBProvider here would still
    // compile but would pass the primary and secondary handlers to the opposite parameters.
    this.invoiceMapper =
        dagger.internal.InstanceFactory.create(InvoiceProviderSelectPresenterImpl_Factory.create(invoiceRemoteProvider, repoAProvider, repoBProvider));

    // Second and last reader of invoiceInteractor. It is wrapped once, so every provider-selection
    // fragment receives this one injector object.
    this.invoiceFormatterProvider =
        dagger.internal.InstanceFactory.create(InvoiceProviderAdapterMembersInjector.create(invoiceInteractor));
  }

  /**
   * The public methods from here down only route each type to its private inject method and return
   * their argument, so a caller can use the result in place of the instance it passed.
   */
  @Override
  public com.melravia.pay24.ui.pin.BasePinFragment decorate(com.melravia.pay24.ui.pin.BasePinFragment detailsFragment) {
    return injectDetailFragment(detailsFragment);
  }

  /**
   * The two customize overloads do identical work and differ only in parameter type; the compiler
   * picks one by the argument's static type.
   */
  @Override
  public com.melravia.pay24.ui.wallet.paymentcard.PaymentCardBaseView customize(com.melravia.pay24.ui.wallet.paymentcard.PaymentCardBaseView paymentCard) {
    return injectPaymentCard(paymentCard);
  }

  @Override
  public com.melravia.pay24.ui.wallet.paymentcard.PaymentCardDropdownBase customize(com.melravia.pay24.ui.wallet.paymentcard.PaymentCardDropdownBase paymentView) {
    return injectPaymentCardDropdown(paymentView);
  }

  /**
   * Base fragment members go first, then the top-up members, as in every fragment injection in
   * this class.
   */
  @Override
  public com.melravia.pay24.ui.topup.config.TopupAccountConfigFragment inject(com.melravia.pay24.ui.topup.config.TopupAccountConfigFragment topUpFragment) {
    return injectTopupConfig(topUpFragment);
  }

  /**
   * This overload and the next set the same three members on the two activity types, each through
   * its own private method.
   */
  @Override
  public BaseInvoiceConfigActivity inject(BaseInvoiceConfigActivity activity) {
    return injectInvoiceView(activity);
  }

  @Override
  public InvoiceConfigActivity inject(InvoiceConfigActivity invoiceActivity) {
    return injectInvoiceScreen(invoiceActivity);
  }

  @Override
  public InvoiceConfigFormFragment inject(
      InvoiceConfigFormFragment invoiceFormFragment) {
    return injectInvoiceFormView(invoiceFormFragment);
  }

  /**
   * This overload and the next give the two provider-selection fragments identical values, written
   * through two different injector classes.
   */
  @Override
  public InvoiceProviderPickerFragment inject(
      InvoiceProviderPickerFragment invoiceListView) {
    return injectInvoiceListView(invoiceListView);
  }

  @Override
  public InvoiceProviderSelectFragment inject(
      InvoiceProviderSelectFragment invoiceSummaryFragment) {
    return injectInvoiceSummary(invoiceSummaryFragment);
  }

  /**
   * Base fragment members are written first, then the PIN members. Each appComponent accessor is
   * called here and checked; a null stops the method with NullPointerException partway through and
   * leaves the fields set before it in place.
   */
  private com.melravia.pay24.ui.pin.BasePinFragment injectDetailFragment(com.melravia.pay24.ui.pin.BasePinFragment instance) {
    com.melravia.pay24.ui.common.BaseFragmentInjector.injectAlertCallbacks(instance, provideCommonPresenter());
    com.melravia.pay24.ui.common.BaseFragmentInjector.injectViewAnimator(instance, provideCommonHelper());
    // getConfigService() is the accessor that managerProvider also reads.
    com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectPresenter(instance, provideViewHelper());
    com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectPayload(instance, Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
    // getBaseContext() is distinct from getAppContext(), which is injected two lines above.
    com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectAlertContext(instance, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
    // getSettings() is the accessor that serviceProvider wraps for the PIN presenter injector.
    com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectPinManager(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This is the same injection as for the dropdown view. Each call gets its own AccountViewRenderer from
   * provideWalletHelper().
   */
  private com.melravia.pay24.ui.wallet.paymentcard.PaymentCardBaseView injectPaymentCard(com.melravia.pay24.ui.wallet.paymentcard.PaymentCardBaseView instance) {
    com.melravia.pay24.ui.wallet.paymentcard.PaymentCardViewInjector.injectImageLoader(instance, provideWalletHelper());
    return instance;
  }

  /**
   * Differs from injectPaymentCard only in its parameter type; each call builds a new renderer.
   */
  private com.melravia.pay24.ui.wallet.paymentcard.PaymentCardDropdownBase injectPaymentCardDropdown(
      com.melravia.pay24.ui.wallet.paymentcard.PaymentCardDropdownBase instance) {
    com.melravia.pay24.ui.wallet.paymentcard.PaymentCardViewInjector.injectImageLoader(instance, provideWalletHelper());
    return instance;
  }

  /**
   * setCardListHost receives the component-wide TopupConfigAdapter injector. The presenter and renderer wrappers
   * are new for each injection.
   */
  private com.melravia.pay24.ui.topup.config.TopupAccountConfigFragment injectTopupConfig(
      com.melravia.pay24.ui.topup.config.TopupAccountConfigFragment instance) {
    com.melravia.pay24.ui.common.BaseFragmentInjector.injectAlertCallbacks(instance, provideCommonPresenter());
    com.melravia.pay24.ui.common.BaseFragmentInjector.injectViewAnimator(instance, provideCommonHelper());
    com.melravia.pay24.ui.topup.config.ConfigScreenMembersInjector.setPresenter(instance, provideTopUpHelper());
    // Each fragment receives the component-wide adapter injector, and that injector builds a fresh
    // renderer through invoiceInteractor whenever it reads one.
    com.melravia.pay24.ui.topup.config.ConfigScreenMembersInjector.setCardListHost(instance, topUpPresenter.get());
    // Separate from the renderer the card list host obtains, because provideWalletHelper makes a
    // new one on every call.
    com.melravia.pay24.ui.topup.config.ConfigScreenMembersInjector.setLogoLoader(instance, provideWalletHelper());
    com.melravia.pay24.ui.topup.config.ConfigScreenMembersInjector.setSettings(instance, Preconditions.checkNotNull(appComponent.getEntryStore(), "Cannot return null from a non-@Nullable component method"));
    // getStorage() is the same accessor that preferenceProvider wraps; here it is read directly.
    com.melravia.pay24.ui.topup.config.ConfigScreenMembersInjector.setTransactions(instance, Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method"));
    // setSession is given the TypeCatalog from appComponent.getTypeCatalog().
    com.melravia.pay24.ui.topup.config.ConfigScreenMembersInjector.setSession(instance, Preconditions.checkNotNull(appComponent.getTypeCatalog(), "Cannot return null from a non-@Nullable component method"));
    // getMainScreenComponent() also backs themeProvider.
    com.melravia.pay24.ui.topup.config.ConfigScreenMembersInjector.setFormatter(instance, Preconditions.checkNotNull(appComponent.getMainScreenComponent(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.topup.config.ConfigScreenMembersInjector.setAccounts(instance, Preconditions.checkNotNull(appComponent.getLocalStorage(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The context comes from getAppContext(), and the fragment provider is passed unwrapped so the
   * activity decides when a Fragment is made.
   */
  private BaseInvoiceConfigActivity injectInvoiceView(BaseInvoiceConfigActivity instance) {
    com.melravia.pay24.injection.InjectingActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.pin.BaseActivity_MembersInjector.injectFragmentProvider(instance, fragmentProvider);
    com.melravia.pay24.ui.pin.BaseActivity_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same three members and the same order as injectInvoiceView, applied to the subclass-named
   * type.
   */
  private InvoiceConfigActivity injectInvoiceScreen(InvoiceConfigActivity instance) {
    com.melravia.pay24.injection.InjectingActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.pin.BaseActivity_MembersInjector.injectFragmentProvider(instance, fragmentProvider);
    com.melravia.pay24.ui.pin.BaseActivity_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The Context here comes from appComponent.getAppContext(), not getBaseContext().
   */
  private InvoiceConfigFormFragment injectInvoiceFormView(InvoiceConfigFormFragment instance) {
    com.melravia.pay24.ui.common.BaseFragmentInjector.injectAlertCallbacks(instance, provideCommonPresenter());
    com.melravia.pay24.ui.common.BaseFragmentInjector.injectViewAnimator(instance, provideCommonHelper());
    // The presenter is built before the renderer; each of the two comes from a new module call.
    InvoiceConfigFragmentMembersInjector.injectPresenter(instance, provideInvoiceHelper());
    InvoiceConfigFragmentMembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    InvoiceConfigFragmentMembersInjector.injectAccountViewRenderer(instance, provideWalletHelper());
    return instance;
  }

  /**
   * Matches injectInvoiceSummary value for value but writes through
   * InvoiceProviderSelectFragmentMembersInjector2.
   */
  private InvoiceProviderPickerFragment injectInvoiceListView(InvoiceProviderPickerFragment instance) {
    com.melravia.pay24.ui.common.BaseFragmentInjector.injectAlertCallbacks(instance, provideCommonPresenter());
    com.melravia.pay24.ui.common.BaseFragmentInjector.injectViewAnimator(instance, provideCommonHelper());
    InvoiceProviderSelectFragmentMembersInjector2.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    InvoiceProviderSelectFragmentMembersInjector2.injectPresenter(instance, provideInvoiceFormatter());
    // Returns the shared adapter injector, so every picker and select fragment holds the same
    // object.
    InvoiceProviderSelectFragmentMembersInjector2.injectAdapterProvider(instance, invoiceFormatterProvider.get());
    return instance;
  }

  /**
   * Context, presenter and adapter injector come from the same sources as in
   * injectInvoiceListView.
   */
  private InvoiceProviderSelectFragment injectInvoiceSummary(InvoiceProviderSelectFragment instance) {
    com.melravia.pay24.ui.common.BaseFragmentInjector.injectAlertCallbacks(instance, provideCommonPresenter());
    com.melravia.pay24.ui.common.BaseFragmentInjector.injectViewAnimator(instance, provideCommonHelper());
    InvoiceProviderSelectFragmentMembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
    InvoiceProviderSelectFragmentMembersInjector.injectPresenter(instance, provideInvoiceFormatter());
    InvoiceProviderSelectFragmentMembersInjector.injectAdapterProvider(instance, invoiceFormatterProvider.get());
    return instance;
  }

  /**
   * Only the ProviderComponent has a setter, so the three modules are always the defaults that
   * build() creates with their no-argument constructors.
   */
  public static final class Builder {

    private InvoiceConfigModule invoiceModule;

    private com.melravia.pay24.ui.common.CommonModule commonModule;

    private com.melravia.pay24.ui.pin.PinModule viewModule;

    private com.melravia.pay24.component.ProviderComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here, not at build(). A second call replaces the
     * earlier component.
     */
    public Builder setAppComponent(com.melravia.pay24.component.ProviderComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Calling build() twice yields two components with separate members injectors. Because
     * the fields are already set after the first call, both share the same module objects.
     */
    public InvoiceConfigComponent build() {
      // Each module is created only while its field is still null, and it is then stored in that
      // field.
      if (invoiceModule == null) {
        this.invoiceModule = new InvoiceConfigModule();
      }
      if (commonModule == null) {
        this.commonModule = new com.melravia.pay24.ui.common.CommonModule();
      }
      if (viewModule == null) {
        this.viewModule = new com.melravia.pay24.ui.pin.PinModule();
      }
      // Throws IllegalStateException when setAppComponent was never called. The modules above are
      // already created by then and stay in the Builder even if this throws.
      Preconditions.checkBuilderRequirement(appComponent, com.melravia.pay24.component.ProviderComponent.class);
      return new DaggerInvoiceComponent(invoiceModule, commonModule, viewModule, appComponent);
    }
  }

  /**
   * This reads appComponent.getBaseContext() on every get(). Null is turned into a
   * NullPointerException.
   */
  private static class com_melravia_pay24_component_ProviderComponent_appContext implements Provider<Context> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_appContext(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like every wrapper class below, it keeps no cache: each get() calls the accessor again and
   * throws NullPointerException with the shown message if the result is null.
   */
  private static class com_melravia_pay24_component_ProviderComponent_manager implements Provider<com.melravia.lock.LockManager> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_manager(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.lock.LockManager get() {
      return Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This reads appComponent.getAppContext(), which is a different accessor from the appContext wrapper
   * above.
   */
  private static class com_melravia_pay24_component_ProviderComponent_context implements Provider<android.content.Context> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_context(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * getUserModel() returns AppPreferences. The wrapper feeds only the PIN injector, while
   * injectDetailFragment calls the same accessor directly.
   */
  private static class com_melravia_pay24_component_ProviderComponent_model implements Provider<com.lanberel.pay24.data.model.AppPreferences> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_model(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.lanberel.pay24.data.model.AppPreferences get() {
      return Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_crypto implements Provider<com.melravia.b.f.pin.PinVerifier> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_crypto(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.b.f.pin.PinVerifier get() {
      return Preconditions.checkNotNull(appComponent.getPinVerifier(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_data implements Provider<com.melravia.b.f.pin.PinPresenterView> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_data(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.b.f.pin.PinPresenterView get() {
      return Preconditions.checkNotNull(appComponent.getPinPresenterView(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * getEnabledUpdater() is read only through this wrapper, for the PIN presenter injector.
   */
  private static class com_melravia_pay24_component_ProviderComponent_report implements Provider<EnabledUpdater> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_report(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EnabledUpdater get() {
      return Preconditions.checkNotNull(appComponent.getEnabledUpdater(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_result implements Provider<com.melravia.b.f.pin.PinPresenterView2> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_result(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.b.f.pin.PinPresenterView2 get() {
      return Preconditions.checkNotNull(appComponent.getPinPresenterView2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_http implements Provider<com.melravia.b.f.pin.PinCreationService> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_http(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.b.f.pin.PinCreationService get() {
      return Preconditions.checkNotNull(appComponent.getPinCreationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a PinChecker from getPreferences(); only the PIN injector uses it.
   */
  private static class com_melravia_pay24_component_ProviderComponent_client implements Provider<com.melravia.lock.PinChecker> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_client(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.lock.PinChecker get() {
      return Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * getSettings() is also called directly by injectDetailFragment for injectPinManager.
   */
  private static class com_melravia_pay24_component_ProviderComponent_service implements Provider<com.lanberel.pay24.PinManager> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_service(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.lanberel.pay24.PinManager get() {
      return Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_api implements Provider<com.melravia.common.repository.SettingsRepository> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_api(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.common.repository.SettingsRepository get() {
      return Preconditions.checkNotNull(appComponent.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_security implements Provider<com.melravia.validation.PasswordValidator> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_security(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.validation.PasswordValidator get() {
      return Preconditions.checkNotNull(appComponent.getPasswordValidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a TextCodec from getStorage(), the same accessor injectTopupConfig uses for
   * setTransactions.
   */
  private static class com_melravia_pay24_component_ProviderComponent_preference implements Provider<com.melravia.codec.TextCodec> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_preference(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.codec.TextCodec get() {
      return Preconditions.checkNotNull(appComponent.getStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_imageLoader implements Provider<com.nostra13.universalimageloader.core.ImageLoader> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_imageLoader(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.nostra13.universalimageloader.core.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a ProviderFormatter from getMainScreenComponent(), which setFormatter in
   * injectTopupConfig also reads.
   */
  private static class com_melravia_pay24_component_ProviderComponent_theme implements Provider<com.melravia.pay24.ui.provider.ProviderFormatter> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_theme(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.pay24.ui.provider.ProviderFormatter get() {
      return Preconditions.checkNotNull(appComponent.getMainScreenComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * getValidityCalculator() goes only to the view binder injector.
   */
  private static class com_melravia_pay24_component_ProviderComponent_payment implements Provider<com.melravia.validity.ValidityCalculator> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_payment(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.validity.ValidityCalculator get() {
      return Preconditions.checkNotNull(appComponent.getValidityCalculator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The class is named bank but delivers appComponent.getCallbackHandler().
   */
  private static class com_melravia_pay24_component_ProviderComponent_bank implements Provider<com.melravia.validation.RequestValidator> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_bank(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.validation.RequestValidator get() {
      return Preconditions.checkNotNull(appComponent.getCallbackHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This wrapper and the four that follow, through the currency wrapper, supply inputs of the
   * top-up presenter factory only.
   */
  private static class com_melravia_pay24_component_ProviderComponent_user implements Provider<com.melravia.purchase.PurchaseListLookup> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_user(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.purchase.PurchaseListLookup get() {
      return Preconditions.checkNotNull(appComponent.getPurchaseListLookup(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_settings implements Provider<com.melravia.items.FetchContract> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_settings(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.items.FetchContract get() {
      return Preconditions.checkNotNull(appComponent.getFetchContract(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_profile implements Provider<CardBalanceLoader> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_profile(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CardBalanceLoader get() {
      return Preconditions.checkNotNull(appComponent.getCardBalanceLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_account implements Provider<AccountRecorder> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_account(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountRecorder get() {
      return Preconditions.checkNotNull(appComponent.getAccountRecorder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_currency implements Provider<PurchaseLoader> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_currency(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PurchaseLoader get() {
      return Preconditions.checkNotNull(appComponent.getPurchaseLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Sole input of the injector in invoicePresenter.
   */
  private static class com_melravia_pay24_component_ProviderComponent_transactionApi implements Provider<com.melravia.b.f.async.InvoiceAccountLinker> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_transactionApi(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.b.f.async.InvoiceAccountLinker get() {
      return Preconditions.checkNotNull(appComponent.getInvoiceAccountLinker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies a PaymentView from getItemsContract(); it is the first argument of the invoiceMapper
   * factory.
   */
  private static class com_melravia_pay24_component_ProviderComponent_invoiceRemote implements Provider<com.melravia.items.PaymentView> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_invoiceRemote(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.items.PaymentView get() {
      return Preconditions.checkNotNull(appComponent.getItemsContract(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is backed by appComponent.getPrimaryHandler().
   */
  private static class com_melravia_pay24_component_ProviderComponent_repoB implements Provider<com.melravia.b.f.async.InvoiceBillerListFetcher> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_repoB(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.b.f.async.InvoiceBillerListFetcher get() {
      // A null handler throws at get() time, when the invoiceMapper object reads it, not while the
      // component is built.
      return Preconditions.checkNotNull(appComponent.getPrimaryHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is backed by appComponent.getSecondaryHandler().
   */
  private static class com_melravia_pay24_component_ProviderComponent_repoA implements Provider<com.melravia.b.f.async.InvoiceBillerListFetcher> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_repoA(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.b.f.async.InvoiceBillerListFetcher get() {
      // As with the primary handler, the accessor runs on every get(), so a later change in what
      // getSecondaryHandler() returns is seen by the next read.
      return Preconditions.checkNotNull(appComponent.getSecondaryHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
