package com.melravia.pay24.ui.common;

/**
 * Follows the resumed state of the screen that owns it.
 */
public interface LifecycleAware {

    void onResume();

    void onPause();
}
