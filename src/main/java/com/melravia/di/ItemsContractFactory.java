/*
 * Supplies PaymentView objects: ServiceProvidersModule.provideItemsPresenter receives a
 * MembersInjector for ItemsPresenter, fetched from the Provider per get(), and its result is
 * returned as PaymentView.
 */
package com.melravia.di;

import com.melravia.items.PaymentView;
import com.melravia.items.ItemsPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ItemsContractFactory implements Factory<PaymentView> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<ItemsPresenter>> provider;

  public ItemsContractFactory(ServiceProvidersModule module, Provider<MembersInjector<ItemsPresenter>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PaymentView get() {
    return provideItemsContract();
  }
  
  public PaymentView provideItemsContract() {
    // Names here say ItemsContract, but the value produced is a PaymentView.
    return provideItemsContract(module, provider.get());
  }

  public static PaymentView provideItemsContract(ServiceProvidersModule module, MembersInjector<ItemsPresenter> provider) {
    // Null from provideItemsPresenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideItemsPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
