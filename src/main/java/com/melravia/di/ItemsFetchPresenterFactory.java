/*
 * Produces Presenter objects from ServiceProvidersModule.provideItemsFetchTask, feeding it a
 * MembersInjector for ItemsFetchTask obtained from the Provider on each get().
 */
package com.melravia.di;

import com.melravia.items.ItemsFetchTask;
import com.melravia.items.Presenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Returns the same Presenter type as MoneyFetchPresenterFactory, which builds from a
 * MoneyFetchTask injector instead.
 */
public final class ItemsFetchPresenterFactory implements Factory<Presenter> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<ItemsFetchTask>> provider;

  public ItemsFetchPresenterFactory(ServiceProvidersModule module, Provider<MembersInjector<ItemsFetchTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Presenter get() {
    return provideItemsFetchPresenter();
  }
  
  public Presenter provideItemsFetchPresenter() {
    return provideItemsFetchPresenter(module, provider.get());
  }

  public static Presenter provideItemsFetchPresenter(ServiceProvidersModule module, MembersInjector<ItemsFetchTask> provider) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideItemsFetchTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
