/*
 * Sets the InvoiceAccountLinker provider on ConfigPresenterImpl's package-private field, and
 * injectMembers just delegates to the static injectService. The provider itself is stored rather
 * than a resolved instance, so the presenter resolves a linker each time it submits.
 */
package com.melravia.pay24.ui.invoice.config;

import com.melravia.b.f.async.InvoiceAccountLinker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfigPresenterMembersInjector implements MembersInjector<ConfigPresenterImpl> {
  private final Provider<InvoiceAccountLinker> serviceProvider;

  public ConfigPresenterMembersInjector(Provider<InvoiceAccountLinker> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ConfigPresenterImpl> create(Provider<InvoiceAccountLinker> serviceProvider) {
    return new ConfigPresenterMembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ConfigPresenterImpl instance) {
    injectService(instance, serviceProvider);
  }

  public static void injectService(ConfigPresenterImpl instance, Provider<InvoiceAccountLinker> serviceProvider) {
    instance.serviceProvider = serviceProvider;
  }
}
