/*
 * Fills an InitialSetupActivity's injected fields for Dagger. injectMembers first hands the
 * inherited fields to the InjectingActivity and BaseActivity member injectors. It then sets the
 * activity's own four fields through the static inject methods, which assign the package-private
 * fields directly and can also be called on their own. Each provider is queried once per
 * injection, except the Fragment provider, which is handed over unresolved.
 */
package com.melravia.pay24.ui.settings;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melravia.lock.LockManager;
import com.melravia.codec.Payload;
import com.melravia.codec.TextCodec;
import com.melravia.pay24.injection.InjectingActivity_MembersInjector;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.pin.BaseActivity_MembersInjector;
import com.lanberel.pay24.PinManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialSetupActivityInjector implements MembersInjector<InitialSetupActivity>{
  private Provider<Context> contextProvider;
  private Provider<Fragment> fragmentProvider;
  private Provider<LockManager> settingsProvider;

  private Provider<PinManager> sessionManagerProvider;

  private Provider<TextCodec> setupRepositoryProvider;

  private Provider<AlertCallbacks> navigatorProvider;

  private Provider<Payload> accountRepositoryProvider;

  /**
   * Providers are stored as given and nothing is resolved until injectMembers runs, so a null
   * provider fails only at that point.
   */
  public InitialSetupActivityInjector(Provider<Context> contextProvider,
      Provider<Fragment> fragmentProvider, Provider<LockManager> settingsProvider,
      Provider<PinManager> sessionManagerProvider, Provider<TextCodec> setupRepositoryProvider,
      Provider<AlertCallbacks> navigatorProvider, Provider<Payload> accountRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.fragmentProvider = fragmentProvider;
    this.settingsProvider = settingsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.setupRepositoryProvider = setupRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public void injectMembers(final InitialSetupActivity instance) {  
    InjectingActivity_MembersInjector.injectContext(instance, contextProvider.get());
    // The Provider itself is passed rather than a single Fragment, which leaves when and how often
    // to call get() to BaseActivity.
    BaseActivity_MembersInjector.injectFragmentProvider(instance, fragmentProvider);
    BaseActivity_MembersInjector.injectLockManager(instance, settingsProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSetupRepository(instance, setupRepositoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  /**
   * Direct field assignment works because the injector shares the activity's package and the
   * fields are not private.
   */
  public static void injectSessionManager(InitialSetupActivity instance, PinManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectNavigator(InitialSetupActivity instance, AlertCallbacks navigator) {
    instance.navigator = navigator;
  }

  public static void injectAccountRepository(InitialSetupActivity instance, Payload accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectSetupRepository(InitialSetupActivity instance, TextCodec setupRepository) {
    instance.setupRepository = setupRepository;
  }
}
