/*
 * Builds a new presenter on every get: it asks the provider for a MembersInjector and hands it to
 * PinModule.providePresenter, which constructs and injects the presenter.
 */
package com.melravia.pay24.ui.pin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinModule_ProvidePresenterFactory implements Factory<PinPresenter> {
  private PinModule module;

  /**
   * A provider rather than an injector instance, so the injector is requested anew on each get.
   */
  private javax.inject.Provider<MembersInjector<PinPresenterImpl>> presenterProvider;

  public PinModule_ProvidePresenterFactory(PinModule module, javax.inject.Provider<MembersInjector<PinPresenterImpl>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PinPresenter get() {
    // The constructor sets module and presenterProvider, which get uses on each call.
    return proxyProvidePresenter(module, presenterProvider.get());
  }

  /** Proxies {@link PinModule#providePresenter(MembersInjector)}. */
  public static PinPresenter proxyProvidePresenter(PinModule instance, MembersInjector<PinPresenterImpl> presenterMembersInjector) {
    // A null result from providePresenter fails here at once with a NullPointerException carrying
    // this message, instead of passing null on to the presenter's consumers.
    return Preconditions.checkNotNull(instance.providePresenter(presenterMembersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
