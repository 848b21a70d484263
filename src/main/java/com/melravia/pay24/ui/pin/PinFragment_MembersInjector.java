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
 * Populates PinFragment's package-private fields from providers, including BaseFragment's alert
 * callbacks and view animator.
 */
public final class PinFragment_MembersInjector implements b.a_2<PinFragment> {

  private javax.a.a_2<AlertCallbacks> alertCallbacksProvider;

  private javax.a.a_2<ViewAnimator> viewAnimatorProvider;

  private javax.a.a_2<LockManager> lockManagerProvider;

  private javax.a.a_2<PinPresenter> presenterProvider;

  private javax.a.a_2<Context> contextProvider;

  private javax.a.a_2<AppPreferences> appPreferencesProvider;

  private javax.a.a_2<Payload> payloadProvider;

  private javax.a.a_2<Context> alertContextProvider;

  private javax.a.a_2<PinManager> pinManagerProvider;

  @Override
  public void a(PinFragment instance) {
    BaseFragmentInjector.injectAlertCallbacks(instance, alertCallbacksProvider.b());
    BaseFragmentInjector.injectViewAnimator(instance, viewAnimatorProvider.b());
    injectLockManager(instance, lockManagerProvider.b());
    injectPresenter(instance, presenterProvider.b());
    injectContext(instance, contextProvider.b());
    injectAppPreferences(instance, appPreferencesProvider.b());
    injectPayload(instance, payloadProvider.b());
    injectAlertContext(instance, alertContextProvider.b());
    injectPinManager(instance, pinManagerProvider.b());
  }

  public static void injectLockManager(PinFragment instance, LockManager lockManager) {
    instance.lockManager = lockManager;
  }

  public static void injectPresenter(PinFragment instance, PinPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectContext(PinFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectAppPreferences(PinFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectPayload(PinFragment instance, Payload payload) {
    instance.payload = payload;
  }

  public static void injectAlertContext(PinFragment instance, Context alertContext) {
    instance.alertContext = alertContext;
  }

  public static void injectPinManager(PinFragment instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }
}
