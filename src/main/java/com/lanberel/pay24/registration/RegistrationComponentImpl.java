/*
 * Wires the registration feature's dependency graph from a module and the application's
 * ProviderComponent, then injects a RegistrationService. The builder requires both inputs, and the
 * private constructor runs initialize once to create every provider and task injector. Each
 * adapter provider asks the app component on every get and throws a NullPointerException if it
 * returns null. Task members injectors are wrapped in InstanceFactory, so the service always
 * receives the same injector objects. inject then sets the service's context, stores, push manager
 * and six task injectors.
 */
package com.lanberel.pay24.registration;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.pay24.injection.InjectingIntentService_MembersInjector;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.service.PaymentSession;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.PageStore;
import com.melravia.common.repository.RecordStore;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.validity.ValidityCalculator;
import com.lanberel.pay24.data.model.AppPreferences;

public final class RegistrationComponentImpl implements RegistrationServiceInjector{
  private Provider<SettingsRepository> syncStatusProvider;

  private Provider<Context> contextProvider;

  private Provider<MembersInjector<com.melravia.pay24.push.PushClient>> pushClientInjector;

  private Provider<EntryStore> accountStoreProvider;

  private Provider<PageStore> accountDataStoreProvider;

  private Provider<PaymentSession> registrationSenderProvider;

  private Provider<MembersInjector<AccountRegistrationTask>>
      accountRegistrationInjector;

  private Provider<MembersInjector<InitialRegistrationTask>>
      initialRegistrationInjector;

  private Provider<MembersInjector<UpdateRegistrationTask>>
      syncServiceInjector;

  private Provider<ItemStore> accountRegistrationProvider;

  private Provider<RecordStore> remoteRegistrationProvider;

  private Provider<GroupedRepository> accountRepositoryProvider;

  private Provider<ValidityCalculator> balanceCheckerProvider;

  private Provider<com.melravia.pay24.ui.provider.ProviderFormatter> uiNavigatorProvider;

  private Provider<AppPreferences> dataModelProvider;

  private Provider<com.nostra13.universalimageloader.core.ImageLoader> imageLoaderProvider;

  private Provider<
          MembersInjector<com.melravia.pay24.ui.binder.InvoiceViewBinder>>
      uiPresenterInjector;

  private Provider<com.melravia.pay24.ui.binder.AccountViewRenderer> presenterProvider;

  private Provider<MembersInjector<RegistrationNotifier>> accountQueueInjector;

  private Provider<RegistrationNotifier> accountQueueProvider;

  private Provider<MembersInjector<AccountSyncTask>> accountSyncTaskInjector;

  private Provider<InvoiceBillerListFetcher> paymentQueueProvider;

  private Provider<MembersInjector<LoadInvoiceBillersTask>>
      balanceSyncInjector;

  private Provider<FullInvoiceLoader> apiClientProvider;

  private Provider<MembersInjector<InvoiceSyncTask>> syncTaskInjectorProvider;

  private final ProviderComponent appComponent;

  private final RegistrationModule registrationModule;

  /**
   * Private, so the builder is the only way to create a component, and it checks first that both
   * inputs are set.
   */
  private RegistrationComponentImpl(RegistrationModule registrationModule, ProviderComponent appComponent) {
    this.appComponent = appComponent;
    this.registrationModule = registrationModule;

    initialize(registrationModule, appComponent);
  }

  public static RegistrationComponentBuilder builder() {
    return new RegistrationComponentBuilder();
  }

  /**
   * Builds a new push manager through the module's factory on every call, using the shared push
   * client injector.
   */
  private com.melravia.pay24.push.PushManager providePushManager() {
    return PushClientFactory.providePushClient(registrationModule, pushClientInjector.get());
  }

  /**
   * Order matters because each field is read as soon as a later step passes it on. For example,
   * syncStatusProvider and contextProvider must exist before pushClientInjector is built, and
   * accountQueueInjector before accountQueueProvider.
   */
  private void initialize(final RegistrationModule registrationModule, final ProviderComponent appComponent) {
    this.syncStatusProvider = new SyncStatusProvider(appComponent);
    this.contextProvider = new ContextProvider(appComponent);
    // InstanceFactory holds this one injector, so every get returns the same object.
    this.pushClientInjector =
        InstanceFactory.create(com.melravia.pay24.push.PushClientMembersInjector.create(syncStatusProvider, contextProvider));
    this.accountStoreProvider = new AccountStoreProvider(appComponent);
    this.accountDataStoreProvider = new AccountDataStoreProvider(appComponent);
    this.registrationSenderProvider = new RegistrationSenderProvider(appComponent);
    this.accountRegistrationInjector =
        InstanceFactory.create(
            AccountRegistrationTask_MembersInjector.create(
                accountStoreProvider, accountDataStoreProvider, registrationSenderProvider));
    this.initialRegistrationInjector =
        InstanceFactory.create(
            InitialRegistrationTaskMembersInjector.create(
                syncStatusProvider, registrationSenderProvider));
    this.syncServiceInjector =
        InstanceFactory.create(
            UpdateRegistrationTaskMembersInjector.create(registrationSenderProvider));
    this.accountRegistrationProvider = new AccountRegistrationProvider(appComponent);
    this.remoteRegistrationProvider = new RemoteRegistrationProvider(appComponent);
    this.accountRepositoryProvider = new AccountRepositoryProvider(appComponent);
    this.balanceCheckerProvider = new BalanceCheckerProvider(appComponent);
    this.uiNavigatorProvider = new UiNavigatorProvider(appComponent);
    this.dataModelProvider = new DataModelProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.uiPresenterInjector =
        InstanceFactory.create(
            com.melravia.pay24.ui.binder.ViewBinderFactory.create(
                contextProvider,
                imageLoaderProvider,
                uiNavigatorProvider,
                balanceCheckerProvider));
    // The module supplies the presenter provider, which receives the view-binder injector built
    // just above.
    this.presenterProvider = PresenterFactory.create(registrationModule, uiPresenterInjector);
    this.accountQueueInjector =
        InstanceFactory.create(
            RegistrationNotifier_Factory.create(
                balanceCheckerProvider,
                uiNavigatorProvider,
                dataModelProvider,
                presenterProvider));
    // The notifier given to AccountSyncTask comes from the module, built with the context and the
    // notifier injector.
    this.accountQueueProvider =
        RegistrationHelperFactory.create(
            registrationModule,
            contextProvider,
            accountQueueInjector);
    // Positional mapping onto AccountSyncTask's fields: registration sender to registrationClient,
    // entry store to accountStore, ItemStore to topupStore, RecordStore to
    // remoteRegistrationStore, PageStore to accountRegistry, GroupedRepository to balanceStore,
    // notifier to accountQueue.
    this.accountSyncTaskInjector =
        InstanceFactory.create(
            AccountSyncTaskMembersInjector.create(
                registrationSenderProvider,
                accountStoreProvider,
                accountRegistrationProvider,
                remoteRegistrationProvider,
                accountDataStoreProvider,
                accountRepositoryProvider,
                accountQueueProvider));
    this.paymentQueueProvider = new PaymentQueueProvider(appComponent);
    this.balanceSyncInjector =
        InstanceFactory.create(
            LoadInvoiceBillersTaskMembersInjector.create(paymentQueueProvider));
    this.apiClientProvider = new ApiClientProvider(appComponent);
    this.syncTaskInjectorProvider =
        InstanceFactory.create(
            InvoiceSyncTaskMembersInjector.create(
                apiClientProvider, syncStatusProvider));
  }

  @Override
  public RegistrationService inject(RegistrationService registrationService) {
    return injectService(registrationService);
  }

  /**
   * Sets the context first and then the other fields. The service's account store receives the
   * app's SettingsRepository, and its settings receive the PageStore, which is the same store used
   * as accountRegistry in AccountSyncTask. A null from any app component getter throws a
   * NullPointerException, and the fields after it stay unset.
   */
  private RegistrationService injectService(RegistrationService instance) {
    InjectingIntentService_MembersInjector.injectContext(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAppContext(),
            "Cannot return null from a non-@Nullable component method"));
    RegistrationServiceMembersInjector.setAccountStore(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSettingsRepository(),
            "Cannot return null from a non-@Nullable component method"));
    RegistrationServiceMembersInjector.setSettings(
        instance,
        Preconditions.checkNotNull(
            appComponent.getPageStore(),
            "Cannot return null from a non-@Nullable component method"));
    // Each injection creates a fresh push manager through providePushManager.
    RegistrationServiceMembersInjector.setPushClient(instance, providePushManager());
    RegistrationServiceMembersInjector.setDeviceStore(
        instance,
        Preconditions.checkNotNull(
            appComponent.getCurrentRepository(),
            "Cannot return null from a non-@Nullable component method"));
    // The service receives members injectors, not task instances; each one is the single injector
    // held by its InstanceFactory.
    RegistrationServiceMembersInjector.setAccountCheckTask(
        instance, accountRegistrationInjector.get());
    RegistrationServiceMembersInjector.setSendTask(instance, initialRegistrationInjector.get());
    RegistrationServiceMembersInjector.setUpdateRegistrationTask(
        instance, syncServiceInjector.get());
    RegistrationServiceMembersInjector.setDeviceCheckTask(
        instance, accountSyncTaskInjector.get());
    RegistrationServiceMembersInjector.setLoadBillersTask(
        instance, balanceSyncInjector.get());
    RegistrationServiceMembersInjector.setInvoiceSyncTask(
        instance, syncTaskInjectorProvider.get());
    return instance;
  }

  /**
   * The adapter providers below share one pattern: each implements the raw Provider and calls its
   * app component getter on every get, without caching. A null result throws a
   * NullPointerException with the shown message.
   */
  private static class ApiClientProvider implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideApiClient();
    }

    ApiClientProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public FullInvoiceLoader provideApiClient() {
      return Preconditions.checkNotNull(
          appComponent.getFullInvoiceLoaderAlt(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts the app component's secondary handler for LoadInvoiceBillersTask's members injector.
   */
  private static class PaymentQueueProvider
      implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return providePaymentQueue();
    }

    PaymentQueueProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public InvoiceBillerListFetcher providePaymentQueue() {
      return Preconditions.checkNotNull(
          appComponent.getSecondaryHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideImageLoader();
    }

    ImageLoaderProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.nostra13.universalimageloader.core.ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(
          appComponent.getImageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataModelProvider
      implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideDataModel();
    }

    DataModelProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public AppPreferences provideDataModel() {
      return Preconditions.checkNotNull(
          appComponent.getUserModel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UiNavigatorProvider
      implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideUiNavigator();
    }

    UiNavigatorProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public com.melravia.pay24.ui.provider.ProviderFormatter provideUiNavigator() {
      return Preconditions.checkNotNull(
          appComponent.getMainScreenComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BalanceCheckerProvider
      implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideBalanceChecker();
    }

    BalanceCheckerProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ValidityCalculator provideBalanceChecker() {
      return Preconditions.checkNotNull(
          appComponent.getValidityCalculator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountRepositoryProvider
      implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideAccountRepository();
    }

    AccountRepositoryProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public GroupedRepository provideAccountRepository() {
      return Preconditions.checkNotNull(
          appComponent.getGroupedRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RemoteRegistrationProvider
      implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideRemoteRegistration();
    }

    RemoteRegistrationProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public RecordStore provideRemoteRegistration() {
      return Preconditions.checkNotNull(
          appComponent.getRecordStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Despite its name, supplies the app component's ItemStore, which becomes AccountSyncTask's
   * topupStore.
   */
  private static class AccountRegistrationProvider
      implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideAccountRegistration();
    }

    AccountRegistrationProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ItemStore provideAccountRegistration() {
      return Preconditions.checkNotNull(
          appComponent.getItemStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the payment session that all four members injectors built in initialize receive:
   * account registration, initial registration, update registration and account sync.
   */
  private static class RegistrationSenderProvider
      implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideRegistrationSender();
    }

    RegistrationSenderProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public PaymentSession provideRegistrationSender() {
      return Preconditions.checkNotNull(
          appComponent.getPaymentClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the same getPageStore as injectService, so the service and the tasks see the same store
   * if the app component returns a single object.
   */
  private static class AccountDataStoreProvider implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideAccountDataStore();
    }

    AccountDataStoreProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public PageStore provideAccountDataStore() {
      return Preconditions.checkNotNull(
          appComponent.getPageStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountStoreProvider implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideAccountStore();
    }

    AccountStoreProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public EntryStore provideAccountStore() {
      return Preconditions.checkNotNull(
          appComponent.getEntryStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideContext();
    }

    ContextProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Context provideContext() {
      return Preconditions.checkNotNull(
          appComponent.getAppContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getSettingsRepository, the same getter injectService uses, and feeds the push client,
   * initial registration and invoice sync injectors.
   */
  private static class SyncStatusProvider
      implements Provider {
    private final ProviderComponent appComponent;

    @Override
    public Object get() {
      return provideSyncStatus();
    }

    SyncStatusProvider(ProviderComponent appComponent) {
      this.appComponent = appComponent;
    }

    public SettingsRepository provideSyncStatus() {
      return Preconditions.checkNotNull(
          appComponent.getSettingsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each setter rejects null at once with a NullPointerException. build throws an
   * IllegalStateException if either value was never set, so a component cannot exist without both.
   */
  public static final class RegistrationComponentBuilder {
    private RegistrationModule registrationModule;

    private ProviderComponent appComponent;

    private RegistrationComponentBuilder() {}

    public RegistrationComponentBuilder setRegistrationModule(
        RegistrationModule registrationModule) {
      this.registrationModule = Preconditions.checkNotNull(registrationModule);
      return this;
    }

    public RegistrationComponentBuilder setAppComponent(ProviderComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RegistrationServiceInjector build() {
      Preconditions.checkBuilderRequirement(registrationModule, RegistrationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, ProviderComponent.class);
      return new RegistrationComponentImpl(registrationModule, appComponent);
    }
  }
}
