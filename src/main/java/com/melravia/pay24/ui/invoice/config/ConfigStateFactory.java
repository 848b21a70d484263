/*
 * Supplies an AccountViewRenderer by giving InvoiceConfigModule both an InvoiceViewBinder instance
 * and a MembersInjector for that type, each taken from its own Provider. The constructor and
 * create only store the three inputs. get, getState and the static provideState do the work, and a
 * null result from the module raises a NullPointerException.
 */
package com.melravia.pay24.ui.invoice.config;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigStateFactory implements Factory {
  private final InvoiceConfigModule module;

  private final Provider<InvoiceViewBinder> stateProvider;

  private final Provider<MembersInjector<InvoiceViewBinder>> lazyStateProvider;

  public ConfigStateFactory(
      InvoiceConfigModule module,
      Provider<InvoiceViewBinder> stateProvider,
      Provider<MembersInjector<InvoiceViewBinder>> lazyStateProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.lazyStateProvider = lazyStateProvider;
  }

  public AccountViewRenderer getState() {
    // Both providers are resolved on every call before the module runs, so each renderer request
    // also requests a fresh binder and injector from them.
    return provideState(module, stateProvider.get(), lazyStateProvider.get());
  }

  public static ConfigStateFactory create(
      InvoiceConfigModule module,
      Provider<InvoiceViewBinder> stateProvider,
      Provider<MembersInjector<InvoiceViewBinder>> lazyStateProvider) {
    return new ConfigStateFactory(module, stateProvider, lazyStateProvider);
  }

  public static AccountViewRenderer provideState(InvoiceConfigModule module, InvoiceViewBinder instance, MembersInjector<InvoiceViewBinder> membersInjector) {
    return Preconditions.checkNotNull(module.provideAccountViewRenderer(instance, membersInjector), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getState();
  }
}
