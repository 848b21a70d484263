/*
 * Dagger members injector for FinalSetupBaseFragment: it sets the base fragment's alert callbacks
 * and view animator through BaseFragmentInjector, then its context and FinalSetupPresenter. Each
 * injectMembers call resolves all four providers. The presenter field is set only by injection,
 * which must come before onStart and requestPresenterSetup. The static setters serve other
 * generated injectors that set one field.
 */
package com.melravia.pay24.ui.settings;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

public final class FinalSetupMembersInjector implements MembersInjector<FinalSetupBaseFragment> {
  private Provider<AlertCallbacks> alertCallbacksProvider;
  private Provider<ViewAnimator> viewAnimatorProvider;
  private Provider<Context> contextProvider;
  private Provider<FinalSetupPresenter> presenterProvider;

  public FinalSetupMembersInjector(Provider<AlertCallbacks> alertCallbacksProvider,
      Provider<ViewAnimator> viewAnimatorProvider, Provider<Context> contextProvider,
      Provider<FinalSetupPresenter> presenterProvider) {
    this.alertCallbacksProvider = alertCallbacksProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FinalSetupBaseFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacksProvider.get());
    BaseFragmentInjector.injectViewAnimator(instance, viewAnimatorProvider.get());
    injectContext(instance, contextProvider.get());
    // Attaching the view is left to the fragment once its view is created.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectContext(FinalSetupBaseFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectPresenter(FinalSetupBaseFragment instance,
      FinalSetupPresenter presenter) {
    instance.presenter = presenter;
  }
}
