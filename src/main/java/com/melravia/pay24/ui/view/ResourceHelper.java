package com.melravia.pay24.ui.view;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.melravia.pay24.R;

/**
 * Context for inflating the app's views: a context without a theme, such as the application's,
 * gets the app theme; a themed one, such as an activity, is used as it is (null is returned).
 */
public final class ResourceHelper {

	public static Context themedContext(Context context) {
		return context instanceof ContextThemeWrapper ? null : new ContextThemeWrapper(context, R.style.AppTheme);
	}
}
