package com.melravia.di;

import com.melravia.items.ItemsContract;
import com.melravia.items.ItemsPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Resolves the ItemsPresenter member injector on each get() and passes it to the module.
 */
public final class ItemsContractFactory implements Factory<ItemsContract> {
  private ServiceProvidersModule module;
  private Provider<MembersInjector<ItemsPresenter>> provider;

  @Override
  public ItemsContract get() {
    return provideItemsContract();
  }
  
  public ItemsContract provideItemsContract() {
    return provideItemsContract(module, provider.get());
  }

  /**
   * Throws when the module returns null, since the binding is non-nullable.
   */
  public static ItemsContract provideItemsContract(ServiceProvidersModule module, MembersInjector<ItemsPresenter> provider) {
    return Preconditions.checkNotNull(module.provideItemsContract(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
