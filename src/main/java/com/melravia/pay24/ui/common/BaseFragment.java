package com.melravia.pay24.ui.common;

import android.app.Activity;

import com.melravia.pay24.injection.InjectingFragment;
import com.melravia.pay24.ui.alert.AlertCallbacks;
import com.melravia.pay24.ui.view.ViewAnimator;

/**
 * Base of the screens' fragments: injected from the host's component on attach, with the alert
 * helper bound to the host activity while attached and to its resumed state.
 */
public abstract class BaseFragment<C> extends InjectingFragment<C> {

    protected AlertCallbacks alertCallbacks;

    protected ViewAnimator viewAnimator;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        alertCallbacks.setActivity(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        alertCallbacks.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        alertCallbacks.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        alertCallbacks.clearActivity();
    }

    /**
     * Name of the screen in logs.
     */
    protected String getScreenName() {
        return getClass().getSimpleName();
    }
}
