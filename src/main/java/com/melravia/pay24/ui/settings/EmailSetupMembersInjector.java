/*
 * Dagger members injector for EmailSetupBaseFragment: it sets the base fragment's alert callbacks
 * and view animator through BaseFragmentInjector, then its context and EmailSetupPresenter fields.
 * All four providers are resolved on each injectMembers call, so injection must come before the
 * fragment calls requestPresenterSetup or onStart. The static methods set single fields for other
 * generated injectors.
 */
package com.melravia.pay24.ui.settings;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

public final class EmailSetupMembersInjector implements MembersInjector<EmailSetupBaseFragment> {
  private Provider<AlertCallbacks> alertCallbacksProvider;
  private Provider<ViewAnimator> viewAnimatorProvider;
  private Provider<Context> contextProvider;
  private Provider<EmailSetupPresenter> presenterProvider;

  public EmailSetupMembersInjector(Provider<AlertCallbacks> alertCallbacksProvider, Provider<ViewAnimator> viewAnimatorProvider, Provider<Context> contextProvider, Provider<EmailSetupPresenter> presenterProvider) {
    this.alertCallbacksProvider = alertCallbacksProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EmailSetupBaseFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacksProvider.get());
    BaseFragmentInjector.injectViewAnimator(instance, viewAnimatorProvider.get());
    injectContext(instance, contextProvider.get());
    // The presenter is set last; attaching the view is left to the fragment once its widgets are
    // bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectContext(EmailSetupBaseFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectPresenter(EmailSetupBaseFragment instance, EmailSetupPresenter presenter) {
    instance.presenter = presenter;
  }
}
