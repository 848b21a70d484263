/*
 * Fills a PaymentStatusFragmentBase's dependencies from five providers. injectMembers passes the
 * alert callbacks and view animator to BaseFragmentInjector for the base-class fields. It then
 * assigns presenter, binder and context directly through the static setters, calling get() on each
 * provider once per injection.
 */
package com.melravia.pay24.ui.history.detail;

import android.content.Context;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentStatusFragmentMembersInjector implements MembersInjector<PaymentStatusFragmentBase> {
  private Provider<AlertCallbacks> navigatorProvider;
  private Provider<ViewAnimator> errorReporterProvider;
  private Provider<PurchaseDetailPresenter> presenterProvider;
  private Provider<AccountViewRenderer> binderProvider;
  private Provider<Context> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public PaymentStatusFragmentMembersInjector(Provider<AlertCallbacks> navigatorProvider, Provider<ViewAnimator> errorReporterProvider, Provider<PurchaseDetailPresenter> presenterProvider, Provider<AccountViewRenderer> binderProvider, Provider<Context> contextProvider) {
    this.navigatorProvider = navigatorProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.presenterProvider = presenterProvider;
    this.binderProvider = binderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(PaymentStatusFragmentBase instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, navigatorProvider.get());
    BaseFragmentInjector.injectViewAnimator(instance, errorReporterProvider.get());
    setPresenter(instance, presenterProvider.get());
    setBinder(instance, binderProvider.get());
    setContext(instance, contextProvider.get());
  }



  /**
   * Each setter writes a package-private field of the fragment directly, so those fields must stay
   * non-private and this class must stay in the same package.
   */
  public static void setPresenter(PaymentStatusFragmentBase instance, PurchaseDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setBinder(PaymentStatusFragmentBase instance, AccountViewRenderer binder) {
    instance.binder = binder;
  }

  public static void setContext(PaymentStatusFragmentBase instance, Context context) {
    instance.context = context;
  }
}
