/*
 * An InputFilter that rejects an edit when the text it would produce has more integer digits or
 * more decimal places than the limits passed to the constructor.
 */
package com.melravia.pay24.ui.view;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {

	private int maxIntegerDigits;
	private int maxDecimals;

	public DecimalInputFilter(int maxIntegerDigits, int maxDecimals) {

		this.maxDecimals = maxDecimals;
		this.maxIntegerDigits = maxIntegerDigits;

	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

		// Builds the text as it would be after the edit. For example, dest "12.3" with "45"
		// inserted at the end gives "12.345"; with maxDecimals 2 that is 3 decimals, so "" drops
		// the input. Returning null keeps the edit as typed.
		String inputString = new StringBuilder(dest.toString())
				.replace(dstart, dend, source.subSequence(start, end).toString())
				.toString();

		int separatorIndex = inputString.indexOf('.');
		// Every character before the first '.' counts as an integer digit, and with no '.' the
		// whole text does.
		int endBoundary = separatorIndex < 0 ? inputString.length() : separatorIndex;

		if (endBoundary > maxIntegerDigits) {
			return "";
		}

		int decimalDigits = separatorIndex < 0 ? 0 : inputString.length() - separatorIndex - 1;

		if (decimalDigits > maxDecimals) {
			return "";
		}

		return null;
	}

}
