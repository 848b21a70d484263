/*
 * Builds the dependency graph for the About screens on top of a parent ProviderComponent and three
 * modules. Builder defaults the modules and insists on the parent. The constructor hands
 * everything to initialize, which only creates providers, so the parent is not queried until a
 * provider's get or an inject method runs. Each nested Provider class forwards to one parent
 * getter and turns a null result into a NullPointerException. The public inject methods fill
 * fields on the About activities, the information fragment, the news fragment and the PIN
 * fragment, combining module factories with those providers.
 */
package com.melravia.pay24.ui.about;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import com.melravia.common.repository.SettingsRepository;
import com.melravia.codec.TextCodec;
import com.melravia.items.TopupAccountLoader;
import com.melravia.lock.LockManager;
import com.melravia.lock.PinChecker;
import com.melravia.news.NewsPublisher;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.injection.InjectingActivity_MembersInjector;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.alert.AlertManager;
import com.melravia.pay24.ui.alert.ContextMembersInjector;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.common.CommonModule;
import com.melravia.pay24.ui.common.CommonModule_ProvideAlertCallbacksFactory;
import com.melravia.pay24.ui.common.CommonModule_ProvideViewAnimatorFactory;
import com.melravia.pay24.ui.news.NewsFragment;
import com.melravia.pay24.ui.news.NewsFragmentMembersInjector;
import com.melravia.pay24.ui.news.NewsModule;
import com.melravia.pay24.ui.news.NewsPresenter;
import com.melravia.pay24.ui.news.NewsPresenterFactory;
import com.melravia.pay24.ui.news.NewsPresenterImpl;
import com.melravia.pay24.ui.news.NewsPresenterMembersInjector;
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
import com.melravia.purchase.EnabledUpdater;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.b.f.pin.PinPresenterView;
import com.melravia.b.f.pin.PinPresenterView2;
import com.melravia.b.f.pin.PinVerifier;
import com.melravia.validation.PasswordValidator;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, since the constructor is private; the provider fields
 * are assigned once, in initialize, and only read afterwards.
 */
public final class AboutComponentImpl implements AboutComponent {
    /**
     * Supplies the parent's getBaseContext result; together with lockManagerProvider it feeds the
     * alert manager injector.
     */
    private Provider<Context> baseContextProvider;

    /**
     * Supplies the parent's getConfigService result typed as LockManager; both the alert manager
     * injector and the PIN presenter injector share it.
     */
    private Provider<LockManager> lockManagerProvider;

    /**
     * The dagger.MembersInjector wrapper is produced by dagger.internal.InstanceFactory.create, so each such provider is made once in initialize
     * and reused.
     */
    private Provider<dagger.MembersInjector<AlertManager>> alertManagerProvider;

    /**
     * Wraps Dagger's no-op members injector, so the DefaultViewAnimator handed to CommonModule
     * gets no fields set.
     */
    private Provider<dagger.MembersInjector<DefaultViewAnimator>> viewAnimatorProvider;

    /**
     * Unlike baseContextProvider, this one returns the parent's getAppContext, which is the
     * context the PIN presenter receives.
     */
    private Provider<Context> appContextProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<PinVerifier> pinVerifierProvider;

    private Provider<PinPresenterView> pinPresenterViewProvider;

    private Provider<EnabledUpdater> enabledUpdaterProvider;

    private Provider<PinPresenterView2> pinPresenterView2Provider;

    private Provider<PinCreationService> pinCreationServiceProvider;

    private Provider<PinChecker> pinCheckerProvider;

    private Provider<PinManager> pinManagerProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<PasswordValidator> passwordValidatorProvider;

    private Provider<TextCodec> textCodecProvider;

    /**
     * Injector for PinPresenterImpl, built from thirteen providers in the order
     * PinEntryPresenter_MembersInjector.create takes them.
     */
    private Provider<dagger.MembersInjector<PinPresenterImpl>> pinPresenterImplProvider;

    private Provider<TopupAccountLoader> topupAccountLoaderProvider;

    private Provider<NewsPublisher> newsPublisherProvider;

    /**
     * Injector for NewsPresenterImpl, fed by the top-up account loader and news publisher
     * providers.
     */
    private Provider<dagger.MembersInjector<NewsPresenterImpl>> newsPresenterImplProvider;

    /**
     * Fragment source handed to AboutBaseActivity only; the unlocked AboutActivity never receives
     * it.
     */
    private Provider<Fragment> pinFragmentProvider;

    /**
     * The modules and the parent are kept because the get helpers and the inject methods call into
     * them after initialize has run.
     */
    private final CommonModule commonModule;

    private final ProviderComponent providerComponent;

    private final PinModule pinModule;

    private final NewsModule newsModule;

    /**
     * Stores the collaborators before initialize, so the fields and the provider graph refer to
     * the same module and parent objects.
     */
    private AboutComponentImpl(CommonModule commonModuleParam, PinModule pinModuleParam, NewsModule newsModuleParam, ProviderComponent providerComponentParam) {
        commonModule = commonModuleParam;
        providerComponent = providerComponentParam;
        pinModule = pinModuleParam;
        newsModule = newsModuleParam;
        initialize(commonModuleParam, pinModuleParam, newsModuleParam, providerComponentParam);
    }

    /**
     * Entry point for construction; see Builder.build for the defaults and the one required
     * setting.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Produces the AlertCallbacks for one fragment injection through CommonModule, handing it the
     * alert manager members injector.
     */
    private AlertCallbacks getShareBuilder() {
        return CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(commonModule, alertManagerProvider.get());
    }

    /**
     * Same pattern as getShareBuilder, but for the ViewAnimator that each of the three fragment
     * inject methods sets.
     */
    private ViewAnimator getNetworkFragmentDeps() {
        return CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(commonModule, viewAnimatorProvider.get());
    }

    /**
     * Passes the PinPresenterImpl injector to PinModule's presenter factory to get the
     * PinPresenter for a PIN fragment.
     */
    private PinPresenter getContentDeps() {
        return PinModule_ProvidePresenterFactory.proxyProvidePresenter(pinModule, pinPresenterImplProvider.get());
    }

    /**
     * Same idea for the news screen: NewsModule turns the NewsPresenterImpl injector into a
     * NewsPresenter.
     */
    private NewsPresenter getPageDeps() {
        return NewsPresenterFactory.providePresenter(newsModule, newsPresenterImplProvider.get());
    }

    /**
     * Order matters because the injector wrappers capture provider references when they are
     * created. baseContextProvider and lockManagerProvider must exist before alertManagerProvider,
     * the thirteen PIN providers before pinPresenterImplProvider, and the two news providers
     * before newsPresenterImplProvider; assigning any of them later would leave the wrapper
     * holding null.
     */
    private void initialize(final CommonModule commonModuleParam, final PinModule pinModuleParam, final NewsModule newsModuleParam, final ProviderComponent providerComponentParam) {
        // Nothing here calls the parent; each nested provider only keeps the reference, so a
        // parent getter that returns null fails at injection time, not at build time.
        this.baseContextProvider = new AboutComponentImpl.AppContextProvider(providerComponentParam);
        this.lockManagerProvider = new AboutComponentImpl.AccountRepositoryProvider(providerComponentParam);
        // The alert manager injector gets the base context, not the app context, plus the
        // LockManager from getConfigService.
        this.alertManagerProvider = dagger.internal.InstanceFactory.create(ContextMembersInjector.create(baseContextProvider, lockManagerProvider));
        this.viewAnimatorProvider = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());
        this.appContextProvider = new AboutComponentImpl.ContextProvider(providerComponentParam);
        this.appPreferencesProvider = new AboutComponentImpl.DataModelProvider(providerComponentParam);
        this.pinVerifierProvider = new AboutComponentImpl.GatewayProvider(providerComponentParam);
        this.pinPresenterViewProvider = new AboutComponentImpl.HelperProvider(providerComponentParam);
        this.enabledUpdaterProvider = new AboutComponentImpl.MapperProvider(providerComponentParam);
        this.pinPresenterView2Provider = new AboutComponentImpl.DatabaseProvider(providerComponentParam);
        this.pinCreationServiceProvider = new AboutComponentImpl.DaoProvider(providerComponentParam);
        this.pinCheckerProvider = new AboutComponentImpl.StoreProvider(providerComponentParam);
        this.pinManagerProvider = new AboutComponentImpl.ClientProvider(providerComponentParam);
        this.settingsRepositoryProvider = new AboutComponentImpl.PreferencesProvider(providerComponentParam);
        this.passwordValidatorProvider = new AboutComponentImpl.ApiProvider(providerComponentParam);
        this.textCodecProvider = new AboutComponentImpl.ServiceProvider(providerComponentParam);
        this.pinPresenterImplProvider = dagger.internal.InstanceFactory.create(PinEntryPresenter_MembersInjector.create(appContextProvider, appPreferencesProvider, pinVerifierProvider, pinPresenterViewProvider, enabledUpdaterProvider, pinPresenterView2Provider, pinCreationServiceProvider, pinCheckerProvider, lockManagerProvider, pinManagerProvider, settingsRepositoryProvider, passwordValidatorProvider, textCodecProvider));
        this.topupAccountLoaderProvider = new AboutComponentImpl.NetworkProvider(providerComponentParam);
        this.newsPublisherProvider = new AboutComponentImpl.RepositoryProvider(providerComponentParam);
        this.newsPresenterImplProvider = dagger.internal.InstanceFactory.create(NewsPresenterMembersInjector.create(topupAccountLoaderProvider, newsPublisherProvider));
        // The factory takes the module itself rather than a provider, so what the fragment
        // provider returns is decided by PinModule.
        this.pinFragmentProvider = PinModule_ProvideFragmentFactory.create(pinModuleParam);
    }

    /**
     * decorate is the interface's name for PIN fragment injection; it fills the fragment in place
     * and returns the same object.
     */
    @Override
    public BasePinFragment decorate(BasePinFragment fragment) {
        return injectPinFragmentMembers(fragment);
    }

    @Override
    public NewsFragment inject(NewsFragment fragment) {
        return injectNewsFragmentMembers(fragment);
    }

    /**
     * Unlike injectUnlockedAboutActivity, this path also gives the activity a fragment provider
     * and a lock manager.
     */
    @Override
    public AboutBaseActivity injectAboutActivity(AboutBaseActivity aboutActivity) {
        return injectAboutActivityMembers(aboutActivity);
    }

    /**
     * Called from AboutActivity.createComponent right after build, with the activity that owns the
     * component.
     */
    @Override
    public AboutActivity injectUnlockedAboutActivity(AboutActivity unlockedAboutActivity) {
        return injectUnlockedAboutActivityMembers(unlockedAboutActivity);
    }

    @Override
    public AboutInformationBaseFragment injectInformationFragment(AboutInformationBaseFragment informationFragment) {
        return injectInformationFragmentMembers(informationFragment);
    }

    /**
     * The shared BaseFragment fields come first, then the PIN fields, read straight from the
     * parent on each call instead of through the provider fields. A null from any parent getter
     * throws NullPointerException with the message shown and leaves the fragment partly injected.
     */
    private BasePinFragment injectPinFragmentMembers(BasePinFragment instance) {
        BaseFragmentInjector.injectAlertCallbacks(instance, getShareBuilder());
        BaseFragmentInjector.injectViewAnimator(instance, getNetworkFragmentDeps());
        // The lock manager here comes from getConfigService, the same source lockManagerProvider
        // uses.
        PinFragment_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(providerComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectPresenter(instance, getContentDeps());
        PinFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(providerComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(providerComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectPayload(instance, Preconditions.checkNotNull(providerComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectAlertContext(instance, Preconditions.checkNotNull(providerComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
        PinFragment_MembersInjector.injectPinManager(instance, Preconditions.checkNotNull(providerComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * News fragments get only the two shared BaseFragment fields plus their presenter, which
     * reaches the parent through the news providers.
     */
    private NewsFragment injectNewsFragmentMembers(NewsFragment instance) {
        BaseFragmentInjector.injectAlertCallbacks(instance, getShareBuilder());
        BaseFragmentInjector.injectViewAnimator(instance, getNetworkFragmentDeps());
        NewsFragmentMembersInjector.setPresenter(instance, getPageDeps());
        return instance;
    }

    /**
     * Context is injected first through the InjectingActivity injector, then the BaseActivity
     * fields. pinFragmentProvider is passed as the provider itself, so the activity can ask for a
     * fragment later rather than at injection.
     */
    private AboutBaseActivity injectAboutActivityMembers(AboutBaseActivity instance) {
        InjectingActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(providerComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectFragmentProvider(instance, pinFragmentProvider);
        BaseActivity_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(providerComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The activity injected from AboutActivity.createComponent only needs a context; it gets no
     * fragment provider or lock manager here.
     */
    private AboutActivity injectUnlockedAboutActivityMembers(AboutActivity instance) {
        InjectingActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(providerComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The information fragment gets the two shared fields plus the getLocalStorage and
     * getEntryStore results, both null-checked.
     */
    private AboutInformationBaseFragment injectInformationFragmentMembers(AboutInformationBaseFragment instance) {
        BaseFragmentInjector.injectAlertCallbacks(instance, getShareBuilder());
        BaseFragmentInjector.injectViewAnimator(instance, getNetworkFragmentDeps());
        AboutInformationMembersInjector.injectAccountService(instance, Preconditions.checkNotNull(providerComponent.getLocalStorage(), "Cannot return null from a non-@Nullable component method"));
        AboutInformationMembersInjector.injectProviderRepository(instance, Preconditions.checkNotNull(providerComponent.getEntryStore(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Each nested provider below follows one pattern: it keeps the parent and, on get, calls one
     * parent getter, throwing NullPointerException if that returns null. The getter does not
     * always match the class name; this one uses getConfigService.
     */
    private static class AccountRepositoryProvider implements Provider<LockManager> {
        private final ProviderComponent providerComponent;

        AccountRepositoryProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public LockManager get() {
            return lockManager();
        }

        public LockManager lockManager() {
            // checkNotNull returns its argument when it is non-null, so in the normal case this is
            // a plain pass-through.
            return Preconditions.checkNotNull(providerComponent.getConfigService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs passwordValidatorProvider with the parent's getPasswordValidator.
     */
    private static class ApiProvider implements Provider<PasswordValidator> {
        private final ProviderComponent providerComponent;

        ApiProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public PasswordValidator get() {
            return passwordValidator();
        }

        public PasswordValidator passwordValidator() {
            return Preconditions.checkNotNull(providerComponent.getPasswordValidator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the parent component for build; its setters return the builder so calls chain, as
     * in AboutActivity.createComponent. It has no setters for the three modules, so build always
     * creates new CommonModule, PinModule and NewsModule instances.
     */
    public static final class Builder {
        private CommonModule commonModule;

        private PinModule pinModule;

        private NewsModule newsModule;

        private ProviderComponent providerComponent;

        private Builder() {
        }

        /**
         * Only checks that the holder is non-null; the component is built the same way whether or
         * not this is called.
         */
        @Deprecated
        public Builder activityHolder(ActivityHolder activityHolder) {
            Preconditions.checkNotNull(activityHolder);
            return this;
        }

        /**
         * A null parent throws NullPointerException here rather than at build.
         */
        public Builder providerComponent(ProviderComponent providerComponent) {
            this.providerComponent = Preconditions.checkNotNull(providerComponent);
            return this;
        }

        /**
         * The null checks on the modules fill in defaults. The parent has no default, so build
         * throws IllegalStateException when providerComponent was never called.
         */
        public AboutComponent build() {
            if (commonModule == null) {
                commonModule = new CommonModule();
            }
            if (pinModule == null) {
                pinModule = new PinModule();
            }
            if (newsModule == null) {
                newsModule = new NewsModule();
            }
            Preconditions.checkBuilderRequirement(providerComponent, ProviderComponent.class);
            // The constructor's argument order is common, PIN and news modules, then the parent.
            return new AboutComponentImpl(commonModule, pinModule, newsModule, providerComponent);
        }
    }

    /**
     * Backs baseContextProvider with the parent's getBaseContext.
     */
    private static class AppContextProvider implements Provider<Context> {
        private final ProviderComponent providerComponent;

        AppContextProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public Context get() {
            return baseContext();
        }

        public Context baseContext() {
            return Preconditions.checkNotNull(providerComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The PinManager comes from the parent's getSettings.
     */
    private static class ClientProvider implements Provider<PinManager> {
        private final ProviderComponent providerComponent;

        ClientProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public PinManager get() {
            return pinManager();
        }

        public PinManager pinManager() {
            return Preconditions.checkNotNull(providerComponent.getSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs appContextProvider with the parent's getAppContext.
     */
    private static class ContextProvider implements Provider<Context> {
        private final ProviderComponent providerComponent;

        ContextProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public Context get() {
            return appContext();
        }

        public Context appContext() {
            return Preconditions.checkNotNull(providerComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs pinCreationServiceProvider with the parent's getPinCreationService.
     */
    private static class DaoProvider implements Provider<PinCreationService> {
        private final ProviderComponent providerComponent;

        DaoProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public PinCreationService get() {
            return pinCreationService();
        }

        public PinCreationService pinCreationService() {
            return Preconditions.checkNotNull(providerComponent.getPinCreationService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * AppPreferences comes from the parent's getUserModel.
     */
    private static class DataModelProvider implements Provider<AppPreferences> {
        private final ProviderComponent providerComponent;

        DataModelProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public AppPreferences get() {
            return appPreferences();
        }

        public AppPreferences appPreferences() {
            return Preconditions.checkNotNull(providerComponent.getUserModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs pinPresenterView2Provider with the parent's getPinPresenterView2.
     */
    private static class DatabaseProvider implements Provider<PinPresenterView2> {
        private final ProviderComponent providerComponent;

        DatabaseProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public PinPresenterView2 get() {
            return pinPresenterView2();
        }

        public PinPresenterView2 pinPresenterView2() {
            return Preconditions.checkNotNull(providerComponent.getPinPresenterView2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs pinVerifierProvider with the parent's getPinVerifier.
     */
    private static class GatewayProvider implements Provider<PinVerifier> {
        private final ProviderComponent providerComponent;

        GatewayProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public PinVerifier get() {
            return pinVerifier();
        }

        public PinVerifier pinVerifier() {
            return Preconditions.checkNotNull(providerComponent.getPinVerifier(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs pinPresenterViewProvider with the parent's getPinPresenterView.
     */
    private static class HelperProvider implements Provider<PinPresenterView> {
        private final ProviderComponent providerComponent;

        HelperProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public PinPresenterView get() {
            return pinPresenterView();
        }

        public PinPresenterView pinPresenterView() {
            return Preconditions.checkNotNull(providerComponent.getPinPresenterView(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs enabledUpdaterProvider with the parent's getEnabledUpdater.
     */
    private static class MapperProvider implements Provider<EnabledUpdater> {
        private final ProviderComponent providerComponent;

        MapperProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public EnabledUpdater get() {
            return enabledUpdater();
        }

        public EnabledUpdater enabledUpdater() {
            return Preconditions.checkNotNull(providerComponent.getEnabledUpdater(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs topupAccountLoaderProvider with the parent's getTopupAccountLoader; only the news
     * presenter injector uses it.
     */
    private static class NetworkProvider implements Provider<TopupAccountLoader> {
        private final ProviderComponent providerComponent;

        NetworkProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public TopupAccountLoader get() {
            return topupAccountLoader();
        }

        public TopupAccountLoader topupAccountLoader() {
            return Preconditions.checkNotNull(providerComponent.getTopupAccountLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs settingsRepositoryProvider with the parent's getSettingsRepository.
     */
    private static class PreferencesProvider implements Provider<SettingsRepository> {
        private final ProviderComponent providerComponent;

        PreferencesProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public SettingsRepository get() {
            return settingsRepository();
        }

        public SettingsRepository settingsRepository() {
            return Preconditions.checkNotNull(providerComponent.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The NewsPublisher comes from the parent's getSchedulerProvider.
     */
    private static class RepositoryProvider implements Provider<NewsPublisher> {
        private final ProviderComponent providerComponent;

        RepositoryProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public NewsPublisher get() {
            return newsPublisher();
        }

        public NewsPublisher newsPublisher() {
            return Preconditions.checkNotNull(providerComponent.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The TextCodec comes from the parent's getStorage.
     */
    private static class ServiceProvider implements Provider<TextCodec> {
        private final ProviderComponent providerComponent;

        ServiceProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public TextCodec get() {
            return textCodec();
        }

        public TextCodec textCodec() {
            return Preconditions.checkNotNull(providerComponent.getStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The PinChecker comes from the parent's getPreferences.
     */
    private static class StoreProvider implements Provider<PinChecker> {
        private final ProviderComponent providerComponent;

        StoreProvider(ProviderComponent providerComponent) {
            this.providerComponent = providerComponent;
        }

        @Override
        public PinChecker get() {
            return pinChecker();
        }

        public PinChecker pinChecker() {
            return Preconditions.checkNotNull(providerComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
