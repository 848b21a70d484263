/*
 * Dagger members injector for EmailEntryBaseFragment: it sets the base fragment's alert callbacks
 * and view animator through BaseFragmentInjector, then its context, NicknameValidator and
 * EmailAccountPresenter fields. All five providers are resolved on every injectMembers call. The
 * static create method only wraps the providers, and the static setters let generated code write
 * one field each.
 */
package com.melravia.pay24.ui.settings;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.melravia.validation.NicknameValidator;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

public final class SettingsMembersInjector implements MembersInjector<EmailEntryBaseFragment> {
  private Provider<AlertCallbacks> alertCallbacksProvider;
  private Provider<ViewAnimator> viewAnimatorProvider;
  private Provider<Context> contextProvider;
  private Provider<NicknameValidator> validatorProvider;
  private Provider<EmailAccountPresenter> presenterProvider;

  public SettingsMembersInjector(
      Provider<AlertCallbacks> alertCallbacksProvider,
      Provider<ViewAnimator> viewAnimatorProvider,
      Provider<Context> contextProvider,
      Provider<NicknameValidator> validatorProvider,
      Provider<EmailAccountPresenter> presenterProvider) {
    this.alertCallbacksProvider = alertCallbacksProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
    this.contextProvider = contextProvider;
    this.validatorProvider = validatorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds an injector that holds the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<EmailEntryBaseFragment> create(
      Provider<AlertCallbacks> alertCallbacksProvider,
      Provider<ViewAnimator> viewAnimatorProvider,
      Provider<Context> contextProvider,
      Provider<NicknameValidator> validatorProvider,
      Provider<EmailAccountPresenter> presenterProvider) {
    return new SettingsMembersInjector(
        alertCallbacksProvider, viewAnimatorProvider, contextProvider, validatorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(EmailEntryBaseFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacksProvider.get());
    BaseFragmentInjector.injectViewAnimator(instance, viewAnimatorProvider.get());
    injectContext(instance, contextProvider.get());
    // injectSettingsStore writes the fragment's validator field.
    injectSettingsStore(instance, validatorProvider.get());
    // The presenter is set last, after the validator.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectContext(EmailEntryBaseFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsStore(EmailEntryBaseFragment instance, NicknameValidator validator) {
    instance.validator = validator;
  }

  public static void injectPresenter(EmailEntryBaseFragment instance, EmailAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
