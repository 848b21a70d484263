package com.melravia.pay24.ui.common;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.view.ViewAnimator;

/**
 * Sets the fields every BaseFragment takes from its screen's component.
 */
public final class BaseFragmentInjector {

    public static void injectAlertCallbacks(BaseFragment instance, AlertCallbacks alertCallbacks) {
        instance.alertCallbacks = alertCallbacks;
    }

    public static void injectViewAnimator(BaseFragment instance, ViewAnimator viewAnimator) {
        instance.viewAnimator = viewAnimator;
    }
}
