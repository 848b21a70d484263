/*
 * Dagger members injector for PinVerifierImpl: it keeps eight Providers, one per injected field,
 * and on injectMembers it resolves each once and writes the result directly into the
 * package-private field.
 */
package com.melravia.b.f.pin;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.ItemRepository;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.melravia.lock.PinChecker;

public final class PinVerifierImplFactory implements MembersInjector<PinVerifierImpl> {
  /**
   * The Provider fields are final and set once by the constructor. They are read only in
   * injectMembers.
   */
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;

  private final Provider<TaskExecutor> executorProvider;

  private final Provider<PinChecker> pinValidatorProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<PreferenceStore> pinPreferencesProvider;

  private final Provider<ItemRepository> accountStoreProvider;

  private final Provider<TextCodec> securityDeviceProvider;

  private final Provider<Payload> fingerprintManagerProvider;

  /**
   * The argument order is event bus, executor, PIN checker, main thread, preferences, payment
   * method repository, security device, fingerprint source. create must receive them in the same
   * order.
   */
  public PinVerifierImplFactory(Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<TaskExecutor> executorProvider, Provider<PinChecker> pinValidatorProvider, Provider<Scheduler> mainThreadProvider, Provider<PreferenceStore> pinPreferencesProvider, Provider<ItemRepository> accountStoreProvider, Provider<TextCodec> securityDeviceProvider, Provider<Payload> fingerprintManagerProvider) {  
    this.eventBusProvider = eventBusProvider;
    this.executorProvider = executorProvider;
    this.pinValidatorProvider = pinValidatorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.pinPreferencesProvider = pinPreferencesProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.securityDeviceProvider = securityDeviceProvider;
    this.fingerprintManagerProvider = fingerprintManagerProvider;
  }

  @Override
  public void injectMembers(PinVerifierImpl instance) {
    // Each line only assigns a field and none reads another, so the order of these assignments
    // does not change the result.
    injectEventBus(instance, eventBusProvider.get());
    // executor, pinValidator and mainThread overwrite the values that the PinVerifierImpl
    // constructor set.
    injectExecutor(instance, executorProvider.get());
    injectPinValidator(instance, pinValidatorProvider.get());
    injectMainThread(instance, mainThreadProvider.get());
    // pinPreferences, accountStore, securityDevice and fingerprintManager are set only here. run
    // dereferences pinPreferences on every call, so verifyPin must not be used before injection.
    injectPinPreferences(instance, pinPreferencesProvider.get());
    injectAccountStore(instance, accountStoreProvider.get());
    injectSecurityDevice(instance, securityDeviceProvider.get());
    injectFingerprintManager(instance, fingerprintManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<PinVerifierImpl> create(Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<TaskExecutor> executorProvider, Provider<PinChecker> pinValidatorProvider, Provider<Scheduler> mainThreadProvider, Provider<PreferenceStore> pinPreferencesProvider, Provider<ItemRepository> accountStoreProvider, Provider<TextCodec> securityDeviceProvider, Provider<Payload> fingerprintManagerProvider) {  
      return new PinVerifierImplFactory(eventBusProvider, executorProvider, pinValidatorProvider, mainThreadProvider, pinPreferencesProvider, accountStoreProvider, securityDeviceProvider, fingerprintManagerProvider);
  }

  /**
   * Each static injector assigns one field without checks. injectMembers calls them, and other
   * code in this package can use them directly.
   */
  public static void injectEventBus(PinVerifierImpl instance, de.greenrobot.event.EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectExecutor(PinVerifierImpl instance, TaskExecutor executor) {
    instance.executor = executor;
  }

  /**
   * The PinChecker set here is the one run uses both for verify and for the remaining attempt
   * count.
   */
  public static void injectPinValidator(PinVerifierImpl instance, PinChecker pinValidator) {
    instance.pinValidator = pinValidator;
  }

  public static void injectMainThread(PinVerifierImpl instance, Scheduler mainThread) {
    instance.mainThread = mainThread;
  }

  public static void injectPinPreferences(PinVerifierImpl instance, PreferenceStore pinPreferences) {
    instance.pinPreferences = pinPreferences;
  }

  public static void injectAccountStore(PinVerifierImpl instance, ItemRepository accountStore) {
    instance.accountStore = accountStore;
  }

  /**
   * securityDevice takes part in unlocking only when the injected TextCodec is also a ByteSink.
   */
  public static void injectSecurityDevice(PinVerifierImpl instance, TextCodec securityDevice) {
    instance.securityDevice = securityDevice;
  }

  public static void injectFingerprintManager(PinVerifierImpl instance, Payload fingerprintManager) {
    instance.fingerprintManager = fingerprintManager;
  }
}
