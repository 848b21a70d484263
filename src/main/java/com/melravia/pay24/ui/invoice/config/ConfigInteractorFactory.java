/*
 * Supplies the InvoiceViewBinder from InvoiceConfigModule as a Dagger factory. Both get and
 * getInteractor delegate to the static provideInteractor, which calls the module on every request.
 * A null result becomes a NullPointerException carrying the quoted message.
 */
package com.melravia.pay24.ui.invoice.config;

import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigInteractorFactory implements Factory {
  private final InvoiceConfigModule module;

  public ConfigInteractorFactory(InvoiceConfigModule module) {
    this.module = module;
  }

  public InvoiceViewBinder getInteractor() {
    return provideInteractor(module);
  }

  public static ConfigInteractorFactory create(InvoiceConfigModule module) {
    return new ConfigInteractorFactory(module);
  }

  public static InvoiceViewBinder provideInteractor(InvoiceConfigModule module) {
    return Preconditions.checkNotNull(module.provideInvoiceViewBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return getInteractor();
  }
}
