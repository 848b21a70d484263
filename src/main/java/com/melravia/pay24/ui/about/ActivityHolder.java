/*
 * Wraps an activity so it can be handed to the about component builder.
 */
package com.melravia.pay24.ui.about;

import android.app.Activity;

public class ActivityHolder {
    private Activity activity;

    public ActivityHolder(Activity activity)
    {
        this.activity = activity;
    }
}
