package com.melravia.pay24.ui.common;

import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.alert.AlertManager;
import com.melravia.pay24.ui.view.DefaultViewAnimator;
import com.melravia.pay24.ui.view.ViewAnimator;

import dagger.MembersInjector;

/**
 * The alert helper and view animator that every screen's fragments share.
 */
public class CommonModule {

    public AlertCallbacks provideAlertCallbacks(MembersInjector<AlertManager> injector) {
        AlertManager alertManager = new AlertManager();
        injector.injectMembers(alertManager);
        return alertManager;
    }

    public ViewAnimator provideViewAnimator(MembersInjector<DefaultViewAnimator> injector) {
        DefaultViewAnimator animator = new DefaultViewAnimator();
        injector.injectMembers(animator);
        return animator;
    }
}
