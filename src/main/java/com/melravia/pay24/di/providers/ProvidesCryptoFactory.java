/*
 * Supplies a TextCodec that AppModule builds for a given Context; ProvidesCryptoHelperFactory
 * binds the same type through a different module method that takes no Context.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import com.melravia.codec.TextCodec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesCryptoFactory implements Factory<TextCodec> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ProvidesCryptoFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TextCodec get() {
    // The Context provider is consulted on each call, so this factory holds no codec between
    // calls.
    return provideCrypto(module, contextProvider.get());
  }

  public static ProvidesCryptoFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new ProvidesCryptoFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideDeviceCryptographer(Context)}.
   */
  public static TextCodec provideCrypto(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeviceCryptographer(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
