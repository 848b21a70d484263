/*
 * Sets BasePinFragment's dependencies from providers. injectMembers calls get() on each provider
 * once per injection and assigns the result. It sets the two BaseFragment members first through
 * BaseFragmentInjector, then the fragment's own fields. Each static inject method writes one
 * package-private field directly, so it can also be called on its own from within this package.
 */
package com.melravia.pay24.ui.pin;

import android.content.Context;

import com.melravia.lock.LockManager;
import com.melravia.codec.Payload;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.common.BaseFragmentInjector;
import com.melravia.pay24.ui.view.ViewAnimator;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

/**
 * Populates BasePinFragment's package-private fields from providers, including BaseFragment's alert
 * callbacks and view animator.
 */
public final class PinFragment_MembersInjector implements dagger.MembersInjector<BasePinFragment> {

  private javax.inject.Provider<AlertCallbacks> alertCallbacksProvider;

  private javax.inject.Provider<ViewAnimator> viewAnimatorProvider;

  private javax.inject.Provider<LockManager> lockManagerProvider;

  private javax.inject.Provider<PinPresenter> presenterProvider;

  /**
   * There are two separate Context providers, one for the general context and one for the alert
   * context, which show* dialogs pass to the alert builder.
   */
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<AppPreferences> appPreferencesProvider;

  private javax.inject.Provider<Payload> payloadProvider;

  private javax.inject.Provider<Context> alertContextProvider;

  private javax.inject.Provider<PinManager> pinManagerProvider;

  /**
   * Only stores the providers; no provider's get() is called until injectMembers runs.
   */
  public PinFragment_MembersInjector(javax.inject.Provider<AlertCallbacks> alertCallbacksProvider, javax.inject.Provider<ViewAnimator> viewAnimatorProvider, javax.inject.Provider<LockManager> lockManagerProvider, javax.inject.Provider<PinPresenter> presenterProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<AppPreferences> appPreferencesProvider, javax.inject.Provider<Payload> payloadProvider, javax.inject.Provider<Context> alertContextProvider, javax.inject.Provider<PinManager> pinManagerProvider) {
    this.alertCallbacksProvider = alertCallbacksProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
    this.lockManagerProvider = lockManagerProvider;
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.payloadProvider = payloadProvider;
    this.alertContextProvider = alertContextProvider;
    this.pinManagerProvider = pinManagerProvider;
  }

  @Override
  public void injectMembers(BasePinFragment instance) {
    // The order matters only when a provider has side effects: the base-class members are resolved
    // before the fragment's own.
    BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacksProvider.get());
    BaseFragmentInjector.injectViewAnimator(instance, viewAnimatorProvider.get());
    injectLockManager(instance, lockManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectContext(instance, contextProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectPayload(instance, payloadProvider.get());
    // alertContext is set from its own provider, which may yield a different Context than the
    // context field.
    injectAlertContext(instance, alertContextProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
  }

  public static void injectLockManager(BasePinFragment instance, LockManager lockManager) {
    instance.lockManager = lockManager;
  }

  public static void injectPresenter(BasePinFragment instance, PinPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectContext(BasePinFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectAppPreferences(BasePinFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectPayload(BasePinFragment instance, Payload payload) {
    instance.payload = payload;
  }

  public static void injectAlertContext(BasePinFragment instance, Context alertContext) {
    instance.alertContext = alertContext;
  }

  public static void injectPinManager(BasePinFragment instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }
}
