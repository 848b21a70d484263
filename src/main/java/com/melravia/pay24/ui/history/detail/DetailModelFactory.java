/*
 * Supplies the purchase detail presenter through the module. Each get() pulls a presenter
 * implementation and its members injector from the two providers, then passes both, with the
 * module, to the static provideDetailModel, which rejects a null result.
 */
package com.melravia.pay24.ui.history.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailModelFactory implements Factory<PurchaseDetailPresenter> {
  private Provider<PurchaseDetailPresenterImpl> presenterProvider;

  private Provider<MembersInjector<PurchaseDetailPresenterImpl>> membersInjectorProvider;

  private PurchaseDetailModule detailModule;

  public DetailModelFactory(Provider<PurchaseDetailPresenterImpl> presenterProvider, Provider<MembersInjector<PurchaseDetailPresenterImpl>> membersInjectorProvider, PurchaseDetailModule detailModule) {
    this.presenterProvider = presenterProvider;
    this.membersInjectorProvider = membersInjectorProvider;
    this.detailModule = detailModule;
  }

  @Override
  public PurchaseDetailPresenter get() {
    // Both providers are asked again on every call and nothing is cached here, so any reuse
    // depends on what the providers return.
    return provideDetailModel(detailModule, presenterProvider.get(), membersInjectorProvider.get());
  }

  public static PurchaseDetailPresenter provideDetailModel(
      PurchaseDetailModule instance,
      PurchaseDetailPresenterImpl presenter,
      MembersInjector<PurchaseDetailPresenterImpl> injector) {
    // A null from providePresenter throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providePresenter(presenter, injector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
