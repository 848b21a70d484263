/*
 * Supplies the list renderer: each call makes a new InvoiceViewBinder and passes it with the given
 * members injector to Injections.injectMembers, returning that result.
 */
package com.melravia.pay24.ui.history.list;

import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.binder.InvoiceViewBinder;
import com.melravia.util2.Injections;

import dagger.MembersInjector;
import dagger.Module;
import dagger.Provides;

@Module
public class HistoryListModule {
  @Provides
  public AccountViewRenderer providePresenter(MembersInjector<InvoiceViewBinder> transform) {
    return Injections.injectMembers(transform, new InvoiceViewBinder());
  }
}
