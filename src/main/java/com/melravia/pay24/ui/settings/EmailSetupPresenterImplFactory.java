/*
 * Dagger members injector that sets the single AppPreferences field of EmailSetupPresenterImpl.
 * create only wraps the provider, and injectMembers resolves it once for each injected presenter,
 * so start reads preferences from whatever instance the binding supplies.
 */
package com.melravia.pay24.ui.settings;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.lanberel.pay24.data.model.AppPreferences;

public final class EmailSetupPresenterImplFactory implements MembersInjector<EmailSetupPresenterImpl> {
  private final Provider<AppPreferences> accountStoreProvider;

  public EmailSetupPresenterImplFactory(Provider<AppPreferences> accountStoreProvider) {  
    this.accountStoreProvider = accountStoreProvider;
  }

  public static MembersInjector<EmailSetupPresenterImpl> create(Provider<AppPreferences> accountStoreProvider) {  
     return new EmailSetupPresenterImplFactory(accountStoreProvider);
  }

  @Override
  public void injectMembers(EmailSetupPresenterImpl instance) {  
    injectAccountStore(instance, accountStoreProvider.get());
  }

  public static void injectAccountStore(EmailSetupPresenterImpl instance,
    AppPreferences accountStore) {
    instance.accountStore = accountStore;
  }
}
