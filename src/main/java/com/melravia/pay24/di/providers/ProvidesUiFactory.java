/*
 * Supplies a ProviderFormatter by calling AppModule.provideViewModel with a MembersInjector for
 * DefaultProviderFormatter, while consumers receive the value typed as ProviderFormatter.
 */
package com.melravia.pay24.di.providers;

import com.melravia.pay24.ui.provider.DefaultProviderFormatter;
import com.melravia.pay24.ui.provider.ProviderFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesUiFactory implements Factory<ProviderFormatter> {
  private final AppModule module;
  /**
   * Yields the injector for DefaultProviderFormatter rather than a formatter; it is asked again on
   * every get().
   */
  private final javax.inject.Provider<MembersInjector<DefaultProviderFormatter>> provider;

  public ProvidesUiFactory(AppModule module, javax.inject.Provider<MembersInjector<DefaultProviderFormatter>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProviderFormatter get() {
    return provideUi(module, provider.get());
  }

  public static ProvidesUiFactory create(AppModule module, javax.inject.Provider<MembersInjector<DefaultProviderFormatter>> provider) {
    return new ProvidesUiFactory(module, provider);
  }

  /**
   * Proxies {@link AppModule#provideViewModel(MembersInjector)}.
   */
  public static ProviderFormatter provideUi(AppModule instance, MembersInjector<DefaultProviderFormatter> providerFormatterMembersInjector) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideViewModel(providerFormatterMembersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
