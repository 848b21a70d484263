/*
 * Builds the objects for a wallet list screen and its PIN fragment on top of a parent
 * ProviderComponent. The builder requires that parent and creates three default modules. The
 * constructor keeps them, and initialize() wires a chain of providers; most of these either
 * forward to a parent getter or wrap a fixed MembersInjector. inject() and decorate() then fill a
 * WalletListActivity, WalletListFragment or BasePinFragment field by field. Parent values and
 * fresh presenters and helpers are obtained at that moment, so each injection does its own
 * lookups.
 */
package com.melravia.pay24.ui.wallet.list;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWalletComponent implements WalletListComponent {
    /**
     * Each Provider<MembersInjector> field is filled through InstanceFactory, so its get() returns
     * the same injector object on every call.
     */
    private Provider<MembersInjector<WalletCardView>> walletPresenterProvider;

    private Provider<MembersInjector<WalletCardAdapter>> walletAdapterProvider;

    /**
     * Adapter providers over the parent component. Every get() calls the parent getter again, and
     * nothing is cached in this class.
     */
    private Provider<com.melravia.purchase.PurchaseListLookup> walletServiceProvider;

    private Provider<com.melravia.purchase.ReceiptProcessor> repositoryProvider;

    private Provider<MembersInjector<WalletListPresenterImpl>> walletListPresenterProvider;

    private Provider<Context> contextProvider;

    private Provider<com.melravia.lock.LockManager> settingsProvider;

    private Provider<MembersInjector<com.melravia.pay24.ui.alert.AlertManager>> dialogHelperProvider;

    private Provider<MembersInjector<com.melravia.pay24.ui.view.DefaultViewAnimator>> navigatorProvider;

    /**
     * Both this and contextProvider supply a Context, but they read different parent getters:
     * getAppContext() here and getBaseContext() for contextProvider.
     */
    private Provider<Context> appContextProvider;

    private Provider<com.lanberel.pay24.data.model.AppPreferences> userModelProvider;

    private Provider<com.melravia.b.f.pin.PinVerifier> paymentRepoProvider;

    private Provider<com.melravia.b.f.pin.PinPresenterView> transactionDaoProvider;

    private Provider<com.melravia.purchase.EnabledUpdater> walletInfoProvider;

    private Provider<com.melravia.b.f.pin.PinPresenterView2> walletDaoProvider;

    private Provider<com.melravia.b.f.pin.PinCreationService> walletStoreProvider;

    private Provider<com.melravia.lock.PinChecker> networkProvider;

    private Provider<com.lanberel.pay24.PinManager> apiServiceProvider;

    private Provider<com.melravia.common.repository.SettingsRepository> keyStoreProvider;

    private Provider<com.melravia.validation.PasswordValidator> validatorProvider;

    private Provider<com.melravia.codec.TextCodec> analyticsProvider;

    private Provider<MembersInjector<com.melravia.pay24.ui.pin.PinPresenterImpl>> sendPresenterProvider;

    private Provider<Fragment> fragmentProvider;

    private Provider<MembersInjector<com.melravia.pay24.ui.terms.TermsStore>> dialogProvider;

    private Provider<com.melravia.pay24.ui.terms.TermsStore> dialogFactoryProvider;

    private Provider<MembersInjector<com.melravia.pay24.ui.terms.TermsDialogHelper>> confirmPresenterProvider;

    /**
     * Built from CommonModule and navigatorProvider. It is consumed by the card view injector
     * rather than read by an inject method.
     */
    private Provider<com.melravia.pay24.ui.view.ViewAnimator> navigationProvider;

    /**
     * The modules and the parent are kept because the create* helpers run again on every injection
     * and need them.
     */
    private final com.melravia.pay24.ui.common.CommonModule commonModule;

    private final com.melravia.pay24.component.ProviderComponent appComponent;

    private final com.melravia.pay24.ui.pin.PinModule sendModule;

    private final WalletListModule walletModule;

    /**
     * Private, so instances come only from WalletComponentBuilder.build(), which has already
     * checked that the parent component is set.
     */
    private DaggerWalletComponent(WalletListModule walletListModuleParam, com.melravia.pay24.ui.common.CommonModule commonModuleParam, com.melravia.pay24.ui.pin.PinModule sendModuleParam, com.melravia.pay24.component.ProviderComponent appComponentParam) {
        commonModule = commonModuleParam;
        appComponent = appComponentParam;
        sendModule = sendModuleParam;
        walletModule = walletListModuleParam;
        initialize(walletListModuleParam, commonModuleParam, sendModuleParam, appComponentParam);

    }


    /**
     * Runs on every fragment injection, combining CommonModule with the shared alert injector. No
     * result is kept between calls.
     */
    private com.melravia.pay24.ui.alert.AlertCallbacks createDialogHelper() {
        return com.melravia.pay24.ui.common.CommonModule_ProvideAlertCallbacksFactory.provideAlertCallbacks(commonModule, dialogHelperProvider.get());
    }

    /**
     * navigatorProvider wraps a no-op MembersInjector, so the injector handed to CommonModule here
     * fills nothing.
     */
    private com.melravia.pay24.ui.view.ViewAnimator createNavigator() {
        return com.melravia.pay24.ui.common.CommonModule_ProvideViewAnimatorFactory.provideViewAnimator(commonModule, navigatorProvider.get());
    }

    /**
     * PinModule turns the shared PIN presenter injector into a PinPresenter, once per injected
     * BasePinFragment.
     */
    private com.melravia.pay24.ui.pin.PinPresenter createSendPresenter() {
        return com.melravia.pay24.ui.pin.PinModule_ProvidePresenterFactory.proxyProvidePresenter(sendModule, sendPresenterProvider.get());
    }

    /**
     * Pairs CommonModule with the shared TermsDialogHelper injector held in
     * confirmPresenterProvider.
     */
    private com.melravia.pay24.ui.terms.TermsDialogHelper createConfirmPresenter() {
        return com.melravia.pay24.ui.terms.CommonTermsModule.provide(commonModule, confirmPresenterProvider.get());
    }

    /**
     * Works in two steps. providePresenterImpl() obtains the implementation from the module, and
     * providePresenterView() combines it with the WalletListPresenterImpl injector. The result is
     * the WalletListPresenter handed to each list fragment.
     */
    private WalletListPresenter createWalletPresenter() {
        return WalletListModulePresenterViewFactory.providePresenterView(
                walletModule,
                WalletListModulePresenterFactory.providePresenterImpl(walletModule),
                walletListPresenterProvider.get()
        );
    }

    @SuppressWarnings("unchecked")
    private void initialize(WalletListModule walletListModuleParam, com.melravia.pay24.ui.common.CommonModule commonModuleParam, com.melravia.pay24.ui.pin.PinModule sendModuleParam, com.melravia.pay24.component.ProviderComponent appComponentParam) {
        // Order matters. Each provider field is read by value when a later provider is created, so
        // a dependency assigned after its user would be captured as null. For example,
        // contextProvider and settingsProvider must exist before dialogHelperProvider. Likewise,
        // dialogFactoryProvider must exist before both confirmPresenterProvider and
        // walletListPresenterProvider.
        this.contextProvider = new ContextProvider(appComponentParam);
        this.settingsProvider = new SettingsProvider(appComponentParam);
        this.dialogHelperProvider = dagger.internal.InstanceFactory.create(com.melravia.pay24.ui.alert.ContextMembersInjector.create(contextProvider, settingsProvider));
        // MembersInjectors.noOp() injects nothing, so everything built from navigatorProvider
        // receives an injector without effect.
        this.navigatorProvider = dagger.internal.InstanceFactory.create(dagger.internal.MembersInjectors.noOp());
        this.appContextProvider = new AppContextProvider(appComponentParam);
        this.userModelProvider = new UserModelProvider(appComponentParam);
        this.paymentRepoProvider = new PaymentRepoProvider(appComponentParam);
        this.transactionDaoProvider = new TransactionDaoProvider(appComponentParam);
        this.walletInfoProvider = new WalletInfoProvider(appComponentParam);
        this.walletDaoProvider = new WalletDaoProvider(appComponentParam);
        this.walletStoreProvider = new WalletStoreProvider(appComponentParam);
        this.networkProvider = new NetworkProvider(appComponentParam);
        this.apiServiceProvider = new ApiServiceProvider(appComponentParam);
        this.keyStoreProvider = new KeyStoreProvider(appComponentParam);
        this.validatorProvider = new ValidatorProvider(appComponentParam);
        this.analyticsProvider = new AnalyticsProvider(appComponentParam);
        // The PIN presenter injector takes thirteen providers in this fixed order, so every parent
        // adapter above must already be assigned.
        this.sendPresenterProvider = dagger.internal.InstanceFactory.create(com.melravia.pay24.ui.pin.PinEntryPresenter_MembersInjector.create(appContextProvider, userModelProvider, paymentRepoProvider, transactionDaoProvider, walletInfoProvider, walletDaoProvider, walletStoreProvider, networkProvider, settingsProvider, apiServiceProvider, keyStoreProvider, validatorProvider, analyticsProvider));
        // Keeps PinModule's Fragment provider itself; WalletListActivity later receives this
        // provider, not a Fragment instance.
        this.fragmentProvider = com.melravia.pay24.ui.pin.PinModule_ProvideFragmentFactory.create(sendModuleParam);
        this.dialogProvider = dagger.internal.InstanceFactory.create(com.melravia.pay24.ui.terms.TermsDialogFragmentModule.create(userModelProvider));
        // dialogFactoryProvider is shared by the terms dialog presenter injector and the list
        // presenter injector below.
        this.dialogFactoryProvider = com.melravia.pay24.ui.terms.CommonTermsStoreModule.create(commonModuleParam, dialogProvider);
        this.confirmPresenterProvider = dagger.internal.InstanceFactory.create(com.melravia.pay24.ui.terms.TermsDialogPresenterModule.create(dialogFactoryProvider, contextProvider));
        this.navigationProvider = com.melravia.pay24.ui.common.CommonModule_ProvideViewAnimatorFactory.create(commonModuleParam, navigatorProvider);
        // Chain: navigationProvider feeds the card view injector, which in turn feeds the adapter
        // injector on the next line.
        this.walletPresenterProvider = dagger.internal.InstanceFactory.create(PaymentCardItemViewMembersInjector.create(navigationProvider));
        this.walletAdapterProvider = dagger.internal.InstanceFactory.create(WalletListAdapterMembersInjector.create(walletPresenterProvider));
        // Assigned near the end because only walletListPresenterProvider, created right after,
        // depends on them.
        this.walletServiceProvider = new WalletServiceProvider(appComponentParam);
        this.repositoryProvider = new RepositoryProvider(appComponentParam);
        this.walletListPresenterProvider = dagger.internal.InstanceFactory.create(WalletListPresenterImplMembersInjector.create(walletServiceProvider, repositoryProvider, dialogFactoryProvider));
    }

    /**
     * Each entry point fills the given target in place and returns that same object.
     */
    @Override
    public WalletListActivity inject(WalletListActivity target) {
        return injectWalletMembers(target);
    }

    @Override
    public WalletListFragment inject(WalletListFragment target) {
        return injectWalletListMembers(target);
    }

    @Override
    public com.melravia.pay24.ui.pin.BasePinFragment decorate(com.melravia.pay24.ui.pin.BasePinFragment target) {
        return injectSendMembers(target);
    }

    /**
     * Every parent value passes through checkNotNull. A null from getConfigService() therefore
     * throws NullPointerException after the context and fragment provider are already set, leaving
     * the activity partly filled.
     */
    private WalletListActivity injectWalletMembers(WalletListActivity instance) {
        com.melravia.pay24.injection.InjectingActivity_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        com.melravia.pay24.ui.pin.BaseActivity_MembersInjector.injectFragmentProvider(instance, fragmentProvider);
        com.melravia.pay24.ui.pin.BaseActivity_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Base fragment fields come first, then the list-specific ones. The presenter and terms helper
     * are built anew for each fragment, while the adapter injector is the shared instance from
     * walletAdapterProvider.
     */
    private WalletListFragment injectWalletListMembers(WalletListFragment instance) {
        com.melravia.pay24.ui.common.BaseFragmentInjector.injectAlertCallbacks(instance, createDialogHelper());
        com.melravia.pay24.ui.common.BaseFragmentInjector.injectViewAnimator(instance, createNavigator());
        WalletListFragmentInjector.setTermsHelper(instance, createConfirmPresenter());
        // The app context and the plain context come from two different parent getters.
        WalletListFragmentInjector.setAppContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        WalletListFragmentInjector.setContext(instance, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
        WalletListFragmentInjector.setAdapterFactory(instance, walletAdapterProvider.get());
        WalletListFragmentInjector.setPresenter(instance, createWalletPresenter());
        return instance;
    }

    /**
     * Fills the same base fields as the list fragment, then the PIN fields. injectPinManager
     * receives getSettings(), the getter ApiServiceProvider also reads.
     */
    private com.melravia.pay24.ui.pin.BasePinFragment injectSendMembers(com.melravia.pay24.ui.pin.BasePinFragment instance) {
        com.melravia.pay24.ui.common.BaseFragmentInjector.injectAlertCallbacks(instance, createDialogHelper());
        com.melravia.pay24.ui.common.BaseFragmentInjector.injectViewAnimator(instance, createNavigator());
        com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectLockManager(instance, Preconditions.checkNotNull(appComponent.getConfigService(), "Cannot return null from a non-@Nullable component method"));
        com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectPresenter(instance, createSendPresenter());
        com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectContext(instance, Preconditions.checkNotNull(appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method"));
        com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectAppPreferences(instance, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
        com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectPayload(instance, Preconditions.checkNotNull(appComponent.getDatabaseHelper(), "Cannot return null from a non-@Nullable component method"));
        com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectAlertContext(instance, Preconditions.checkNotNull(appComponent.getBaseContext(), "Cannot return null from a non-@Nullable component method"));
        com.melravia.pay24.ui.pin.PinFragment_MembersInjector.injectPinManager(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The only public way to obtain this component; build() fails unless appComponent() was called
     * first.
     */
    public static WalletComponentBuilder builder() {
        return new WalletComponentBuilder();
    }

    /**
     * Holds the parent and the three modules. Only the parent has a setter, so the modules are
     * always the defaults created in build().
     */
    public static final class WalletComponentBuilder {
        private WalletListModule walletModule;

        private com.melravia.pay24.ui.common.CommonModule commonModule;

        private com.melravia.pay24.ui.pin.PinModule sendModule;

        private com.melravia.pay24.component.ProviderComponent appComponent;

        private WalletComponentBuilder() {
        }


        public WalletComponentBuilder appComponent(com.melravia.pay24.component.ProviderComponent component) {
            // Rejects null right away with NullPointerException instead of failing later in
            // build().
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        public WalletListComponent build() {
            // Modules are created only when absent, so calling build() twice on one builder shares
            // the same module instances between both components.
            if (walletModule == null) {
                this.walletModule = new WalletListModule();
            }
            if (commonModule == null) {
                this.commonModule = new com.melravia.pay24.ui.common.CommonModule();
            }
            if (sendModule == null) {
                this.sendModule = new com.melravia.pay24.ui.pin.PinModule();
            }
            // Throws IllegalStateException when appComponent() was never called.
            Preconditions.checkBuilderRequirement(appComponent, com.melravia.pay24.component.ProviderComponent.class);
            return new DaggerWalletComponent(walletModule, commonModule, sendModule, appComponent);
        }
    }

    /**
     * Supplies getReceiptProcessor() to the list presenter injector. Like every adapter below, it
     * re-reads the parent on each get() and throws NullPointerException on a null result.
     */
    private static class RepositoryProvider implements Provider<com.melravia.purchase.ReceiptProcessor> {
        private final com.melravia.pay24.component.ProviderComponent component;

        RepositoryProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.purchase.ReceiptProcessor get() {
            return Preconditions.checkNotNull(component.getReceiptProcessor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getPurchaseListLookup() to the list presenter injector, next to RepositoryProvider.
     */
    private static class WalletServiceProvider implements Provider<com.melravia.purchase.PurchaseListLookup> {
        private final com.melravia.pay24.component.ProviderComponent component;

        WalletServiceProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.purchase.PurchaseListLookup get() {
            return Preconditions.checkNotNull(component.getPurchaseListLookup(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the TextCodec that the parent returns from getStorage(), as the last argument of
     * the PIN presenter injector.
     */
    private static class AnalyticsProvider implements Provider<com.melravia.codec.TextCodec> {
        private final com.melravia.pay24.component.ProviderComponent component;

        AnalyticsProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.codec.TextCodec get() {
            return Preconditions.checkNotNull(component.getStorage(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getPasswordValidator() to the PIN presenter injector.
     */
    private static class ValidatorProvider implements Provider<com.melravia.validation.PasswordValidator> {
        private final com.melravia.pay24.component.ProviderComponent component;

        ValidatorProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.validation.PasswordValidator get() {
            return Preconditions.checkNotNull(component.getPasswordValidator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getSettingsRepository() as the PIN presenter injector's SettingsRepository.
     */
    private static class KeyStoreProvider implements Provider<com.melravia.common.repository.SettingsRepository> {
        private final com.melravia.pay24.component.ProviderComponent component;

        KeyStoreProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.common.repository.SettingsRepository get() {
            return Preconditions.checkNotNull(component.getSettingsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns getSettings() typed as a PinManager. injectSendMembers reads the same getter
     * directly for the PIN fragment.
     */
    private static class ApiServiceProvider implements Provider<com.lanberel.pay24.PinManager> {
        private final com.melravia.pay24.component.ProviderComponent component;

        ApiServiceProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.lanberel.pay24.PinManager get() {
            return Preconditions.checkNotNull(component.getSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the PinChecker that the parent exposes through getPreferences().
     */
    private static class NetworkProvider implements Provider<com.melravia.lock.PinChecker> {
        private final com.melravia.pay24.component.ProviderComponent component;

        NetworkProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.lock.PinChecker get() {
            return Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getPinCreationService() to the PIN presenter injector.
     */
    private static class WalletStoreProvider implements Provider<com.melravia.b.f.pin.PinCreationService> {
        private final com.melravia.pay24.component.ProviderComponent component;

        WalletStoreProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.b.f.pin.PinCreationService get() {
            return Preconditions.checkNotNull(component.getPinCreationService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getPinPresenterView2() to the PIN presenter injector.
     */
    private static class WalletDaoProvider implements Provider<com.melravia.b.f.pin.PinPresenterView2> {
        private final com.melravia.pay24.component.ProviderComponent component;

        WalletDaoProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.b.f.pin.PinPresenterView2 get() {
            return Preconditions.checkNotNull(component.getPinPresenterView2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getEnabledUpdater() to the PIN presenter injector.
     */
    private static class WalletInfoProvider implements Provider<com.melravia.purchase.EnabledUpdater> {
        private final com.melravia.pay24.component.ProviderComponent component;

        WalletInfoProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.purchase.EnabledUpdater get() {
            return Preconditions.checkNotNull(component.getEnabledUpdater(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getPinPresenterView() to the PIN presenter injector.
     */
    private static class TransactionDaoProvider implements Provider<com.melravia.b.f.pin.PinPresenterView> {
        private final com.melravia.pay24.component.ProviderComponent component;

        TransactionDaoProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.b.f.pin.PinPresenterView get() {
            return Preconditions.checkNotNull(component.getPinPresenterView(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getPinVerifier(), the third argument of the PIN presenter injector.
     */
    private static class PaymentRepoProvider implements Provider<com.melravia.b.f.pin.PinVerifier> {
        private final com.melravia.pay24.component.ProviderComponent component;

        PaymentRepoProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.b.f.pin.PinVerifier get() {
            return Preconditions.checkNotNull(component.getPinVerifier(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getUserModel() to both the PIN presenter injector and the terms dialog fragment
     * module.
     */
    private static class UserModelProvider implements Provider<com.lanberel.pay24.data.model.AppPreferences> {
        private final com.melravia.pay24.component.ProviderComponent component;

        UserModelProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.lanberel.pay24.data.model.AppPreferences get() {
            return Preconditions.checkNotNull(component.getUserModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getAppContext(), read only by the PIN presenter injector. The inject methods call
     * that getter directly instead.
     */
    private static class AppContextProvider implements Provider<Context> {
        private final com.melravia.pay24.component.ProviderComponent component;

        AppContextProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(component.getAppContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getConfigService() as a LockManager to both the alert injector and the PIN
     * presenter injector. The activity and PIN fragment read the same getter directly.
     */
    private static class SettingsProvider implements Provider<com.melravia.lock.LockManager> {
        private final com.melravia.pay24.component.ProviderComponent component;

        SettingsProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public com.melravia.lock.LockManager get() {
            return Preconditions.checkNotNull(component.getConfigService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies getBaseContext() to the alert injector and the terms dialog presenter module.
     */
    private static class ContextProvider implements Provider<Context> {
        private final com.melravia.pay24.component.ProviderComponent component;

        ContextProvider(com.melravia.pay24.component.ProviderComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(component.getBaseContext(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
