/*
 * Supplies the client key bytes from AppModule and resolves the Context lazily through its
 * provider each time get() runs.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesByteArrayFactory implements Factory<byte[]> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ProvidesByteArrayFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public byte[] get() {
    // The Context is fetched on every call, so the factory holds no bytes itself and each get()
    // asks the module again.
    return provideByteArray(module, contextProvider.get());
  }

  public static ProvidesByteArrayFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new ProvidesByteArrayFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideClientKeyBytes(Context)}.
   */
  public static byte[] provideByteArray(AppModule instance, Context context) {
    // Preconditions.checkNotNull turns a null array into a NullPointerException, while an empty
    // array passes through unchanged.
    return Preconditions.checkNotNull(instance.provideClientKeyBytes(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
