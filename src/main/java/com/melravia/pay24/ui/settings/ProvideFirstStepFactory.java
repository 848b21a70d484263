/*
 * Dagger factory for the first setup step's presenter. Each get() fetches a MembersInjector for
 * EmailAccountPresenterImpl from stepProvider and passes it to SettingsModule.provideFirstStep, so
 * every call yields a new instance.
 */
package com.melravia.pay24.ui.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFirstStepFactory implements Factory {
  private SettingsModule module;
  private Provider<MembersInjector<EmailAccountPresenterImpl>> stepProvider;

  public ProvideFirstStepFactory(SettingsModule module, Provider<MembersInjector<EmailAccountPresenterImpl>> stepProvider) {
    this.module = module;
    this.stepProvider = stepProvider;
  }

  @Override
  public Object get() {
    // Factory is raw here, so get() returns Object, while provide() gives the typed
    // EmailAccountPresenter.
    return provide();
  }

  public EmailAccountPresenter provide() {  
    return proxyProvideFirstStep(module, stepProvider.get());
  }

  public static EmailAccountPresenter proxyProvideFirstStep(SettingsModule module, MembersInjector<EmailAccountPresenterImpl> members) {  
    // A null from the module fails here with the quoted message instead of reaching an injection
    // target.
    return Preconditions.checkNotNull(module.provideFirstStep(members), "Cannot return null from a non-@Nullable @Provides method");
  }

}
