/*
 * Dagger factory for the second setup step's presenter. Each get() fetches a MembersInjector for
 * EmailSetupPresenterImpl from stepProvider and passes it to SettingsModule.provideSecondStep, so
 * every call yields a new instance.
 */
package com.melravia.pay24.ui.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSecondStepFactory implements Factory {
  private SettingsModule module;
  private Provider<MembersInjector<EmailSetupPresenterImpl>> stepProvider;

  public ProvideSecondStepFactory(SettingsModule module, Provider<MembersInjector<EmailSetupPresenterImpl>> stepProvider) {
    this.module = module;
    this.stepProvider = stepProvider;
  }

  @Override
  public Object get() {
    // Factory is raw here, so get() returns Object, while provide() gives the typed
    // EmailSetupPresenter.
    return provide();
  }

  public EmailSetupPresenter provide() {  
    return proxyProvideSecondStep(module, stepProvider.get());
  }

  public static EmailSetupPresenter proxyProvideSecondStep(SettingsModule module, MembersInjector<EmailSetupPresenterImpl> members) {  
    // A null from the module fails here with the quoted message instead of reaching an injection
    // target.
    return Preconditions.checkNotNull(module.provideSecondStep(members), "Cannot return null from a non-@Nullable @Provides method");
  }

}
