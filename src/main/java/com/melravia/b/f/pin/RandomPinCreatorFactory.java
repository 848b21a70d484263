/*
 * Dagger members injector for RandomPinCreator: it keeps eight Providers. On injectMembers it
 * fills the three fields inherited from BaseTask through BaseTaskMembersInjector, and the five
 * declared in RandomPinCreator through its own static setters.
 */
package com.melravia.b.f.pin;

import java.security.SecureRandom;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.melravia.common.executor.Scheduler;
import com.melravia.common.executor.TaskExecutor;
import com.melravia.common.repository.ItemRepository;
import com.melravia.common.repository.PreferenceStore;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.purchase.BaseTaskMembersInjector;
import com.melravia.service.AuditLog;

public final class RandomPinCreatorFactory implements MembersInjector<RandomPinCreator> {
  private final Provider<TaskExecutor> executorProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The event bus Provider is named client here and feeds BaseTaskMembersInjector.injectClient.
   */
  private final Provider<de.greenrobot.event.EventBus> clientProvider;

  private final Provider<AuditLog> pinStoreProvider;

  private final Provider<SecureRandom> secureRandomProvider;

  private final Provider<SettingsRepository> pinSettingsProvider;

  private final Provider<ItemRepository> accountStoreProvider;

  private final Provider<PreferenceStore> pinPreferencesProvider;

  /**
   * The argument order is executor, scheduler, client, audit log, random source, settings, payment
   * method repository, preferences. create takes the same order.
   */
  public RandomPinCreatorFactory(Provider<TaskExecutor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<de.greenrobot.event.EventBus> clientProvider, Provider<AuditLog> pinStoreProvider, Provider<SecureRandom> secureRandomProvider, Provider<SettingsRepository> pinSettingsProvider, Provider<ItemRepository> accountStoreProvider, Provider<PreferenceStore> pinPreferencesProvider) {  
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.pinStoreProvider = pinStoreProvider;
    this.secureRandomProvider = secureRandomProvider;
    this.pinSettingsProvider = pinSettingsProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.pinPreferencesProvider = pinPreferencesProvider;
  }

  @Override
  public void injectMembers(RandomPinCreator instance) {
    // BaseTask's fields are set first. createPin hands the task to the inherited executor, so that
    // field must be injected before createPin is called.
    BaseTaskMembersInjector.injectExecutor(instance, executorProvider.get());
    BaseTaskMembersInjector.injectScheduler(instance, schedulerProvider.get());
    BaseTaskMembersInjector.injectClient(instance, clientProvider.get());
    // The fields declared in RandomPinCreator are set next. run dereferences pinStore,
    // accountStore and pinPreferences, and uses secureRandom through the digit generator.
    injectPinStore(instance, pinStoreProvider.get());
    // The SecureRandom supplied here is the only source of the PIN digits, and each digit takes at
    // least one nextBytes call.
    injectSecureRandom(instance, secureRandomProvider.get());
    injectPinSettings(instance, pinSettingsProvider.get());
    injectAccountStore(instance, accountStoreProvider.get());
    injectPinPreferences(instance, pinPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as a MembersInjector.
   */
  public static MembersInjector<RandomPinCreator> create(Provider<TaskExecutor> executorProvider, Provider<Scheduler> schedulerProvider, Provider<de.greenrobot.event.EventBus> clientProvider, Provider<AuditLog> pinStoreProvider, Provider<SecureRandom> secureRandomProvider, Provider<SettingsRepository> pinSettingsProvider, Provider<ItemRepository> accountStoreProvider, Provider<PreferenceStore> pinPreferencesProvider) {  
      return new RandomPinCreatorFactory(executorProvider, schedulerProvider, clientProvider, pinStoreProvider, secureRandomProvider, pinSettingsProvider, accountStoreProvider, pinPreferencesProvider);
  }

  /**
   * The static injectors assign one field each without checks. injectMembers calls them, and other
   * code in this package can call them directly.
   */
  public static void injectPinStore(RandomPinCreator instance, AuditLog pinStore) {
    instance.pinStore = pinStore;
  }

  public static void injectSecureRandom(RandomPinCreator instance, SecureRandom secureRandom) {
    instance.secureRandom = secureRandom;
  }

  public static void injectPinSettings(RandomPinCreator instance, SettingsRepository pinSettings) {
    instance.pinSettings = pinSettings;
  }

  public static void injectAccountStore(RandomPinCreator instance, ItemRepository accountStore) {
    instance.accountStore = accountStore;
  }

  /**
   * The PreferenceStore set here receives the new hash, the flag and the zeroed count in run.
   */
  public static void injectPinPreferences(RandomPinCreator instance, PreferenceStore pinPreferences) {
    instance.pinPreferences = pinPreferences;
  }
}
