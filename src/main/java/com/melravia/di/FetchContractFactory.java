/*
 * Produces FetchContract objects: the module's provideFetchPresenter receives a MembersInjector
 * for FetchPresenter taken from the Provider, and its result is returned as the contract type.
 */
package com.melravia.di;

import com.melravia.items.FetchContract;
import com.melravia.items.FetchPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FetchContractFactory implements Factory<FetchContract> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<FetchPresenter>> provider;

  public FetchContractFactory(ServiceProvidersModule module, Provider<MembersInjector<FetchPresenter>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FetchContract get() {
    return provideFetchContract();
  }
  
  public FetchContract provideFetchContract() {
    // Provider.get() runs on each request, so how often a new injector is made depends on that
    // Provider.
    return provideFetchContract(module, provider.get());
  }

  public static FetchContract provideFetchContract(ServiceProvidersModule module, MembersInjector<FetchPresenter> provider) {
    // NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(module.provideFetchPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
