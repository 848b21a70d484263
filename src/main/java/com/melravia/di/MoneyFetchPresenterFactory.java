/*
 * Supplies Presenter objects: each get() takes a MembersInjector for MoneyFetchTask from the
 * Provider and passes it to ServiceProvidersModule.provideMoneyFetchTask.
 */
package com.melravia.di;

import com.melravia.items.MoneyFetchTask;
import com.melravia.items.Presenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Shares its Presenter result type with ItemsFetchPresenterFactory; only the injector type and
 * module method differ.
 */
public final class MoneyFetchPresenterFactory implements Factory<Presenter> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<MoneyFetchTask>> provider;

  public MoneyFetchPresenterFactory(ServiceProvidersModule module, Provider<MembersInjector<MoneyFetchTask>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Presenter get() {
    return provideMoneyFetchPresenter();
  }
  
  public Presenter provideMoneyFetchPresenter() {
    return provideMoneyFetchPresenter(module, provider.get());
  }

  public static Presenter provideMoneyFetchPresenter(ServiceProvidersModule module, MembersInjector<MoneyFetchTask> provider) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMoneyFetchTask(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
