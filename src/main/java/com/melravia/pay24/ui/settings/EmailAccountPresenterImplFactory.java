/*
 * Dagger members injector that fills the package-visible store fields of EmailAccountPresenterImpl
 * from four providers. injectMembers resolves three providers at once but hands over the PinSaver
 * provider itself, so get is only called on it when the presenter asks. The static inject methods
 * let other generated code set one field at a time.
 */
package com.melravia.pay24.ui.settings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.melravia.purchase.PinSaver;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.common.repository.StringRepository;
import com.lanberel.pay24.data.model.AppPreferences;

public final class EmailAccountPresenterImplFactory implements MembersInjector<EmailAccountPresenterImpl> {
  private final Provider<AppPreferences> accountStoreProvider;

  private final Provider<StringRepository> emailStoreProvider;

  private final Provider<SettingsRepository> keyStoreProvider;

  private final Provider<PinSaver> userStoreProvider;

  public EmailAccountPresenterImplFactory(Provider<AppPreferences> accountStoreProvider, Provider<StringRepository> emailStoreProvider, Provider<SettingsRepository> keyStoreProvider, Provider<PinSaver> userStoreProvider) {  
    this.accountStoreProvider = accountStoreProvider;
    this.emailStoreProvider = emailStoreProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Static entry point used in place of the constructor; it only holds the providers, and nothing
   * is resolved until injectMembers runs.
   */
  public static MembersInjector<EmailAccountPresenterImpl> create(Provider<AppPreferences> accountStoreProvider, Provider<StringRepository> emailStoreProvider, Provider<SettingsRepository> keyStoreProvider, Provider<PinSaver> userStoreProvider) {  
     return new EmailAccountPresenterImplFactory(accountStoreProvider, emailStoreProvider, keyStoreProvider, userStoreProvider);
  }

  /**
   * Each call draws values from the three resolved providers, so the scoping of those bindings
   * decides whether presenters share instances.
   */
  @Override
  public void injectMembers(EmailAccountPresenterImpl instance) {  
    injectAccountStore(instance, accountStoreProvider.get());
    injectEmailStore(instance, emailStoreProvider.get());
    injectKeyStore(instance, keyStoreProvider.get());
    // The provider is stored unresolved, unlike the three fields above.
    injectUserStore(instance, userStoreProvider);
  }

  public static void injectAccountStore(EmailAccountPresenterImpl instance,
    AppPreferences accountStore) {
    instance.accountStore = accountStore;
  }

  public static void injectEmailStore(EmailAccountPresenterImpl instance, StringRepository emailStore) {
    instance.emailStore = emailStore;
  }

  public static void injectKeyStore(EmailAccountPresenterImpl instance, SettingsRepository keyStore) {
    instance.keyStore = keyStore;
  }

  public static void injectUserStore(EmailAccountPresenterImpl instance,
    Provider<PinSaver> userStore) {
    instance.userStore = userStore;
  }
}
