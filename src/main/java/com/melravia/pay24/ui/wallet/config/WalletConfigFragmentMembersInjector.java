/*
 * Fills a WalletConfigFragmentBase's injected fields from five providers. injectMembers takes one
 * value from each provider per call. It sets the alert callbacks and view animator through the
 * shared base fragment injector and assigns presenter, context and store through the static
 * setters. Those setters write package-private fields, so they only compile within this package.
 */
package com.melravia.pay24.ui.wallet.config;

import android.content.Context;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WalletConfigFragmentMembersInjector implements MembersInjector<WalletConfigFragmentBase> {
  private Provider<AlertCallbacks> sharedDialogsProvider;

  private Provider<ViewAnimator> messengerProvider;

  private Provider<ConfigContract> presenterProvider;

  private Provider<Context> contextProvider;

  private Provider<AccountViewRenderer> storeProvider;

  /**
   * The providers are stored, not called, so nothing is created until injectMembers runs.
   */
  public WalletConfigFragmentMembersInjector(Provider<AlertCallbacks> sharedDialogsProvider, Provider<ViewAnimator> messengerProvider, Provider<ConfigContract> presenterProvider, Provider<Context> contextProvider, Provider<AccountViewRenderer> storeProvider) {
    this.sharedDialogsProvider = sharedDialogsProvider;
    this.messengerProvider = messengerProvider;
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(WalletConfigFragmentBase instance) {
    // The base fragment's fields are filled first, then this class's own fields; presenter must be
    // set before initViews or onStart use it.
    BaseFragmentInjector.injectAlertCallbacks(instance, sharedDialogsProvider.get());
    BaseFragmentInjector.injectViewAnimator(instance, messengerProvider.get());
    setPresenter(instance, presenterProvider.get());
    setContext(instance, contextProvider.get());
    setStore(instance, storeProvider.get());
  }

  public static void setPresenter(WalletConfigFragmentBase instance,
      ConfigContract presenter) {
    instance.presenter = presenter;
  }

  public static void setContext(WalletConfigFragmentBase instance, Context context) {
    instance.context = context;
  }

  public static void setStore(WalletConfigFragmentBase instance, AccountViewRenderer store) {
    instance.store = store;
  }
}
