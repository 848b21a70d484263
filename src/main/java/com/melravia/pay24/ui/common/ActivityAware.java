package com.melravia.pay24.ui.common;

import android.app.Activity;

/**
 * Receives the activity it works for while a screen is attached.
 */
public interface ActivityAware {

    void setActivity(Activity activity);

    void clearActivity();
}
