package com.lanberel.pay24.registration;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the AccountViewRenderer binding; each get builds a new binder.
 */
public final class PresenterFactory implements Factory<AccountViewRenderer> {
  private final RegistrationModule module;

  private final Provider<MembersInjector<InvoiceViewBinder>> injectorProvider;

  public PresenterFactory(RegistrationModule module, Provider<MembersInjector<InvoiceViewBinder>> injectorProvider) {
    this.module = module;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public AccountViewRenderer get() {
    return Preconditions.checkNotNull(module.provideViewRenderer(injectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterFactory create(RegistrationModule module, Provider<MembersInjector<InvoiceViewBinder>> injectorProvider) {
    return new PresenterFactory(module, injectorProvider);
  }
}
