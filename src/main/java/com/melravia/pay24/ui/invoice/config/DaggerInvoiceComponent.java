package com.melravia.pay24.ui.invoice.config;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melravia.core.data.ReportRepository;
import com.melravia.core.data.repository.AccountRepository;
import com.melravia.core.data.repository.CurrencyRepository;
import com.melravia.core.data.repository.ProfileRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger component for the invoice configuration screens. Bindings owned by this component are
 * created from the three modules. Everything else is read through ProviderComponent, which must be
 * supplied to the Builder.
 */
public final class DaggerInvoiceComponent implements InvoiceConfigComponent {

  private final com.melravia.pay24.ui.common.CommonModule commonModule;

  private final InvoiceConfigModule invoiceModule;

  private final com.melravia.pay24.component.ProviderComponent appComponent;

  private final com.melravia.pay24.ui.pin.PinModule viewModule;

  private Provider<android.content.Context> appContextProvider;

  private Provider<com.melravia.core.session.SessionManager> managerProvider;

  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.alert.AlertPresenterImpl>> presenterProvider;

  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.helper.UiHelperImpl>> helperProvider;

  private Provider<android.content.Context> contextProvider;

  private Provider<com.lanberel.pay24.data.model.UserData> modelProvider;

  private Provider<com.melravia.core.data.local.CryptoStore> cryptoProvider;

  private Provider<com.melravia.core.data.local.DataStore> dataProvider;

  private Provider<ReportRepository> reportProvider;

  private Provider<com.melravia.core.data.local.ResultStore> resultProvider;

  private Provider<com.melravia.core.data.local.HttpStore> httpProvider;

  private Provider<com.melravia.core.session.SessionClient> clientProvider;

  private Provider<com.lanberel.pay24.AppService> serviceProvider;

  private Provider<com.melravia.core.network.ApiClient> apiProvider;

  private Provider<com.melravia.core.security.SecurityChecker> securityProvider;

  private Provider<com.melravia.common.storage.PreferenceStorage> preferenceProvider;

  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.pin.PinPresenterImpl>> navigatorProvider;

  private Provider<com.nostra13.universalimageloader.core.ImageLoader> imageLoaderProvider;

  private Provider<com.melravia.pay24.ui.theme.ThemeManager> themeProvider;

  private Provider<com.melravia.core.payment.PaymentService> paymentProvider;

  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.card.CardStyle>> walletPresenters;

  private Provider<com.melravia.core.security.TokenStore> tokenProvider;

  private Provider<com.melravia.core.data.UserRepository> userProvider;

  private Provider<com.melravia.common.repository.SettingsRepository> settingsProvider;

  private Provider<ProfileRepository> profileProvider;

  private Provider<AccountRepository> accountProvider;

  private Provider<CurrencyRepository> currencyProvider;

  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.topup.config.TopUpConfigPresenterImpl>> topUpPresenters;

  private Provider<com.melravia.pay24.ui.card.CardStyle> billingHelper;

  private Provider<com.melravia.pay24.ui.card.CardRenderer> invoiceInteractor;

  private Provider<dagger.MembersInjector<com.melravia.pay24.ui.topup.config.TopUpCardAdapter>> topUpPresenter;

  private Provider<Fragment> fragmentProvider;

  private Provider<com.melravia.core.data.api.TransactionApi> transactionApiProvider;

  private Provider<dagger.MembersInjector<InvoiceConfigFormPresenterImpl>> invoicePresenter;

  private Provider<com.melravia.core.data.repository.InvoiceRepository> invoiceRemoteProvider;

  private Provider<com.melravia.core.data.api.ProviderApi> repoAProvider;

  private Provider<com.melravia.core.data.api.ProviderApi> repoBProvider;

  private Provider<dagger.MembersInjector<InvoiceProviderSelectPresenterImpl>> invoiceMapper;

  private Provider<dagger.MembersInjector<InvoiceProviderAdapter>> invoiceFormatterProvider;

  /**
   * Private because instances are built only through Builder.build(), which fills in default
   * modules and checks that appComponent is set.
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
    // The fields are assigned before initialize() runs. The provide helpers read them, not the
    // parameters.
    initialize(invoiceModuleParam, commonModuleParam, viewModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call asks the module for a new AlertPresenter. The wrapped implementation comes from a
   * DoubleCheck provider, so every fragment gets the same one for the life of this component.
   */
  private com.melravia.pay24.ui.alert.AlertPresenter provideCommonPresenter() {
    return com.melravia.pay24.ui.common.CommonModule_ProvideAlertPresenterFactory.provideAlertPresenter(commonModule, presenterProvider.get());
  }

  private com.melravia.pay24.ui.helper.UiHelper provideCommonHelper() {
    return com.melravia.pay24.ui.common.CommonModule_ProvideUiHelperFactory.provideUiHelper(commonModule, helperProvider.get());
  }

  /**
   * The module result is not cached, but navigatorProvider is DoubleCheck-scoped, so all
   * PinFragments injected here share one PinPresenterImpl.
   */
  private com.melravia.pay24.ui.pin.PinPresenter provideViewHelper() {
    return com.melravia.pay24.ui.pin.PinModule_ProvidePinPresenterFactory.providePinPresenter(viewModule, navigatorProvider.get());
  }

  /**
   * This builds a new CardStyle from the module on every call instead of reusing billingHelper.
   * Only walletPresenters.get() is shared across calls.
   */
  private com.melravia.pay24.ui.card.CardRenderer provideWalletHelper() {
    return InvoiceConfigModule_ProvideCardRendererFactory.provideCardRenderer(invoiceModule, InvoiceConfigModule_ProvideCardStyleFactory.provideCardStyle(invoiceModule), walletPresenters.get());
  }

  private com.melravia.pay24.ui.topup.config.TopUpConfigPresenter provideTopUpHelper() {
    return InvoiceConfigModule_ProvideTopUpPresenterFactory.provideTopUpPresenter(invoiceModule, topUpPresenters.get());
  }

  private InvoiceConfigFormPresenter provideInvoiceHelper() {
    return InvoiceConfigModule_ProvideFormPresenterFactory.provideFormPresenter(invoiceModule, invoicePresenter.get());
  }

  private InvoiceProviderSelectPresenter provideInvoiceFormatter() {
    return InvoiceConfigModule_ProvideProviderSelectPresenterFactory.provideProviderSelectPresenter(invoiceModule, invoiceMapper.get());
  }

  /**
   * Order matters here. Each factory captures the Provider fields passed to it at creation time. A
   * provider must therefore be assigned before any line that passes it on, or the factory holds
   * null and fails on first get().
   */
  private void initialize(
      final InvoiceConfigModule invoiceModuleParam,
      final com.melravia.pay24.ui.common.CommonModule commonModuleParam,
      final com.melravia.pay24.ui.pin.PinModule viewModuleParam,
      final com.melravia.pay24.component.ProviderComponent appComponentParam) {

    // The plain ProviderComponent wrappers do no caching. Every get() calls appComponent again and
    // fails with NullPointerException if it returns null.
    this.appContextProvider = new com_melravia_pay24_component_ProviderComponent_appContext(appComponent);

    this.managerProvider = new com_melravia_pay24_component_ProviderComponent_manager(appComponent);

    // DoubleCheck makes this a lazy, thread-safe single instance for this component. The first
    // get() creates it and later calls return the same object.
    this.presenterProvider = DoubleCheck.provider(
        com.melravia.pay24.ui.alert.ContextMembersInjector.create(appContextProvider, managerProvider));

    this.helperProvider = DoubleCheck.provider(dagger.internal.MembersInjectors.noOp());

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

    // This needs all thirteen providers above it already assigned. The argument order must match
    // the parameter order of PinPresenterImplFactory.create, since several share types.
    this.navigatorProvider = DoubleCheck.provider(
        com.melravia.pay24.ui.pin.PinPresenterImplFactory.create(
              contextProvider, modelProvider, cryptoProvider, dataProvider, reportProvider, resultProvider, httpProvider, clientProvider, managerProvider, serviceProvider, apiProvider, securityProvider, preferenceProvider));

    this.imageLoaderProvider =
        new com_melravia_pay24_component_ProviderComponent_imageLoader(appComponent);

    this.themeProvider = new com_melravia_pay24_component_ProviderComponent_theme(appComponent);

    this.paymentProvider = new com_melravia_pay24_component_ProviderComponent_payment(appComponent);

    // These must be assigned before walletPresenters, because the CardStyle factory captures them
    // here.
    this.walletPresenters = DoubleCheck.provider(
        com.melravia.pay24.ui.card.CardStyle_Factory.create(
              contextProvider, imageLoaderProvider, themeProvider, paymentProvider));

    // The field is named tokenProvider but is fed from appComponent.tokenStore().
    this.tokenProvider = new com_melravia_pay24_component_ProviderComponent_bank(appComponent);

    this.userProvider = new com_melravia_pay24_component_ProviderComponent_user(appComponent);

    this.settingsProvider =
        new com_melravia_pay24_component_ProviderComponent_settings(appComponent);

    this.profileProvider = new com_melravia_pay24_component_ProviderComponent_profile(appComponent);

    this.accountProvider = new com_melravia_pay24_component_ProviderComponent_account(appComponent);

    this.currencyProvider = new com_melravia_pay24_component_ProviderComponent_currency(appComponent);

    // This must come after tokenProvider through currencyProvider, and after themeProvider from
    // the wallet block.
    this.topUpPresenters = DoubleCheck.provider(
        com.melravia.pay24.ui.topup.config.TopUpConfigPresenterImpl_Factory.create(
          themeProvider, tokenProvider, userProvider, settingsProvider, profileProvider, accountProvider, currencyProvider));

    // Unscoped. Each get() asks invoiceModule for a new CardStyle.
    this.billingHelper = InvoiceConfigModule_ProvideCardStyleFactory.create(invoiceModuleParam);

    // Unscoped, so each get() builds a new CardRenderer. In practice it is read only by the two
    // DoubleCheck adapters below, so each adapter receives one renderer once.
    this.invoiceInteractor =
        InvoiceConfigModule_ProvideCardRendererFactory.create(invoiceModuleParam, billingHelper, walletPresenters);

    // This depends on invoiceInteractor, so it must stay after the line above.
    this.topUpPresenter = DoubleCheck.provider(com.melravia.pay24.ui.topup.config.TopUpCardAdapter_Factory.create(invoiceInteractor));

    // The Provider itself is handed to activities, not a resolved Fragment, so the module is
    // consulted each time the activity calls get().
    this.fragmentProvider = com.melravia.pay24.ui.pin.PinModule_ProvideFragmentFactory.create(viewModuleParam);

    this.transactionApiProvider =
        new com_melravia_pay24_component_ProviderComponent_transactionApi(appComponent);

    this.invoicePresenter = DoubleCheck.provider(InvoiceConfigFormPresenterImpl_Factory.create(transactionApiProvider));

    this.invoiceRemoteProvider =
        new com_melravia_pay24_component_ProviderComponent_invoiceRemote(appComponent);

    // repoAProvider reads appComponent.secondaryProviderApi() and repoBProvider reads
    // appComponent.providerApi(). They are passed to the factory in A, B order.
    this.repoAProvider =
        new com_melravia_pay24_component_ProviderComponent_repoA(appComponent);

    this.repoBProvider =
        new com_melravia_pay24_component_ProviderComponent_repoB(appComponent);

    // This must come after invoiceRemoteProvider, repoAProvider and repoBProvider.
    this.invoiceMapper =
        DoubleCheck.provider(InvoiceProviderSelectPresenterImpl_Factory.create(invoiceRemoteProvider, repoAProvider, repoBProvider));

    // This is shared by both provider fragment types. Within one component, the picker and the
    // select fragment receive the same adapter instance.
    this.invoiceFormatterProvider =
        DoubleCheck.provider(InvoiceProviderAdapter_Factory.create(invoiceInteractor));
  }

  /**
   * Each public method injects members into the given instance and returns that same object.
   */
  @Override
  public com.melravia.pay24.ui.pin.PinFragment decorate(com.melravia.pay24.ui.pin.PinFragment detailsFragment) {
    return injectDetailFragment(detailsFragment);
  }

  @Override
  public com.melravia.pay24.ui.wallet.view.PaymentCardView customize(com.melravia.pay24.ui.wallet.view.PaymentCardView paymentCard) {
    return injectPaymentCard(paymentCard);
  }

  @Override
  public com.melravia.pay24.ui.wallet.view.PaymentCardDropdownView customize(com.melravia.pay24.ui.wallet.view.PaymentCardDropdownView paymentView) {
    return injectPaymentCardDropdown(paymentView);
  }

  @Override
  public com.melravia.pay24.ui.topup.config.TopUpConfigFragment inject(com.melravia.pay24.ui.topup.config.TopUpConfigFragment topUpFragment) {
    return injectTopupConfig(topUpFragment);
  }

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

  @Override
  public InvoiceProviderPickerFragment customize(
      InvoiceProviderPickerFragment invoiceListView) {
    return injectInvoiceListView(invoiceListView);
  }

  @Override
  public InvoiceProviderSelectFragment inject(
      InvoiceProviderSelectFragment invoiceSummaryFragment) {
    return injectInvoiceSummary(invoiceSummaryFragment);
  }

  /**
   * Base-class members are set before subclass members. Every checkNotNull call throws
   * NullPointerException with the given message if appComponent returns null, which leaves the
   * fragment partly injected.
   */
  private com.melravia.pay24.ui.pin.PinFragment injectDetailFragment(com.melravia.pay24.ui.pin.PinFragment instance) {
    com.melravia.pay24.ui.common.BaseFragmentMembersInjector.inject(instance, provideCommonPresenter());
    com.melravia.pay24.ui.common.BaseFragmentMembersInjector.inject(instance, provideCommonHelper());
    com.melravia.pay24.ui.pin.PinFragmentMembersInjector.inject(instance, Preconditions.checkNotNull(appComponent.sessionManager(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.pin.PinFragmentMembersInjector.inject(instance, provideViewHelper());
    com.melravia.pay24.ui.pin.PinFragmentMembersInjector.inject(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.pin.PinFragmentMembersInjector.inject(instance, Preconditions.checkNotNull(appComponent.userData(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.pin.PinFragmentMembersInjector.inject(instance, Preconditions.checkNotNull(appComponent.pinConfig(), "Cannot return null from a non-@Nullable component method"));
    // appContext() is distinct from context(), which is injected two lines above.
    com.melravia.pay24.ui.pin.PinFragmentMembersInjector.injectAppContext(instance, Preconditions.checkNotNull(appComponent.appContext(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.pin.PinFragmentMembersInjector.inject(instance, Preconditions.checkNotNull(appComponent.appService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This is the same injection as for the dropdown view. Each call gets its own CardRenderer from
   * provideWalletHelper().
   */
  private com.melravia.pay24.ui.wallet.view.PaymentCardView injectPaymentCard(com.melravia.pay24.ui.wallet.view.PaymentCardView instance) {
    com.melravia.pay24.ui.wallet.view.PaymentCardViewMembersInjector.injectImageLoader(instance, provideWalletHelper());
    return instance;
  }

  private com.melravia.pay24.ui.wallet.view.PaymentCardDropdownView injectPaymentCardDropdown(
      com.melravia.pay24.ui.wallet.view.PaymentCardDropdownView instance) {
    com.melravia.pay24.ui.wallet.view.PaymentCardViewMembersInjector.injectImageLoader(instance, provideWalletHelper());
    return instance;
  }

  /**
   * setDialogs receives the component-wide TopUpCardAdapter. The presenter and renderer wrappers
   * are new for each injection.
   */
  private com.melravia.pay24.ui.topup.config.TopUpConfigFragment injectTopupConfig(
      com.melravia.pay24.ui.topup.config.TopUpConfigFragment instance) {
    com.melravia.pay24.ui.common.BaseFragmentMembersInjector.inject(instance, provideCommonPresenter());
    com.melravia.pay24.ui.common.BaseFragmentMembersInjector.inject(instance, provideCommonHelper());
    com.melravia.pay24.ui.topup.config.TopUpConfigFragmentMembersInjector.setPresenter(instance, provideTopUpHelper());
    com.melravia.pay24.ui.topup.config.TopUpConfigFragmentMembersInjector.setDialogs(instance, topUpPresenter.get());
    com.melravia.pay24.ui.topup.config.TopUpConfigFragmentMembersInjector.setRenderer(instance, provideWalletHelper());
    com.melravia.pay24.ui.topup.config.TopUpConfigFragmentMembersInjector.setSettings(instance, Preconditions.checkNotNull(appComponent.topUpSettings(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.topup.config.TopUpConfigFragmentMembersInjector.setTransactions(instance, Preconditions.checkNotNull(appComponent.transactionHistory(), "Cannot return null from a non-@Nullable component method"));
    // setSession is given the ThemeManager from appComponent.themeManager().
    com.melravia.pay24.ui.topup.config.TopUpConfigFragmentMembersInjector.setSession(instance, Preconditions.checkNotNull(appComponent.themeManager(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.topup.config.TopUpConfigFragmentMembersInjector.setStorage(instance, Preconditions.checkNotNull(appComponent.preferenceStorage(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.topup.config.TopUpConfigFragmentMembersInjector.setAccounts(instance, Preconditions.checkNotNull(appComponent.accountList(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This is identical to injectInvoiceScreen. The two activity types take the same members, and
   * both receive the fragment provider rather than a fragment.
   */
  private BaseInvoiceConfigActivity injectInvoiceView(BaseInvoiceConfigActivity instance) {
    com.melravia.pay24.injection.InjectingActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.pin.PinActivityMembersInjector.injectFragment(instance, fragmentProvider);
    com.melravia.pay24.ui.pin.PinActivityMembersInjector.injectData(instance, Preconditions.checkNotNull(appComponent.sessionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InvoiceConfigActivity injectInvoiceScreen(InvoiceConfigActivity instance) {
    com.melravia.pay24.injection.InjectingActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
    com.melravia.pay24.ui.pin.PinActivityMembersInjector.injectFragment(instance, fragmentProvider);
    com.melravia.pay24.ui.pin.PinActivityMembersInjector.injectData(instance, Preconditions.checkNotNull(appComponent.sessionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The Context here comes from appComponent.context(), not appContext().
   */
  private InvoiceConfigFormFragment injectInvoiceFormView(InvoiceConfigFormFragment instance) {
    com.melravia.pay24.ui.common.BaseFragmentMembersInjector.inject(instance, provideCommonPresenter());
    com.melravia.pay24.ui.common.BaseFragmentMembersInjector.inject(instance, provideCommonHelper());
    InvoiceConfigFragmentMembersInjector.injectHelper(instance, provideInvoiceHelper());
    InvoiceConfigFragmentMembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
    InvoiceConfigFragmentMembersInjector.injectPresenter(instance, provideWalletHelper());
    return instance;
  }

  /**
   * This uses a different members injector from injectInvoiceSummary but binds the same presenter
   * source and the same shared adapter.
   */
  private InvoiceProviderPickerFragment injectInvoiceListView(InvoiceProviderPickerFragment instance) {
    com.melravia.pay24.ui.common.BaseFragmentMembersInjector.inject(instance, provideCommonPresenter());
    com.melravia.pay24.ui.common.BaseFragmentMembersInjector.inject(instance, provideCommonHelper());
    InvoiceProviderSelectFragmentMembersInjector2.injectContext(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
    InvoiceProviderSelectFragmentMembersInjector2.injectPresenter(instance, provideInvoiceFormatter());
    InvoiceProviderSelectFragmentMembersInjector2.injectAdapter(instance, invoiceFormatterProvider.get());
    return instance;
  }

  private InvoiceProviderSelectFragment injectInvoiceSummary(InvoiceProviderSelectFragment instance) {
    com.melravia.pay24.ui.common.BaseFragmentMembersInjector.inject(instance, provideCommonPresenter());
    com.melravia.pay24.ui.common.BaseFragmentMembersInjector.inject(instance, provideCommonHelper());
    InvoiceProviderSelectFragmentMembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
    InvoiceProviderSelectFragmentMembersInjector.injectPresenter(instance, provideInvoiceFormatter());
    InvoiceProviderSelectFragmentMembersInjector.injectAdapter(instance, invoiceFormatterProvider.get());
    return instance;
  }

  /**
   * Only appComponent can be set. The three modules are always default-constructed in build().
   */
  public static final class Builder {

    private InvoiceConfigModule invoiceModule;

    private com.melravia.pay24.ui.common.CommonModule commonModule;

    private com.melravia.pay24.ui.pin.PinModule viewModule;

    private com.melravia.pay24.component.ProviderComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(com.melravia.pay24.component.ProviderComponent appComponentParam) {
      // A null argument fails here at once, not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Calling build() twice yields two components with separate DoubleCheck singletons. Because
     * the fields are already set after the first call, both share the same module objects.
     */
    public InvoiceConfigComponent build() {
      if (invoiceModule == null) {
        this.invoiceModule = new InvoiceConfigModule();
      }
      if (commonModule == null) {
        this.commonModule = new com.melravia.pay24.ui.common.CommonModule();
      }
      if (viewModule == null) {
        this.viewModule = new com.melravia.pay24.ui.pin.PinModule();
      }
      // This throws IllegalStateException if setAppComponent was never called. The modules above
      // are defaulted first, so only this requirement can fail.
      Preconditions.checkBuilderRequirement(appComponent, com.melravia.pay24.component.ProviderComponent.class);
      return new DaggerInvoiceComponent(invoiceModule, commonModule, viewModule, appComponent);
    }
  }

  /**
   * This reads appComponent.appContext() on every get(). Null is turned into a
   * NullPointerException.
   */
  private static class com_melravia_pay24_component_ProviderComponent_appContext implements Provider<Context> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_appContext(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_manager implements Provider<com.melravia.core.session.SessionManager> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_manager(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.session.SessionManager get() {
      return Preconditions.checkNotNull(appComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This reads appComponent.context(), which is a different accessor from the appContext wrapper
   * above.
   */
  private static class com_melravia_pay24_component_ProviderComponent_context implements Provider<android.content.Context> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_context(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_model implements Provider<com.lanberel.pay24.data.model.UserData> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_model(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.lanberel.pay24.data.model.UserData get() {
      return Preconditions.checkNotNull(appComponent.userData(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_crypto implements Provider<com.melravia.core.data.local.CryptoStore> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_crypto(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.data.local.CryptoStore get() {
      return Preconditions.checkNotNull(appComponent.cryptoStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_data implements Provider<com.melravia.core.data.local.DataStore> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_data(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.data.local.DataStore get() {
      return Preconditions.checkNotNull(appComponent.dataStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_report implements Provider<ReportRepository> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_report(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReportRepository get() {
      return Preconditions.checkNotNull(appComponent.reportRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_result implements Provider<com.melravia.core.data.local.ResultStore> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_result(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.data.local.ResultStore get() {
      return Preconditions.checkNotNull(appComponent.resultStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_http implements Provider<com.melravia.core.data.local.HttpStore> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_http(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.data.local.HttpStore get() {
      return Preconditions.checkNotNull(appComponent.httpStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_client implements Provider<com.melravia.core.session.SessionClient> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_client(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.session.SessionClient get() {
      return Preconditions.checkNotNull(appComponent.sessionClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_service implements Provider<com.lanberel.pay24.AppService> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_service(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.lanberel.pay24.AppService get() {
      return Preconditions.checkNotNull(appComponent.appService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_api implements Provider<com.melravia.core.network.ApiClient> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_api(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.network.ApiClient get() {
      return Preconditions.checkNotNull(appComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_security implements Provider<com.melravia.core.security.SecurityChecker> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_security(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.security.SecurityChecker get() {
      return Preconditions.checkNotNull(appComponent.securityChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_preference implements Provider<com.melravia.common.storage.PreferenceStorage> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_preference(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.common.storage.PreferenceStorage get() {
      return Preconditions.checkNotNull(appComponent.preferenceStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_imageLoader implements Provider<com.nostra13.universalimageloader.core.ImageLoader> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_imageLoader(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.nostra13.universalimageloader.core.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_theme implements Provider<com.melravia.pay24.ui.theme.ThemeManager> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_theme(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.pay24.ui.theme.ThemeManager get() {
      return Preconditions.checkNotNull(appComponent.themeManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_payment implements Provider<com.melravia.core.payment.PaymentService> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_payment(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.payment.PaymentService get() {
      return Preconditions.checkNotNull(appComponent.paymentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The class is named bank but delivers appComponent.tokenStore().
   */
  private static class com_melravia_pay24_component_ProviderComponent_bank implements Provider<com.melravia.core.security.TokenStore> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_bank(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.security.TokenStore get() {
      return Preconditions.checkNotNull(appComponent.tokenStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_user implements Provider<com.melravia.core.data.UserRepository> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_user(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.data.UserRepository get() {
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_settings implements Provider<com.melravia.common.repository.SettingsRepository> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_settings(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.common.repository.SettingsRepository get() {
      return Preconditions.checkNotNull(appComponent.settingsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_profile implements Provider<ProfileRepository> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_profile(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileRepository get() {
      return Preconditions.checkNotNull(appComponent.profileRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_account implements Provider<AccountRepository> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_account(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountRepository get() {
      return Preconditions.checkNotNull(appComponent.accountRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_currency implements Provider<CurrencyRepository> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_currency(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrencyRepository get() {
      return Preconditions.checkNotNull(appComponent.currencyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_transactionApi implements Provider<com.melravia.core.data.api.TransactionApi> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_transactionApi(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.data.api.TransactionApi get() {
      return Preconditions.checkNotNull(appComponent.transactionApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_melravia_pay24_component_ProviderComponent_invoiceRemote implements Provider<com.melravia.core.data.repository.InvoiceRepository> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_invoiceRemote(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.data.repository.InvoiceRepository get() {
      return Preconditions.checkNotNull(appComponent.invoiceRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is backed by appComponent.providerApi().
   */
  private static class com_melravia_pay24_component_ProviderComponent_repoB implements Provider<com.melravia.core.data.api.ProviderApi> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_repoB(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.data.api.ProviderApi get() {
      return Preconditions.checkNotNull(appComponent.providerApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is backed by appComponent.secondaryProviderApi().
   */
  private static class com_melravia_pay24_component_ProviderComponent_repoA implements Provider<com.melravia.core.data.api.ProviderApi> {

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    com_melravia_pay24_component_ProviderComponent_repoA(com.melravia.pay24.component.ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.melravia.core.data.api.ProviderApi get() {
      return Preconditions.checkNotNull(appComponent.secondaryProviderApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
