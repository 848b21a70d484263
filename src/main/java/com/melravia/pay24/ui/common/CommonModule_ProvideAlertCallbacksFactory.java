package com.melravia.pay24.ui.common;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.alert.AlertManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideAlertCallbacksFactory {

  public static AlertCallbacks provideAlertCallbacks(CommonModule instance, MembersInjector<AlertManager> injector) {
    return Preconditions.checkNotNull(instance.provideAlertCallbacks(injector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
