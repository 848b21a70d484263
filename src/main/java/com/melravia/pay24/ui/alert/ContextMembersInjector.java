/*
 * Dagger MembersInjector for AlertManager that takes a Context from one provider and a LockManager
 * from the other on each injection. injectMembers sets the context first and then puts the
 * LockManager into the connectionMonitor field. The static setters write one field each and rely
 * on access to AlertManager's fields from this package.
 */
package com.melravia.pay24.ui.alert;

import android.content.Context;

import dagger.MembersInjector;
import com.melravia.lock.LockManager;

import javax.inject.Provider;

public final class ContextMembersInjector implements MembersInjector<AlertManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LockManager> dataProvider;

  public ContextMembersInjector(Provider<Context> contextProvider,
      Provider<LockManager> dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<AlertManager> create(Provider<Context> contextProvider,
      Provider<LockManager> dataProvider) {
    return new ContextMembersInjector(contextProvider, dataProvider);
  }

  @Override
  public void injectMembers(AlertManager instance) {
    injectContext(instance, contextProvider.get());
    injectData(instance, dataProvider.get());
  }

  public static void injectContext(AlertManager instance, Context context) {
    instance.context = context;
  }

  public static void injectData(AlertManager instance, LockManager data) {
    instance.connectionMonitor = data;
  }
}
