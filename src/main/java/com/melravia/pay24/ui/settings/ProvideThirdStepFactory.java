/*
 * Dagger factory for the third setup step's presenter. Each get() fetches a MembersInjector for
 * FinalSetupPresenterImpl from stepProvider and passes it to SettingsModule.provideThirdStep, so
 * every call yields a new instance.
 */
package com.melravia.pay24.ui.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideThirdStepFactory implements Factory {
  private SettingsModule module;
  private Provider<MembersInjector<FinalSetupPresenterImpl>> stepProvider;

  public ProvideThirdStepFactory(SettingsModule module, Provider<MembersInjector<FinalSetupPresenterImpl>> stepProvider) {
    this.module = module;
    this.stepProvider = stepProvider;
  }

  @Override
  public Object get() {
    // Factory is raw here, so get() returns Object, while provide() gives the typed
    // FinalSetupPresenter.
    return provide();
  }

  public FinalSetupPresenter provide() {  
    return proxyProvideThirdStep(module, stepProvider.get());
  }

  public static FinalSetupPresenter proxyProvideThirdStep(SettingsModule module, MembersInjector<FinalSetupPresenterImpl> members) {  
    // A null from the module fails here with the quoted message instead of reaching an injection
    // target.
    return Preconditions.checkNotNull(module.provideThirdStep(members), "Cannot return null from a non-@Nullable @Provides method");
  }

}
