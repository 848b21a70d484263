/*
 * Two text-field helpers. One turns on link clicks in a TextView only when some activity can open
 * a web address. The other builds an EditText input type from a ProgressState kind and two flags.
 */
package com.melravia.pay24.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.melravia.pay24.ui.common.ProgressState;

public class TextViewHelper {

	public static void enableLinkMovement(TextView textView) {

		if (textView == null) {
			return;
		}

		Uri website = Uri.parse("https://www.sample-site.example");

		Intent intent = new Intent(Intent.ACTION_VIEW, website);

		// A null result means no activity handles the view intent, so links stay unclickable.
		if (textView.getContext().getPackageManager().resolveActivity(intent, 0) == null) {
			return;
		}

		textView.setMovementMethod(LinkMovementMethod.getInstance());

	}

	public static void applyInputType(EditText editText, ProgressState kind, boolean basic, boolean masked) {

		// Every branch replaces this starting value except NUMERIC without basic, which keeps a
		// plain number keyboard.
		int inputType = InputType.TYPE_CLASS_NUMBER;

		switch (kind) {

			case NUMERIC:
				if (basic) {
					inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
				}
				break;

			case ALPHANUMERIC:
				inputType = basic
						? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
						: InputType.TYPE_CLASS_TEXT;
				break;

			case EMAIL:
				inputType = InputType.TYPE_CLASS_TEXT |
						(basic ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				break;

			// Any other kind gets TYPE_NULL, so the flags below are OR-ed onto 0.
			default:
				inputType = InputType.TYPE_NULL;
				break;

		}

		// Only when basic and masked are both false, suggestions are turned off and the
		// visible-password variation is added; for example, ALPHANUMERIC becomes TYPE_CLASS_TEXT |
		// NO_SUGGESTIONS | VISIBLE_PASSWORD. masked has no other effect.
		if (!basic && !masked) {
			inputType = inputType | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
		}

		editText.setInputType(inputType);

	}

}
