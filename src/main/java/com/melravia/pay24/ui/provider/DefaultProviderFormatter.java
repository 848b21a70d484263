/*
 * Maps a payment request's name to provider-specific banners, display names and message text, and
 * turns operation states and values into display strings, all through Android resources reached
 * via the context field. That field is set from outside by the members injector, so it must be set
 * before any method that looks up a resource is called. Name matching is exact and case-sensitive.
 * A name that matches nothing leaves the resource id at 0, which each method returns as null
 * instead of looking it up. Values are formatted as a day count with a plural unit, or as money
 * with a fixed en-AU formatter.
 */
package com.melravia.pay24.ui.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;
import com.melravia.model.Value;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.pay24.R;

import java.util.Locale;

import org.joda.time.Duration;
import org.joda.money.BigMoneyProvider;
import org.joda.money.format.MoneyFormatter;
import org.joda.money.format.MoneyFormatterBuilder;

public class DefaultProviderFormatter implements ProviderFormatter {

	/**
	 * The en-AU locale fixes how the currency symbol is localized, so money output does not follow
	 * the device locale; the formatter is built once and shared by all instances.
	 */
	private static final MoneyFormatter amountFormatter = new MoneyFormatterBuilder()
			.appendCurrencySymbolLocalized().appendAmount().toFormatter()
			.withLocale(new Locale("en", "AU"));

	private static final MoneyFormatter plainFormatter = new MoneyFormatterBuilder()
			.toFormatter().withLocale(new Locale("en", "AU"));

	/**
	 * Package-private so the members injector in this package can assign it directly; it stays
	 * null until injection, and any resource lookup before then throws a NullPointerException.
	 */
	Context context;

	@Override
	public Drawable getHorizontalBanner(PaymentRequest account) {

		// 0 means no match; the check before getDrawable turns an unknown name into null rather
		// than a resource lookup.
		int res = 0;

		// This method, getVerticalBanner and getProviderName all match "CityLink", so that request
		// name gets both a banner and a display name.
		if ("Myki".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_horizontal_myki;
		} else if ("CityLink".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_horizontal_linkt;
		} else if ("EastLink".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_horizontal_eastlink;
		} else if ("RtaEToll".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_horizontal_rtaetoll;
		} else if ("Opal".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_horizontal_opal;
		} else if ("Translink".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_horizontal_translink;
		} else if ("Flow".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_horizontal_flow;
		}

		return res == 0 ? null : context.getResources().getDrawable(res);

	}

	@Override
	public Drawable getVerticalBanner(PaymentRequest account) {

		int res = 0;

		if ("Myki".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_vertical_myki;
		} else if ("CityLink".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_vertical_linkt;
		} else if ("EastLink".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_vertical_eastlink;
		} else if ("RtaEToll".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_vertical_rtaetoll;
		} else if ("Opal".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_vertical_opal;
		} else if ("Translink".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_vertical_translink;
		} else if ("Flow".equals(account.getName())) {
			res = R.drawable.provider_icon_banner_vertical_flow;
		}

		return res == 0 ? null : context.getResources().getDrawable(res);

	}

	@Override
	public String getProviderName(PaymentRequest paymentRequest) {

		int res = 0;

		// "Linkt" is accepted only here; the banner methods match only "CityLink", so a request
		// named "Linkt" gets a display name but null banners.
		if ("Myki".equals(paymentRequest.getName())) {
			res = R.string.provider_name_myki;
		} else if ("Linkt".equals(paymentRequest.getName())
				|| "CityLink".equals(paymentRequest.getName())) {
			res = R.string.provider_name_linkt;
		} else if ("EastLink".equals(paymentRequest.getName())) {
			res = R.string.provider_name_eastlink;
		} else if ("RtaEToll".equals(paymentRequest.getName())) {
			res = R.string.provider_name_etoll;
		} else if ("Opal".equals(paymentRequest.getName())) {
			res = R.string.provider_name_opal;
		} else if ("Translink".equals(paymentRequest.getName())) {
			res = R.string.provider_name_translink;
		} else if ("Flow".equals(paymentRequest.getName())) {
			res = R.string.provider_name_flow;
		}

		return res == 0 ? null : context.getResources().getString(res);

	}

	@Override
	public String getMessage(PaymentRequest paymentRequest, ProviderMessage msg) {

		int res = 0;

		// Only TEST_CONNECTION_SUCCESS_SELECT is handled; Myki and Opal get their own text and
		// every other name gets the generic text.
		switch (msg) {
		case TEST_CONNECTION_SUCCESS_SELECT:
			if ("Myki".equals(paymentRequest.getName())) {
				res = R.string.msg_account_edit_test_connection_success_select_myki;
			} else if ("Opal".equals(paymentRequest.getName())) {
				res = R.string.msg_account_edit_test_connection_success_select_opal;
			} else {
				res = R.string.msg_account_edit_test_connection_success_select;
			}
			break;
		}

		return res > 0 ? context.getString(res) : null;

	}

	@Override
	public String getOperationStatus(String state, PaymentRequest account) {

		// Two steps: state string to code, then code to resource. An unknown state keeps -1,
		// matches no case in either switch, leaves res at 0 and returns null. For example,
		// "submitPurchase" maps to 4 and shares the resource of "submitPayment".
		int stateCode = -1;
		try {
			// A null state makes the string switch throw a NullPointerException, which the catch
			// below turns into null.
			switch (state) {
			case "begin":
				stateCode = 0;
				break;
			case "login":
				stateCode = 1;
				break;
			case "logout":
				stateCode = 2;
				break;
			case "inspect":
				stateCode = 3;
				break;
			case "submitPurchase":
				stateCode = 4;
				break;
			case "submitPayment":
				stateCode = 5;
				break;
			case "verify":
				stateCode = 6;
				break;
			default:
				break;
			}

			int res = 0;

			switch (stateCode) {
			case 0:
				res = R.string.msg_scraper_opstate_starting;
				break;
			case 1:
				res = R.string.msg_scraper_opstate_logging_in;
				break;
			case 2:
				res = R.string.msg_scraper_opstate_logging_out;
				break;
			case 3:
				res = R.string.msg_scraper_opstate_reading_account_balance;
				break;
			case 4:
			case 5:
				res = R.string.msg_scraper_opstate_submitting_payment_details;
				break;
			case 6:
				res = R.string.msg_scraper_opstate_verifying_payment;
				break;
			}

			// The resource text is used as a String.format pattern with the endpoint name as its
			// only argument.
			return res > 0 ? String.format(context.getResources().getString(res),
					account.getEndpointName()) : null;
		} catch (Exception ex) {
			// Any failure while resolving the status yields no message.
			return null;
		}

	}

	@Override
	public String getFormattedValue(Value rawValue) {

		String result = null;

		// toStandardDays truncates to whole days, so 36 hours gives 1. That count also selects the
		// plural form, which is appended with no separator added. Other Value types leave result
		// null.
		if (rawValue instanceof DateValue) {
			Duration checked = ((DateValue) rawValue).getValue();
			int days = checked.toStandardDays().getDays();
			result = String.valueOf(days)
					+ context.getResources().getQuantityString(
							R.plurals.unit_day, days);
		} else if (rawValue instanceof MoneyValue) {
			// The wrapped value is cast to BigMoneyProvider; a value of any other type throws a
			// ClassCastException here.
			result = amountFormatter.print((BigMoneyProvider) ((MoneyValue) rawValue).getValue());
		}

		return result;

	}

}
