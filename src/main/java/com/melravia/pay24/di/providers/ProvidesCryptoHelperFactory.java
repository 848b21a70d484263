/*
 * Supplies a TextCodec from AppModule.providePinCryptographer; it needs no Context, unlike
 * ProvidesCryptoFactory, so only the module reference is kept.
 */
package com.melravia.pay24.di.providers;

import com.melravia.codec.TextCodec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesCryptoHelperFactory implements Factory<TextCodec> {
  private final AppModule module;

  public ProvidesCryptoHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TextCodec get() {
    return provideCryptoHelper(module);
  }

  public static ProvidesCryptoHelperFactory create(AppModule module) {
    return new ProvidesCryptoHelperFactory(module);
  }

  /**
   * Proxies {@link AppModule#providePinCryptographer()}.
   */
  public static TextCodec provideCryptoHelper(AppModule instance) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providePinCryptographer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
