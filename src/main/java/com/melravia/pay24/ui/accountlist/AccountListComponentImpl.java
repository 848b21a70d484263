/*
 * Builds and holds the dependency graph for five screens (the PIN fragment, news, the account list
 * activity, the invoice list and the top-up account fragment) and fills their fields on request.
 * The Builder collects the module objects and the parent ProviderComponent. The constructor stores
 * them, and initialize then wires one Provider per dependency; most of these are thin adapters
 * that forward one getter of the parent. Members injectors for presenters, adapters and views are
 * built from those providers, and several providers are shared between them, such as the lock
 * manager, the event bus and the account view renderer. Each public inject method sets an
 * instance's fields, base-type fields first, and returns that same instance.
 */
package com.melravia.pay24.ui.accountlist;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.news.NewsPublisher;
import com.melravia.purchase.EnabledUpdater;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.b.f.async.InvoiceLoader;
import com.melravia.items.CardBalanceLoader;
import com.melravia.items.HistoryLoader;
import com.melravia.items.PaymentCompleter;
import com.melravia.items.TopupAccountLoader;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.common.executor.Scheduler;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.validation.PasswordValidator;
import com.melravia.validity.ValidityCalculator;
import com.melravia.codec.TextCodec;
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
import com.melravia.pay24.ui.invoice.list.InvoiceItemView;
import com.melravia.pay24.ui.invoice.list.InvoiceItemViewMembersInjector;
import com.melravia.pay24.ui.invoice.list.InvoiceItemAdapter;
import com.melravia.pay24.ui.invoice.list.InvoiceItemAdapterMembersInjector;
import com.melravia.pay24.ui.invoice.list.InvoiceListScreen;
import com.melravia.pay24.ui.invoice.list.InvoiceListFragment_MembersInjector;
import com.melravia.pay24.ui.invoice.list.InvoiceListModule;
import com.melravia.pay24.ui.invoice.list.InvoiceListModule_ProvidePresenterFactory;
import com.melravia.pay24.ui.invoice.list.InvoiceListModule_ProvidePresenterImplFactory;
import com.melravia.pay24.ui.invoice.list.InvoiceListPresenter;
import com.melravia.pay24.ui.invoice.list.InvoiceListPresenterImpl;
import com.melravia.pay24.ui.invoice.list.InvoiceListPresenterImpl_Factory;
import com.melravia.pay24.ui.news.NewsFragment;
import com.melravia.pay24.ui.news.NewsFragmentMembersInjector;
import com.melravia.pay24.ui.news.NewsModule;
import com.melravia.pay24.ui.news.NewsPresenter;
import com.melravia.pay24.ui.news.NewsPresenterFactory;
import com.melravia.pay24.ui.news.NewsPresenterImpl;
import com.melravia.pay24.ui.news.NewsPresenterMembersInjector;
import com.melravia.pay24.ui.pin.BaseActivity_MembersInjector;
import com.melravia.pay24.ui.pin.BasePinFragment;
import com.melravia.pay24.ui.pin.PinEntryPresenter_MembersInjector;
import com.melravia.pay24.ui.pin.PinFragment_MembersInjector;
import com.melravia.pay24.ui.pin.PinModule;
import com.melravia.pay24.ui.pin.PinModule_ProvideFragmentFactory;
import com.melravia.pay24.ui.pin.PinModule_ProvidePresenterFactory;
import com.melravia.pay24.ui.pin.PinPresenter;
import com.melravia.pay24.ui.pin.PinPresenterImpl;
import com.melravia.pay24.ui.provider.ProviderFormatter;
import com.melravia.pay24.ui.topup.account.AccountPanelAdapter;
import com.melravia.pay24.ui.topup.account.AccountPanelAdapterMembersInjector;
import com.melravia.pay24.ui.topup.account.AccountPanelView;
import com.melravia.pay24.ui.topup.account.AccountPanelViewMembersInjector;
import com.melravia.pay24.ui.topup.account.BalanceView;
import com.melravia.pay24.ui.topup.account.BalanceViewFactory;
import com.melravia.pay24.ui.topup.account.TopupAccountFragment;
import com.melravia.pay24.ui.topup.account.TopupAccountFragmentMembersInjector;
import com.melravia.pay24.ui.topup.account.TopupAccountPresenter;
import com.melravia.pay24.ui.topup.account.TopupAccountPresenterFactory;
import com.melravia.pay24.ui.topup.account.TopupAccountPresenterImpl;
import com.melravia.pay24.ui.topup.account.TopupAccountPresenterImplFactory;
import com.melravia.pay24.ui.topup.account.TopupAccountPresenterImplMembersInjector;
import com.melravia.pay24.ui.topup.account.TopupAccountModule;
import com.melravia.pay24.ui.view.DefaultViewAnimator;
import com.melravia.pay24.ui.view.ViewAnimator;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dependency graph that injects the account list, detail, news, invoice list and top-up screens.
 */
public final class AccountListComponentImpl implements AccountListComponent {
    /**
     * Read by provideCommonPresenter and provideCommonHelper on every screen injection. The same
     * object is passed to initialize, which builds the viewAnimator provider from it.
     */
    private final CommonModule commonModule;

    /**
     * The inject methods call this parent's getters directly for plain values, while initialize
     * wraps the same getters in forwarding providers. Both paths reject a null result.
     */
    private final ProviderComponent appComponent;

    /**
     * Supplies the PIN presenter through provideDetailPresenter. initialize also builds the
     * fragment provider from this module.
     */
    private final PinModule pinModule;

    /**
     * Used only by provideNewsPresenter.
     */
    private final NewsModule newsModule;

    /**
     * Source of the showcase presenter and of the invoice view binder and account view renderer
     * providers built in initialize.
     */
    private final AccountListModule accountListModule;

    /**
     * Used by provideInvoicePresenter twice per call: first for the implementation, then for the
     * final presenter.
     */
    private final InvoiceListModule invoiceListModule;

    /**
     * Used only by provideTopupPresenter, which asks it for both the implementation and the final
     * presenter.
     */
    private final TopupAccountModule topupModule;

    /**
     * Forwards getBaseContext() and feeds only the alert manager injector, together with
     * lockManager.
     */
    private Provider<Context> baseContext;

    /**
     * Taken from getConfigService(). Shared by the alert manager injector and the PIN presenter
     * injector, and each get() asks the parent again.
     */
    private Provider<LockManager> lockManager;

    /**
     * Fields ending in Lazy wrap a members injector in InstanceFactory, so every get() returns the
     * one injector object built in initialize.
     */
    private Provider<dagger.MembersInjector<AlertManager>> alertManagerLazy;

    /**
     * Holds a no-op injector, so the DefaultViewAnimator handed to the common module gets no
     * fields set by this graph.
     */
    private Provider<dagger.MembersInjector<DefaultViewAnimator>> defaultViewAnimatorLazy;

    private Provider<Context> appContext;

    private Provider<AppPreferences> appPreferences;

    private Provider<PinVerifier> pinVerifier;

    private Provider<PinPresenterView> pinPresenterView;

    private Provider<EnabledUpdater> enabledUpdater;

    private Provider<PinPresenterView2> pinPresenterView2;

    private Provider<PinCreationService> pinCreationService;

    private Provider<PinChecker> pinChecker;

    private Provider<PinManager> pinManager;

    private Provider<SettingsRepository> settingsRepository;

    private Provider<PasswordValidator> passwordValidator;

    private Provider<TextCodec> textCodec;

    private Provider<dagger.MembersInjector<PinPresenterImpl>> pinPresenterLazy;

    private Provider<TopupAccountLoader> topupAccountLoader;

    private Provider<NewsPublisher> newsPublisher;

    private Provider<dagger.MembersInjector<NewsPresenterImpl>> newsPresenterLazy;

    /**
     * Built from the PIN module. The account list activity receives this provider itself rather
     * than a value, so the module factory runs each time get() is called on it.
     */
    private Provider<Fragment> fragment;

    /**
     * Together with entryStore, itemStore and typeCatalog, this feeds only the account list
     * showcase injector.
     */
    private Provider<Scheduler> scheduler;

    private Provider<EntryStore> entryStore;

    private Provider<ItemStore> itemStore;

    private Provider<TypeCatalog> typeCatalog;

    private Provider<dagger.MembersInjector<AccountListShowcase>> accountListShowcaseLazy;

    /**
     * The two FullInvoiceLoader providers forward different parent getters and are passed
     * positionally to the invoice list presenter factory. Swapping them swaps their roles without
     * any compile error.
     */
    private Provider<FullInvoiceLoader> fullInvoiceLoaderAlt;

    private Provider<FullInvoiceLoader> fullInvoiceLoader;

    /**
     * Forwards getSecondaryHandler(), while billerListFetcherAlt forwards getPrimaryHandler().
     * Keep this pairing when editing the wiring.
     */
    private Provider<InvoiceBillerListFetcher> billerListFetcher;

    private Provider<InvoiceBillerListFetcher> billerListFetcherAlt;

    private Provider<InvoiceLoader> invoiceLoaderAlt;

    private Provider<InvoiceLoader> invoiceLoader;

    /**
     * An EventBus taken from getTracker(). It is shared by the invoice list presenter and the
     * top-up presenter injector.
     */
    private Provider<de.greenrobot.event.EventBus> tracker;

    private Provider<dagger.MembersInjector<InvoiceListPresenterImpl>> invoiceListPresenterLazy;

    /**
     * The binder provider comes from the account list module. It is distinct from
     * invoiceViewBinderLazy, which injects a binder's fields.
     */
    private Provider<InvoiceViewBinder> invoiceViewBinder;

    private Provider<ImageLoader> imageLoader;

    private Provider<ProviderFormatter> providerFormatter;

    private Provider<ValidityCalculator> validityCalculator;

    private Provider<dagger.MembersInjector<InvoiceViewBinder>> invoiceViewBinderLazy;

    /**
     * Shared by the invoice item view, balance view and account panel view injectors, so all three
     * render through this one provider.
     */
    private Provider<AccountViewRenderer> accountViewRenderer;

    /**
     * Injects InvoiceItemView with the renderer. invoiceAdapterHolderLazy wraps this injector to
     * inject InvoiceItemAdapter.
     */
    private Provider<dagger.MembersInjector<InvoiceItemView>> invoiceAdapterLazy;

    private Provider<dagger.MembersInjector<InvoiceItemAdapter>> invoiceAdapterHolderLazy;

    private Provider<HistoryLoader> historyLoader;

    private Provider<PaymentCompleter> paymentCompleter;

    private Provider<CardBalanceLoader> cardBalanceLoader;

    private Provider<dagger.MembersInjector<TopupAccountPresenterImpl>> topupAccountPresenterLazy;

    /**
     * The provider form of the common module's animator, used only by the account panel view
     * injector. Screens get theirs from provideCommonHelper instead.
     */
    private Provider<ViewAnimator> viewAnimator;

    private Provider<dagger.MembersInjector<BalanceView>> balanceViewLazy;

    private Provider<dagger.MembersInjector<AccountPanelView>> accountPanelViewLazy;

    private Provider<dagger.MembersInjector<AccountPanelAdapter>> accountPanelAdapterLazy;

    /**
     * Stores every module before initialize runs, because the provide helpers read these fields
     * while initialize reads its parameters; both name the same objects. Being private, it is
     * reached only from Builder.build, which has already checked the two required inputs and
     * filled defaults for the rest.
     */
    private AccountListComponentImpl(AccountListModule accountListModuleParam, CommonModule commonModuleParam, InvoiceListModule invoiceListModuleParam, TopupAccountModule topupModuleParam, PinModule presenterModuleParam, NewsModule newsModuleParam, ProviderComponent appComponentParam) {
        this.commonModule = commonModuleParam;
        this.appComponent = appComponentParam;
        this.pinModule = presenterModuleParam;
        this.newsModule = newsModuleParam;
        this.accountListModule = accountListModuleParam;
        this.invoiceListModule = invoiceListModuleParam;
        this.topupModule = topupModuleParam;
        initialize(accountListModuleParam, commonModuleParam, invoiceListModuleParam, topupModuleParam, presenterModuleParam, newsModuleParam, appComponentParam);
    }

    /**
     * Each call returns a new, empty Builder, so separate builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Asks the common module for alert callbacks, passing the single alert manager injector. This
     * runs once for each screen injection, and nothing in this class caches the result.
     */
    private AlertCallbacks provideCommonPresenter() {
        return CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(commonModule, alertManagerLazy.get());
    }

    /**
     * Asks the common module for a view animator, passing the no-op injector. A fresh call is made
     * for every screen injected.
     */
    private ViewAnimator provideCommonHelper() {
        return CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(commonModule, defaultViewAnimatorLazy.get());
    }

    /**
     * Passes the PIN presenter injector, which carries thirteen providers taken from the parent,
     * to the PIN module's factory.
     */
    private PinPresenter provideDetailPresenter() {
        return PinModule_ProvidePresenterFactory.proxyProvidePresenter(pinModule, pinPresenterLazy.get());
    }

    /**
     * The news injector passed here was built from the top-up account loader and the news
     * publisher providers.
     */
    private NewsPresenter provideNewsPresenter() {
        return NewsPresenterFactory.providePresenter(newsModule, newsPresenterLazy.get());
    }

    /**
     * The showcase injector passed here carries the scheduler, entry store, item store and type
     * catalog providers.
     */
    private AccountListShowcase provideAccountListPresenter() {
        return AccountListShowcaseFactory.provideShowcasePresenter(accountListModule, accountListShowcaseLazy.get());
    }

    /**
     * The invoice list module first supplies an implementation, and then receives it along with
     * the value held in invoiceListPresenterLazy to yield the presenter. Both module calls happen
     * on every invocation.
     */
    private InvoiceListPresenter provideInvoicePresenter() {
        return InvoiceListModule_ProvidePresenterFactory.providePresenter(invoiceListModule, InvoiceListModule_ProvidePresenterImplFactory.providePresenterImpl(invoiceListModule), invoiceListPresenterLazy.get());
    }

    /**
     * Same two-step pattern as the invoice presenter. The injector carries the history loader,
     * payment completer, card balance loader and tracker providers.
     */
    private TopupAccountPresenter provideTopupPresenter() {
        return TopupAccountPresenterFactory.providePresenter(topupModule, TopupAccountPresenterImplFactory.providePresenterImpl(topupModule), topupAccountPresenterLazy.get());
    }

    /**
     * Each create call captures the provider objects present at that moment, so every provider
     * must be assigned before any injector or factory that takes it. For example, lockManager is
     * set before both alertManagerLazy and pinPresenterLazy; moving either of those above it would
     * capture null.
     */
    private void initialize(final AccountListModule accountListModuleParam, final CommonModule commonModuleParam, final InvoiceListModule invoiceListModuleParam, final TopupAccountModule topupModuleParam, final PinModule presenterModuleParam, final NewsModule newsModuleParam, final ProviderComponent appComponentParam) {
        this.baseContext = new BaseContextProvider(appComponentParam);
        this.lockManager = new LockManagerProvider(appComponentParam);
        this.alertManagerLazy = dagger.internal.InstanceFactory.create(ContextMembersInjector.create(baseContext, lockManager));
        // MembersInjectors.noOp() sets nothing, so this entry only satisfies the common module's
        // parameter.
        this.defaultViewAnimatorLazy = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());
        this.appContext = new AppContextProvider(appComponentParam);
        this.appPreferences = new AppPreferencesProvider(appComponentParam);
        this.pinVerifier = new PinVerifierProvider(appComponentParam);
        this.pinPresenterView = new PinPresenterViewProvider(appComponentParam);
        this.enabledUpdater = new EnabledUpdaterProvider(appComponentParam);
        this.pinPresenterView2 = new PinPresenterView2Provider(appComponentParam);
        this.pinCreationService = new PinCreationServiceProvider(appComponentParam);
        this.pinChecker = new PinCheckerProvider(appComponentParam);
        this.pinManager = new PinManagerProvider(appComponentParam);
        this.settingsRepository = new SettingsRepositoryProvider(appComponentParam);
        this.passwordValidator = new PasswordValidatorProvider(appComponentParam);
        this.textCodec = new TextCodecProvider(appComponentParam);
        // The thirteen providers are passed positionally and must follow the parameter order of
        // PinEntryPresenter_MembersInjector.create. lockManager here is the same provider the
        // alert manager injector uses.
        this.pinPresenterLazy = dagger.internal.InstanceFactory.create(PinEntryPresenter_MembersInjector.create(appContext, appPreferences, pinVerifier, pinPresenterView, enabledUpdater, pinPresenterView2, pinCreationService, pinChecker, lockManager, pinManager, settingsRepository, passwordValidator, textCodec));
        this.topupAccountLoader = new TopupAccountLoaderProvider(appComponentParam);
        this.newsPublisher = new NewsPublisherProvider(appComponentParam);
        this.newsPresenterLazy = dagger.internal.InstanceFactory.create(NewsPresenterMembersInjector.create(topupAccountLoader, newsPublisher));
        // Built from the PIN module parameter, not the account list module, although it ends up in
        // the account list activity.
        this.fragment = PinModule_ProvideFragmentFactory.create(presenterModuleParam);
        // Backed by getMainThreadExecutor().
        this.scheduler = new SchedulerProvider(appComponentParam);
        this.entryStore = new EntryStoreProvider(appComponentParam);
        this.itemStore = new ItemStoreProvider(appComponentParam);
        this.typeCatalog = new TypeCatalogProvider(appComponentParam);
        // All four providers this injector takes are assigned just above, so they are already
        // non-null when captured.
        this.accountListShowcaseLazy = dagger.internal.InstanceFactory.create(AccountListShowcaseMembersInjector.create(scheduler, entryStore, itemStore, typeCatalog));
        this.fullInvoiceLoaderAlt = new FullInvoiceLoaderAltProvider(appComponentParam);
        this.fullInvoiceLoader = new FullInvoiceLoaderProvider(appComponentParam);
        this.billerListFetcher = new BillerListFetcherProvider(appComponentParam);
        this.billerListFetcherAlt = new BillerListFetcherAltProvider(appComponentParam);
        this.invoiceLoaderAlt = new InvoiceLoaderAltProvider(appComponentParam);
        this.invoiceLoader = new InvoiceLoaderProvider(appComponentParam);
        this.tracker = new TrackerProvider(appComponentParam);
        // Seven providers are passed positionally, and three pairs share a type
        // (FullInvoiceLoader, InvoiceBillerListFetcher and InvoiceLoader). A swap within a pair
        // compiles silently, so keep the order as shown.
        this.invoiceListPresenterLazy = dagger.internal.InstanceFactory.create(InvoiceListPresenterImpl_Factory.create(fullInvoiceLoaderAlt, fullInvoiceLoader, billerListFetcher, billerListFetcherAlt, invoiceLoaderAlt, invoiceLoader, tracker));
        this.invoiceViewBinder = AccountListInvoiceViewBinderFactory.create(accountListModuleParam);
        this.imageLoader = new ImageLoaderProvider(appComponentParam);
        this.providerFormatter = new ProviderFormatterProvider(appComponentParam);
        this.validityCalculator = new ValidityCalculatorProvider(appComponentParam);
        // The binder injector needs appContext, imageLoader, providerFormatter and
        // validityCalculator, and the last three are created immediately before it for that
        // reason.
        this.invoiceViewBinderLazy = dagger.internal.InstanceFactory.create(ViewBinderFactory.create(appContext, imageLoader, providerFormatter, validityCalculator));
        // The renderer receives both the module's binder provider and the injector for binders, so
        // both must exist first.
        this.accountViewRenderer = AccountViewRendererFactory.create(accountListModuleParam, invoiceViewBinder, invoiceViewBinderLazy);
        this.invoiceAdapterLazy = dagger.internal.InstanceFactory.create(InvoiceItemViewMembersInjector.create(accountViewRenderer));
        // Forms a chain: the InvoiceItemAdapter injector holds the InvoiceItemView injector, which
        // holds the renderer. The invoice list screen receives the outer injector.
        this.invoiceAdapterHolderLazy = dagger.internal.InstanceFactory.create(InvoiceItemAdapterMembersInjector.create(invoiceAdapterLazy));
        this.historyLoader = new HistoryLoaderProvider(appComponentParam);
        this.paymentCompleter = new PaymentCompleterProvider(appComponentParam);
        this.cardBalanceLoader = new CardBalanceLoaderProvider(appComponentParam);
        // Reuses the tracker provider created for the invoice list presenter, so both consumers
        // read the same parent getter.
        this.topupAccountPresenterLazy = dagger.internal.InstanceFactory.create(TopupAccountPresenterImplMembersInjector.create(historyLoader, paymentCompleter, cardBalanceLoader, tracker));
        // Built from the same common module and no-op injector that provideCommonHelper uses, but
        // kept as a provider for the account panel view injector.
        this.viewAnimator = CommonModule_ProvideViewAnimatorFactory.create(commonModuleParam, defaultViewAnimatorLazy);
        this.balanceViewLazy = dagger.internal.InstanceFactory.create(BalanceViewFactory.create(accountViewRenderer));
        // Needs viewAnimator, the renderer, the formatter and the balance view injector, all of
        // which are assigned above.
        this.accountPanelViewLazy = dagger.internal.InstanceFactory.create(AccountPanelViewMembersInjector.create(viewAnimator, accountViewRenderer, providerFormatter, balanceViewLazy));
        // Reuses validityCalculator, which the invoice view binder injector also takes.
        this.accountPanelAdapterLazy = dagger.internal.InstanceFactory.create(AccountPanelAdapterMembersInjector.create(accountPanelViewLazy, validityCalculator));
    }

    /**
     * Fills a BasePinFragment in place and returns the same reference, so callers may chain the
     * call or ignore its result.
     */
    @Override
    public BasePinFragment decorate(BasePinFragment fragment) {
        return injectDetailMembers(fragment);
    }

    /**
     * Fills the news fragment in place and returns it.
     */
    @Override
    public NewsFragment inject(NewsFragment fragment) {
        return injectNewsMembers(fragment);
    }

    /**
     * Fills the account list activity in place and returns it.
     */
    @Override
    public AccountListActivity injectAccountList(AccountListActivity fragment) {
        return injectAccountListMembers(fragment);
    }

    /**
     * Fills the invoice list screen in place and returns it.
     */
    @Override
    public InvoiceListScreen inject(InvoiceListScreen fragment) {
        return injectInvoiceListMembers(fragment);
    }

    /**
     * Fills the top-up account fragment in place and returns it.
     */
    @Override
    public TopupAccountFragment inject(TopupAccountFragment fragment) {
        return injectTopupMembers(fragment);
    }

    /**
     * Common base fields are set first, then the PIN fields. Each parent getter is called and
     * null-checked on the spot, so a null throws NullPointerException with the shown message and
     * leaves the fragment partly filled by the setters already run.
     */
    private BasePinFragment injectDetailMembers(BasePinFragment instance) {
        BaseFragmentInjector.injectAlertCallbacks(instance, provideCommonPresenter());
        BaseFragmentInjector.injectViewAnimator(instance, provideCommonHelper());
        // The lock manager comes from getConfigService(), the same getter the LockManagerProvider
        // forwards.
        PinFragment_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectPresenter(instance, provideDetailPresenter());
        // This fragment gets two contexts: getAppContext() as its context here, and
        // getBaseContext() as its alert context below.
        PinFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        // Preferences come from getUserModel(), and the payload on the next line comes from
        // getDatabaseHelper().
        PinFragment_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectPayload(instance, Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectAlertContext(instance, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
        // The pin manager comes from getSettings(), the same value the account list activity
        // receives as its settings.
        PinFragment_MembersInjector.injectPinManager(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Sets only the two common fields and the presenter. The presenter is rebuilt through the news
     * module on every call.
     */
    private NewsFragment injectNewsMembers(NewsFragment instance) {
        BaseFragmentInjector.injectAlertCallbacks(instance, provideCommonPresenter());
        BaseFragmentInjector.injectViewAnimator(instance, provideCommonHelper());
        NewsFragmentMembersInjector.setPresenter(instance, provideNewsPresenter());
        return instance;
    }

    /**
     * The activity gets no alert callbacks or view animator from BaseFragmentInjector. It is
     * filled through the activity injectors instead.
     */
    private AccountListActivity injectAccountListMembers(AccountListActivity instance) {
        // getAppContext() is called twice in this method, here and for the account list's own
        // field, and each call is null-checked separately.
        InjectingActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        // Hands over the provider rather than a Fragment, so no fragment is created at injection
        // time.
        BaseActivity_MembersInjector.injectFragmentProvider(instance, fragment);
        BaseActivity_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
        AccountListMembersInjector.injectAppContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        AccountListMembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
        // The presenter is rebuilt through the account list module on every injection.
        AccountListMembersInjector.injectPresenter(instance, provideAccountListPresenter());
        return instance;
    }

    /**
     * Common fields are set first, then the screen's contexts, its presenter and the adapter
     * injector.
     */
    private InvoiceListScreen injectInvoiceListMembers(InvoiceListScreen instance) {
        BaseFragmentInjector.injectAlertCallbacks(instance, provideCommonPresenter());
        BaseFragmentInjector.injectViewAnimator(instance, provideCommonHelper());
        InvoiceListFragment_MembersInjector.injectAppContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        // injectApplicationContext receives getBaseContext(), not getAppContext(). The getter
        // names and setter names do not pair one to one.
        InvoiceListFragment_MembersInjector.injectApplicationContext(instance, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
        InvoiceListFragment_MembersInjector.injectPresenter(instance, provideInvoicePresenter());
        // Passes the adapter injector itself, which is the same object on every call, rather than
        // an already injected adapter.
        InvoiceListFragment_MembersInjector.injectPresenterInjector(instance, invoiceAdapterHolderLazy.get());
        return instance;
    }

    /**
     * Common fields are set first, then the presenter and the panel adapter injector.
     */
    private TopupAccountFragment injectTopupMembers(TopupAccountFragment instance) {
        BaseFragmentInjector.injectAlertCallbacks(instance, provideCommonPresenter());
        BaseFragmentInjector.injectViewAnimator(instance, provideCommonHelper());
        TopupAccountFragmentMembersInjector.injectPresenter(instance, provideTopupPresenter());
        // Like the invoice list, this receives the injector object shared by all injections rather
        // than an adapter instance.
        TopupAccountFragmentMembersInjector.injectAdapter(instance, accountPanelAdapterLazy.get());
        return instance;
    }

    // Each provider below forwards one binding of the parent component, rejecting null.
    private static class BaseContextProvider implements Provider {
        private final ProviderComponent component;

        BaseContextProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideBaseContext();
        }

        public Context provideBaseContext() {
            return Preconditions.checkNotNull(component.getBaseContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the LockManager from getConfigService(), not from a getter named after the type.
     */
    private static class LockManagerProvider implements Provider {
        private final ProviderComponent component;

        LockManagerProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideLockManager();
        }

        public LockManager provideLockManager() {
            return Preconditions.checkNotNull(component.getConfigService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppContextProvider implements Provider {
        private final ProviderComponent component;

        AppContextProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideAppContext();
        }

        public Context provideAppContext() {
            return Preconditions.checkNotNull(component.getAppContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads AppPreferences from getUserModel().
     */
    private static class AppPreferencesProvider implements Provider {
        private final ProviderComponent component;

        AppPreferencesProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideAppPreferences();
        }

        public AppPreferences provideAppPreferences() {
            return Preconditions.checkNotNull(component.getUserModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PinVerifierProvider implements Provider {
        private final ProviderComponent component;

        PinVerifierProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return providePinVerifier();
        }

        public PinVerifier providePinVerifier() {
            return Preconditions.checkNotNull(component.getPinVerifier(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PinPresenterViewProvider implements Provider {
        private final ProviderComponent component;

        PinPresenterViewProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return providePinPresenterView();
        }

        public PinPresenterView providePinPresenterView() {
            return Preconditions.checkNotNull(component.getPinPresenterView(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class EnabledUpdaterProvider implements Provider {
        private final ProviderComponent component;

        EnabledUpdaterProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideEnabledUpdater();
        }

        public EnabledUpdater provideEnabledUpdater() {
            return Preconditions.checkNotNull(component.getEnabledUpdater(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PinPresenterView2Provider implements Provider {
        private final ProviderComponent component;

        PinPresenterView2Provider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return providePinPresenterView2();
        }

        public PinPresenterView2 providePinPresenterView2() {
            return Preconditions.checkNotNull(component.getPinPresenterView2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PinCreationServiceProvider implements Provider {
        private final ProviderComponent component;

        PinCreationServiceProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return providePinCreationService();
        }

        public PinCreationService providePinCreationService() {
            return Preconditions.checkNotNull(component.getPinCreationService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the PinChecker from getPreferences().
     */
    private static class PinCheckerProvider implements Provider {
        private final ProviderComponent component;

        PinCheckerProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return providePinChecker();
        }

        public PinChecker providePinChecker() {
            return Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the PinManager from getSettings(), the same getter the PIN fragment and activity call
     * directly.
     */
    private static class PinManagerProvider implements Provider {
        private final ProviderComponent component;

        PinManagerProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return providePinManager();
        }

        public PinManager providePinManager() {
            return Preconditions.checkNotNull(component.getSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SettingsRepositoryProvider implements Provider {
        private final ProviderComponent component;

        SettingsRepositoryProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideSettingsRepository();
        }

        public SettingsRepository provideSettingsRepository() {
            return Preconditions.checkNotNull(component.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PasswordValidatorProvider implements Provider {
        private final ProviderComponent component;

        PasswordValidatorProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return providePasswordValidator();
        }

        public PasswordValidator providePasswordValidator() {
            return Preconditions.checkNotNull(component.getPasswordValidator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the TextCodec from getStorage().
     */
    private static class TextCodecProvider implements Provider {
        private final ProviderComponent component;

        TextCodecProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideTextCodec();
        }

        public TextCodec provideTextCodec() {
            return Preconditions.checkNotNull(component.getStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class TopupAccountLoaderProvider implements Provider {
        private final ProviderComponent component;

        TopupAccountLoaderProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideTopupAccountLoader();
        }

        public TopupAccountLoader provideTopupAccountLoader() {
            return Preconditions.checkNotNull(component.getTopupAccountLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the NewsPublisher from getSchedulerProvider(). This class has no relation to the
     * SchedulerProvider class below.
     */
    private static class NewsPublisherProvider implements Provider {
        private final ProviderComponent component;

        NewsPublisherProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideNewsPublisher();
        }

        public NewsPublisher provideNewsPublisher() {
            return Preconditions.checkNotNull(component.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards getMainThreadExecutor().
     */
    private static class SchedulerProvider implements Provider {
        private final ProviderComponent component;

        SchedulerProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideScheduler();
        }

        public Scheduler provideScheduler() {
            return Preconditions.checkNotNull(component.getMainThreadExecutor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class EntryStoreProvider implements Provider {
        private final ProviderComponent component;

        EntryStoreProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideEntryStore();
        }

        public EntryStore provideEntryStore() {
            return Preconditions.checkNotNull(component.getEntryStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ItemStoreProvider implements Provider {
        private final ProviderComponent component;

        ItemStoreProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideItemStore();
        }

        public ItemStore provideItemStore() {
            return Preconditions.checkNotNull(component.getItemStore(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class TypeCatalogProvider implements Provider {
        private final ProviderComponent component;

        TypeCatalogProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideTypeCatalog();
        }

        public TypeCatalog provideTypeCatalog() {
            return Preconditions.checkNotNull(component.getTypeCatalog(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards the Alt getter and is passed first to the invoice list presenter factory.
     * FullInvoiceLoaderProvider follows it in second place.
     */
    private static class FullInvoiceLoaderAltProvider implements Provider {
        private final ProviderComponent component;

        FullInvoiceLoaderAltProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideFullInvoiceLoaderAlt();
        }

        public FullInvoiceLoader provideFullInvoiceLoaderAlt() {
            return Preconditions.checkNotNull(component.getFullInvoiceLoaderAlt(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class FullInvoiceLoaderProvider implements Provider {
        private final ProviderComponent component;

        FullInvoiceLoaderProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideFullInvoiceLoader();
        }

        public FullInvoiceLoader provideFullInvoiceLoader() {
            return Preconditions.checkNotNull(component.getFullInvoiceLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads from getSecondaryHandler() and fills the non-Alt field.
     */
    private static class BillerListFetcherProvider implements Provider {
        private final ProviderComponent component;

        BillerListFetcherProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideBillerListFetcher();
        }

        public InvoiceBillerListFetcher provideBillerListFetcher() {
            return Preconditions.checkNotNull(component.getSecondaryHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads from getPrimaryHandler() and fills the Alt field.
     */
    private static class BillerListFetcherAltProvider implements Provider {
        private final ProviderComponent component;

        BillerListFetcherAltProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideBillerListFetcherAlt();
        }

        public InvoiceBillerListFetcher provideBillerListFetcherAlt() {
            return Preconditions.checkNotNull(component.getPrimaryHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards the Alt invoice loader getter, which comes before the plain one in the factory
     * arguments.
     */
    private static class InvoiceLoaderAltProvider implements Provider {
        private final ProviderComponent component;

        InvoiceLoaderAltProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideInvoiceLoaderAlt();
        }

        public InvoiceLoader provideInvoiceLoaderAlt() {
            return Preconditions.checkNotNull(component.getInvoiceLoaderAlt(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class InvoiceLoaderProvider implements Provider {
        private final ProviderComponent component;

        InvoiceLoaderProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideInvoiceLoader();
        }

        public InvoiceLoader provideInvoiceLoader() {
            return Preconditions.checkNotNull(component.getInvoiceLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns an EventBus from getTracker(); both presenters that need a tracker share this
     * provider.
     */
    private static class TrackerProvider implements Provider {
        private final ProviderComponent component;

        TrackerProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideTracker();
        }

        public de.greenrobot.event.EventBus provideTracker() {
            return Preconditions.checkNotNull(component.getTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider {
        private final ProviderComponent component;

        ImageLoaderProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideImageLoader();
        }

        public ImageLoader provideImageLoader() {
            return Preconditions.checkNotNull(component.getImageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads the ProviderFormatter from getMainScreenComponent().
     */
    private static class ProviderFormatterProvider implements Provider {
        private final ProviderComponent component;

        ProviderFormatterProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideProviderFormatter();
        }

        public ProviderFormatter provideProviderFormatter() {
            return Preconditions.checkNotNull(component.getMainScreenComponent(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Its single provider instance feeds both the invoice view binder injector and the account
     * panel adapter injector.
     */
    private static class ValidityCalculatorProvider implements Provider {
        private final ProviderComponent component;

        ValidityCalculatorProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideValidityCalculator();
        }

        public ValidityCalculator provideValidityCalculator() {
            return Preconditions.checkNotNull(component.getValidityCalculator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class HistoryLoaderProvider implements Provider {
        private final ProviderComponent component;

        HistoryLoaderProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideHistoryLoader();
        }

        public HistoryLoader provideHistoryLoader() {
            return Preconditions.checkNotNull(component.getHistoryLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PaymentCompleterProvider implements Provider {
        private final ProviderComponent component;

        PaymentCompleterProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return providePaymentCompleter();
        }

        public PaymentCompleter providePaymentCompleter() {
            return Preconditions.checkNotNull(component.getPaymentCompleter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The last of the forwarders. Together with the history and payment providers, it feeds only
     * the top-up presenter injector.
     */
    private static class CardBalanceLoaderProvider implements Provider {
        private final ProviderComponent component;

        CardBalanceLoaderProvider(ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            return provideCardBalanceLoader();
        }

        public CardBalanceLoader provideCardBalanceLoader() {
            return Preconditions.checkNotNull(component.getCardBalanceLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the account list module and the parent component can be set from outside. build creates
     * the other four modules with their no-argument constructors.
     */
    public static final class Builder {
        private AccountListModule accountListModule;

        private CommonModule commonModule;

        /**
         * Stays null until build fills it; no setter exists for it, nor for the common, top-up,
         * PIN or news modules.
         */
        private InvoiceListModule invoiceModule;

        private TopupAccountModule topupModule;

        private PinModule presenterModule;

        private NewsModule newsModule;

        private ProviderComponent appComponent;

        /**
         * Reached only through AccountListComponentImpl.builder().
         */
        private Builder() {
        }

        /**
         * A null argument throws NullPointerException at once. Calling the setter twice keeps the
         * last value.
         */
        public Builder setAccountListModule(AccountListModule accountListModule) {
            this.accountListModule = Preconditions.checkNotNull(accountListModule);
            return this;
        }

        /**
         * Rejects null in the same way. The parent is required, because build checks it before
         * creating the component.
         */
        public Builder setAppComponent(ProviderComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The account list module is checked before any defaults are made, and the parent
         * component after, so a missing one throws IllegalStateException from
         * checkBuilderRequirement. For example, builder().setAppComponent(c).build() fails at the
         * first check. Defaults are stored back in the builder, so a second build reuses those
         * module objects in a new component.
         */
        public AccountListComponent build() {
            Preconditions.checkBuilderRequirement(accountListModule, AccountListModule.class);
            if (this.commonModule == null) {
                this.commonModule = new CommonModule();
            }
            if (this.invoiceModule == null) {
                this.invoiceModule = new InvoiceListModule();
            }
            if (this.topupModule == null) {
                this.topupModule = new TopupAccountModule();
            }
            if (this.presenterModule == null) {
                this.presenterModule = new PinModule();
            }
            if (this.newsModule == null) {
                this.newsModule = new NewsModule();
            }
            // This check comes after the defaults, so a missing parent still fails even though the
            // builder now holds the default modules.
            Preconditions.checkBuilderRequirement(appComponent, ProviderComponent.class);
            // The arguments follow the constructor's parameter order, which differs from the order
            // of the builder's fields.
            return new AccountListComponentImpl(accountListModule, commonModule, invoiceModule, topupModule, presenterModule, newsModule, appComponent);
        }
    }
}
