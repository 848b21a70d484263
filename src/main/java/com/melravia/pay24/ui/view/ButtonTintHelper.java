package com.melravia.pay24.ui.view;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonTintHelper {

	/**
	 * Only acts on API 21 with an AppCompatButton that has a framework tint.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void fixButtonTint(Button button) {

		// On API 21 only, copy the framework background tint to the support tint when the latter is unset.

		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP) {
			return;
		}

		if (!(button instanceof AppCompatButton)) {
			return; // Not much we can do here.
		}

		AppCompatButton compatButton = (AppCompatButton) button;

		ColorStateList frameworkSpecifiedTint = compatButton.getBackgroundTintList();

		if (frameworkSpecifiedTint == null) {
			return; // No theme tint specified, no need for a fix.
		}

		ColorStateList compatApplicableTint = compatButton.getSupportBackgroundTintList();

		// A support tint that is already set is kept as it is.
		if (compatApplicableTint == null) {
			compatButton.setSupportBackgroundTintList(frameworkSpecifiedTint);
		}

	}

}
