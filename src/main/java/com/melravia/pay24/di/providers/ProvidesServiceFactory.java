/*
 * Supplies a PinManager by passing AppModule.provideSessionManager a Context, a TextCodec and
 * AppPreferences, each drawn from its own provider on every get(). ProvidesCryptoFactory and
 * ProvidesCryptoHelperFactory both bind TextCodec, so which codec arrives is set where this
 * factory is wired.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import com.melravia.codec.TextCodec;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesServiceFactory implements Factory<PinManager> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;
  /**
   * Only the provider is stored; the codec is fetched at call time, after the Context and before
   * the preferences.
   */
  private final javax.inject.Provider<TextCodec> cryptoProvider;
  private final javax.inject.Provider<AppPreferences> modelProvider;

  public ProvidesServiceFactory(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<TextCodec> cryptoProvider, javax.inject.Provider<AppPreferences> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cryptoProvider = cryptoProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PinManager get() {
    return provideService(module, contextProvider.get(), cryptoProvider.get(), modelProvider.get());
  }

  public static ProvidesServiceFactory create(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<TextCodec> cryptoProvider, javax.inject.Provider<AppPreferences> modelProvider) {
    return new ProvidesServiceFactory(module, contextProvider, cryptoProvider, modelProvider);
  }

  /**
   * Proxies {@link AppModule#provideSessionManager(Context,TextCodec,AppPreferences)}.
   */
  public static PinManager provideService(AppModule instance, Context context, TextCodec textCodec, AppPreferences appPreferences) {
    // A null PinManager from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSessionManager(context, textCodec, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
