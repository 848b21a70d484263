/*
 * Fills an InvoicePaymentFragment's dependencies from Dagger providers. The alert callbacks and
 * view animator go through BaseFragmentInjector, and the presenter, renderer and context are
 * written straight into the fragment's package-private fields.
 */
package com.melravia.pay24.ui.invoice.payment;

import android.content.Context;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoicePaymentMembersInjector implements
    MembersInjector<InvoicePaymentFragment> {
  private Provider<AlertCallbacks> alertCallbacksProvider;
  private Provider<ViewAnimator> viewAnimatorProvider;
  private Provider<PaymentPresenter> presenterProvider;
  private Provider<AccountViewRenderer> accountViewRendererProvider;
  private Provider<Context> contextProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public InvoicePaymentMembersInjector(Provider<AlertCallbacks> alertCallbacksProvider,
      Provider<ViewAnimator> viewAnimatorProvider,
      Provider<PaymentPresenter> presenterProvider,
      Provider<AccountViewRenderer> accountViewRendererProvider,
      Provider<Context> contextProvider) {
    this.alertCallbacksProvider = alertCallbacksProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
    this.presenterProvider = presenterProvider;
    this.accountViewRendererProvider = accountViewRendererProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(InvoicePaymentFragment instance) {
    // Each call asks every provider for an instance, so whether two fragments share one depends on
    // that provider's scope. Base-class members are set first, then this class's own.
    BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacksProvider
        .get());
    BaseFragmentInjector.injectViewAnimator(instance, viewAnimatorProvider
        .get());
    injectPresenter(instance, presenterProvider.get());
    injectAccountViewRenderer(instance, accountViewRendererProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * These static setters can write the fields directly because the fields are package-private and
   * this class shares their package.
   */
  public static void injectPresenter(InvoicePaymentFragment instance,
      PaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccountViewRenderer(InvoicePaymentFragment instance,
      AccountViewRenderer accountViewRenderer) {
    instance.renderer = accountViewRenderer;
  }

  public static void injectContext(InvoicePaymentFragment instance, Context context) {
    instance.context = context;
  }
}
