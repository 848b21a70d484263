/*
 * Fills the invoice list screen's dependency fields from six providers. Alert callbacks and the
 * view animator go through the shared base fragment injector. Both contexts, the presenter and the
 * adapter injector are assigned directly by the static helpers below.
 */
package com.melravia.pay24.ui.invoice.list;

import android.content.Context;

import dagger.MembersInjector;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

import javax.inject.Provider;

/**
 * Fills the injected fields of InvoiceListScreen. Each provider's get is called once per
 * injectMembers call.
 */
public final class InvoiceListFragment_MembersInjector implements MembersInjector<InvoiceListScreen> {
  /**
   * Providers are kept rather than their values, so each injectMembers call gets whatever instance
   * the provider returns at that time.
   */
  private Provider<ViewAnimator> viewAnimatorProvider;

  private Provider<Context> appContextProvider;

  private Provider<AlertCallbacks> alertCallbacksProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<InvoiceListPresenter> presenterProvider;

  private Provider<MembersInjector<InvoiceItemAdapter>> presenterInjectorProvider;

  /**
   * Parameter order differs from field order; a caller passing providers by position must follow
   * this constructor, with alert callbacks first and the two Context providers third and fourth.
   */
  public InvoiceListFragment_MembersInjector (
    Provider<AlertCallbacks> alertCallbacksProvider,
    Provider<ViewAnimator> viewAnimatorProvider,
    Provider<Context> appContextProvider,
    Provider<Context> applicationContextProvider,
    Provider<InvoiceListPresenter> presenterProvider,
    Provider<MembersInjector<InvoiceItemAdapter>> presenterInjectorProvider
  ) {
    this.alertCallbacksProvider = alertCallbacksProvider;
    this.viewAnimatorProvider    = viewAnimatorProvider;
    this.appContextProvider = appContextProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.presenterProvider = presenterProvider;
    this.presenterInjectorProvider = presenterInjectorProvider;
  }

  @Override
  public void injectMembers(InvoiceListScreen instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacksProvider.get());
    BaseFragmentInjector.injectViewAnimator(instance, viewAnimatorProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The fragment receives the injector itself, not an injected adapter, so it can inject an
    // InvoiceItemAdapter it creates later.
    injectPresenterInjector(instance, presenterInjectorProvider.get());
  }

  /**
   * Static so generated code can set the field without an injector instance; it writes
   * InvoiceListScreen fields directly, so they must be visible in this package.
   */
  public static void injectAppContext(InvoiceListScreen instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectApplicationContext(InvoiceListScreen instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectPresenter(InvoiceListScreen instance, InvoiceListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The parameter is named for the presenter but holds the MembersInjector for InvoiceItemAdapter,
   * and it lands in the screen's adapterInjector field.
   */
  public static void injectPresenterInjector(InvoiceListScreen instance, MembersInjector<InvoiceItemAdapter> presenterInjector) {
    instance.adapterInjector = presenterInjector;
  }
}
