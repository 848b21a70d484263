/*
 * Dagger members injector that fills the eight package-visible fields of FinalSetupPresenterImpl.
 * injectMembers resolves six dependencies at once: the event bus, LockManager, TextCodec,
 * PreferenceStore, Payload and AppPreferences. The PinSaver and PinCreationService providers are
 * stored unresolved, so the presenter calls get on them only when a PIN check or an e-mail save is
 * requested. create and the constructor only hold the providers.
 */
package com.melravia.pay24.ui.settings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.melravia.lock.LockManager;
import com.melravia.purchase.PinSaver;
import com.melravia.b.f.pin.PinCreationService;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.lanberel.pay24.data.model.AppPreferences;

public final class FinalSetupPresenterImplFactory implements MembersInjector<FinalSetupPresenterImpl> {
  private final Provider<de.greenrobot.event.EventBus> registrationServiceProvider;

  private final Provider<LockManager> analyticsProvider;

  private final Provider<TextCodec> pinStoreProvider;

  private final Provider<PreferenceStore> cryptoUtilProvider;

  private final Provider<Payload> fingerprintStoreProvider;

  private final Provider<AppPreferences> userStoreProvider;

  private final Provider<PinSaver> accountStoreProvider;

  private final Provider<PinCreationService> registrationStoreProvider;

  /**
   * The providers are only stored; nothing is resolved until injectMembers.
   */
  public FinalSetupPresenterImplFactory(Provider<de.greenrobot.event.EventBus> registrationServiceProvider, Provider<LockManager> analyticsProvider, Provider<TextCodec> pinStoreProvider, Provider<PreferenceStore> cryptoUtilProvider, Provider<Payload> fingerprintStoreProvider, Provider<AppPreferences> userStoreProvider, Provider<PinSaver> accountStoreProvider, Provider<PinCreationService> registrationStoreProvider) {  
    this.registrationServiceProvider = registrationServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.pinStoreProvider = pinStoreProvider;
    this.cryptoUtilProvider = cryptoUtilProvider;
    this.fingerprintStoreProvider = fingerprintStoreProvider;
    this.userStoreProvider = userStoreProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.registrationStoreProvider = registrationStoreProvider;
  }

  public static MembersInjector<FinalSetupPresenterImpl> create(Provider<de.greenrobot.event.EventBus> registrationServiceProvider, Provider<LockManager> analyticsProvider, Provider<TextCodec> pinStoreProvider, Provider<PreferenceStore> cryptoUtilProvider, Provider<Payload> fingerprintStoreProvider, Provider<AppPreferences> userStoreProvider, Provider<PinSaver> accountStoreProvider, Provider<PinCreationService> registrationStoreProvider) {  
     return new FinalSetupPresenterImplFactory(registrationServiceProvider, analyticsProvider, pinStoreProvider, cryptoUtilProvider, fingerprintStoreProvider, userStoreProvider, accountStoreProvider, registrationStoreProvider);
  }

  /**
   * Each setter writes its own field, so the call order does not matter. The presenter must be
   * injected before its start runs, because start posts on the event bus at once.
   */
  @Override
  public void injectMembers(FinalSetupPresenterImpl instance) {  
    injectRegistrationService(instance, registrationServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // The presenter writes to this TextCodec only when it is also a ByteSink.
    injectPinStore(instance, pinStoreProvider.get());
    injectCryptoUtil(instance, cryptoUtilProvider.get());
    // When the presenter stores a PIN, this Payload decides whether its own data or the
    // transformed PIN is written.
    injectFingerprintStore(instance, fingerprintStoreProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    // Passed as providers; the presenter calls get inside its save steps, once for each start that
    // needs them.
    injectAccountStore(instance, accountStoreProvider);
    injectRegistrationStore(instance, registrationStoreProvider);
  }

  /**
   * Static setters let other generated code set one field each without building the whole
   * injector.
   */
  public static void injectRegistrationService(FinalSetupPresenterImpl instance,
    de.greenrobot.event.EventBus registrationService) {
    instance.registrationService = registrationService;
  }

  public static void injectAnalytics(FinalSetupPresenterImpl instance, LockManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectPinStore(FinalSetupPresenterImpl instance, TextCodec pinStore) {
    instance.pinStore = pinStore;
  }

  public static void injectCryptoUtil(FinalSetupPresenterImpl instance, PreferenceStore cryptoUtil) {
    instance.cryptoUtil = cryptoUtil;
  }

  public static void injectFingerprintStore(FinalSetupPresenterImpl instance,
    Payload fingerprintStore) {
    instance.fingerprintStore = fingerprintStore;
  }

  public static void injectUserStore(FinalSetupPresenterImpl instance, AppPreferences userStore) {
    instance.userStore = userStore;
  }

  public static void injectAccountStore(FinalSetupPresenterImpl instance,
    Provider<PinSaver> accountStore) {
    instance.accountStore = accountStore;
  }

  public static void injectRegistrationStore(FinalSetupPresenterImpl instance,
    Provider<PinCreationService> registrationStore) {
    instance.registrationStore = registrationStore;
  }
}
