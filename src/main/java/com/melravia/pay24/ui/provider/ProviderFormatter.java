/*
 * Declares the provider lookups the UI needs, each keyed by a payment request or a value: display
 * name, message text, formatted value, operation status and banners.
 */
package com.melravia.pay24.ui.provider;

import android.graphics.drawable.Drawable;

import com.melravia.model.Value;
import com.melravia.ledger.model.PaymentRequest;

public interface ProviderFormatter {

	/**
	 * Selects which text getMessage returns; the default implementation handles its one constant,
	 * TEST_CONNECTION_SUCCESS_SELECT.
	 */
	enum ProviderMessage {

		TEST_CONNECTION_SUCCESS_SELECT

	}

	public String getProviderName(PaymentRequest request);

	public String getMessage(PaymentRequest request, ProviderMessage type);

	public String getFormattedValue(Value rawValue);

	public String getOperationStatus(String operation, PaymentRequest account);

	public Drawable getHorizontalBanner(PaymentRequest account);

	public Drawable getVerticalBanner(PaymentRequest account);

}
