/*
 * Exposes the history list module as a factory for the list renderer. get() reads the
 * InvoiceViewBinder members injector from its provider and calls the static provideListPresenter,
 * which the component also calls directly.
 */
package com.melravia.pay24.ui.history.list;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryPresenterFactory
    implements
        Factory<AccountViewRenderer> {
  private HistoryListModule historyModule;

  private Provider<MembersInjector<InvoiceViewBinder>> lazyProvider;

  public HistoryPresenterFactory(HistoryListModule historyModule, Provider<MembersInjector<InvoiceViewBinder>> lazyProvider) {
    this.historyModule = historyModule;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public AccountViewRenderer get() {
    return provideListPresenter(historyModule, lazyProvider.get());
  }

  public static AccountViewRenderer provideListPresenter(HistoryListModule instance, MembersInjector<InvoiceViewBinder> lazy) {
    // A null renderer from the module throws NullPointerException here rather than being returned.
    return Preconditions.checkNotNull(instance.providePresenter(lazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
