/*
 * Dagger MembersInjector for AboutInformationBaseFragment that takes one instance from each of
 * four providers per injection. injectMembers first fills the members common to base fragments
 * through BaseFragmentInjector: an AlertCallbacks and a ViewAnimator. It then sets the fragment's
 * own topupService from the TextCodec provider and providerRepository from the EntryStore
 * provider. The static inject methods each set a single field and can be used without an instance
 * of this class.
 */
package com.melravia.pay24.ui.about;

import dagger.MembersInjector;
import com.melravia.common.repository.EntryStore;
import com.melravia.codec.TextCodec;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

import javax.inject.Provider;

public final class AboutInformationMembersInjector implements MembersInjector<AboutInformationBaseFragment> {
  private Provider<AlertCallbacks> uiInjectorProvider;

  private Provider<ViewAnimator> dependencyProvider;

  private Provider<TextCodec> accountServiceProvider;

  private Provider<EntryStore> providerRepositoryProvider;

  public AboutInformationMembersInjector(Provider<AlertCallbacks> uiInjectorProvider,
      Provider<ViewAnimator> dependencyProvider, Provider<TextCodec> accountServiceProvider,
      Provider<EntryStore> providerRepositoryProvider) {
    this.uiInjectorProvider = uiInjectorProvider;
    this.dependencyProvider = dependencyProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.providerRepositoryProvider = providerRepositoryProvider;
  }

  /**
   * Same as the constructor: the providers are stored here and resolved only when injectMembers
   * runs.
   */
  public static MembersInjector<AboutInformationBaseFragment> create(
      Provider<AlertCallbacks> uiInjectorProvider, Provider<ViewAnimator> dependencyProvider,
      Provider<TextCodec> accountServiceProvider,
      Provider<EntryStore> providerRepositoryProvider) {
    return new AboutInformationMembersInjector(uiInjectorProvider, dependencyProvider,
        accountServiceProvider, providerRepositoryProvider);
  }

  @Override
  public void injectMembers(AboutInformationBaseFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, uiInjectorProvider.get());
    BaseFragmentInjector.injectViewAnimator(instance, dependencyProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectProviderRepository(instance, providerRepositoryProvider.get());
  }

  public static void injectAccountService(AboutInformationBaseFragment instance,
      TextCodec accountService) {
    // Writes the package-private field directly, which works only from within this package.
    instance.topupService = accountService;
  }

  public static void injectProviderRepository(AboutInformationBaseFragment instance,
      EntryStore providerRepository) {
    instance.providerRepository = providerRepository;
  }
}
