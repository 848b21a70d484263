/*
 * Supplies the Checkable built by ClientModule.provideClient, which creates a new
 * ConnectivityChecker per call, so every get() here yields a separate checker for the Context its
 * provider returns at that moment.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;

import com.melravia.app.client.transport.Checkable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesClientFactory implements Factory<Checkable> {
  private final ClientModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ProvidesClientFactory(ClientModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Checkable get() {
    // Resolving the Context inside get() rather than in the constructor defers the lookup until a
    // Checkable is requested.
    return provideClient(module, contextProvider.get());
  }

  public static ProvidesClientFactory create(ClientModule module, javax.inject.Provider<Context> contextProvider) {
    return new ProvidesClientFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ClientModule#provideClient(Context)}.
   */
  public static Checkable provideClient(ClientModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
