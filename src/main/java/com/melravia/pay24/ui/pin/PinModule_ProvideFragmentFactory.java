/*
 * Calls PinModule.provideFragment on every get, so each request builds a new fragment through
 * PinFragment's builder; no instance is cached.
 */
package com.melravia.pay24.ui.pin;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinModule_ProvideFragmentFactory implements Factory<Fragment> {
  private final PinModule module;

  public PinModule_ProvideFragmentFactory(PinModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return proxyProvideFragment(module);
  }

  public static PinModule_ProvideFragmentFactory create(PinModule module) {
    return new PinModule_ProvideFragmentFactory(module);
  }

  /** Proxies {@link PinModule#provideFragment()}. */
  public static Fragment proxyProvideFragment(PinModule instance) {
    // checkNotNull throws a NullPointerException with this message if provideFragment returns
    // null, and otherwise returns the fragment unchanged.
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
