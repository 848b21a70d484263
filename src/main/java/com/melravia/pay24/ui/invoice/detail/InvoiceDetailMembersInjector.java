/*
 * Dagger members injector for InvoiceDetailFragment: the constructor keeps seven providers, and
 * each injectMembers call asks every provider for a value once and writes it into the fragment.
 * The two fields handled by BaseFragmentInjector are set first, then this class's static helpers
 * fill the five screen-specific fields. The helpers are public static, so a single field can also
 * be set without any provider.
 */
package com.melravia.pay24.ui.invoice.detail;

import android.content.Context;

import com.melravia.validation.NicknameValidator;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies each provider's value into the fragment's fields.
 */
public final class InvoiceDetailMembersInjector implements MembersInjector<InvoiceDetailFragment> {
  private Provider<AlertCallbacks> alertCallbacksProvider;
  private Provider<ViewAnimator> viewAnimatorProvider;
  /**
   * Two providers share the Context type, so the constructor's third and sixth arguments must stay
   * in order: the third ends up in the fragment's context field, the sixth in fragmentContext, and
   * swapping them still compiles.
   */
  private Provider<Context> contextProvider;
  private Provider<InvoiceDetailPresenter2> presenterProvider;
  private Provider<AccountViewRenderer> accountViewRendererProvider;
  private Provider<Context> fragmentContextProvider;
  private Provider<NicknameValidator> nicknameValidatorProvider;

  public InvoiceDetailMembersInjector(Provider<AlertCallbacks> alertCallbacksProvider, Provider<ViewAnimator> viewAnimatorProvider, Provider<Context> contextProvider, Provider<InvoiceDetailPresenter2> presenterProvider, Provider<AccountViewRenderer> accountViewRendererProvider, Provider<Context> fragmentContextProvider, Provider<NicknameValidator> nicknameValidatorProvider) {
    this.alertCallbacksProvider = alertCallbacksProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.accountViewRendererProvider = accountViewRendererProvider;
    this.fragmentContextProvider = fragmentContextProvider;
    this.nicknameValidatorProvider = nicknameValidatorProvider;
  }

  @Override
  public void injectMembers(InvoiceDetailFragment instance) {
    // get() is called on every injection, so whether the fragment receives a shared or a fresh
    // object depends on how each provider is bound.
    BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacksProvider.get());
    BaseFragmentInjector.injectViewAnimator(instance, viewAnimatorProvider.get());
    InvoiceDetailMembersInjector.injectContext(instance, contextProvider.get());
    InvoiceDetailMembersInjector.injectView(instance, presenterProvider.get());
    InvoiceDetailMembersInjector.injectDialogHelper(instance, accountViewRendererProvider.get());
    InvoiceDetailMembersInjector.injectResources(instance, fragmentContextProvider.get());
    InvoiceDetailMembersInjector.injectSettings(instance, nicknameValidatorProvider.get());
  }

  /**
   * Each static helper writes one package-visible fragment field directly; the helper names do not
   * follow the field names (injectView sets presenter, injectDialogHelper sets imageLoader,
   * injectSettings sets emailValidator), so trace by the assigned field.
   */
  public static void injectContext(InvoiceDetailFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectView(InvoiceDetailFragment instance, InvoiceDetailPresenter2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogHelper(InvoiceDetailFragment instance, AccountViewRenderer imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectResources(InvoiceDetailFragment instance, Context context) {
    instance.fragmentContext = context;
  }

  public static void injectSettings(InvoiceDetailFragment instance,
      NicknameValidator emailValidator) {
    instance.emailValidator = emailValidator;
  }
}
