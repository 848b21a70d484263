/*
 * Declares the formatting and view-styling operations that account, balance, invoice and payment
 * rows use. The format methods return display strings. The style and set methods change the views
 * passed to them, using the given model, and return nothing. InvoiceViewBinder is one type that
 * supplies these operations, since the module returns it as an AccountViewRenderer.
 */
package com.melravia.pay24.ui.binder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravia.model.PaymentMethod;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.payment.model.OrderDetails;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;

public interface AccountViewRenderer {
	/**
	 * Turns a balance group into its display string; the context gives access to resources.
	 */
	String formatAmount(Context context, ItemGroup balance);

	String formatLabel(PaymentMethod.CardType headerText);

	String formatText(String description);

	void styleLinearLayout(Context context, LinearLayout linearLayout, PaymentDetails payment);

	void styleTextView(Context context, TextView textView, PaymentDetails payment);

	void styleAccountText(Context context, TextView textView, Account2 account);

	/**
	 * Takes both the account and its balance, so the amount's style can depend on the account as
	 * well as the amount.
	 */
	void styleAccountAmount(Context context, TextView textView, Account2 account, ItemGroup balance);

	void styleAmountText(Context context, TextView textView, ItemGroup balance);

	void setLogoImage(ImageView logoImageView, OrderInfo logo);

	void setAccountImage(ImageView accountImageView, PaymentRequest paymentRequest);

	void setStatusImage(ImageView statusImageView, PaymentMethod status);

	void setSummaryText(TextView textView, PaymentDetails payment);

	void setRequestText(TextView textView, RequestParams payment);

	void setTextFromLogo(TextView textView, OrderInfo orderInfo);

	void setOrderAmount(TextView textView, OrderDetails orderDetails);

	/**
	 * The Alt and Secondary variants take the same arguments as their base methods, for a second
	 * row layout.
	 */
	void styleLinearLayoutAlt(Context context, LinearLayout tile, PaymentDetails payment);

	void styleTextViewAlt(Context context, TextView description, PaymentDetails payment);

	void styleAmountTextAlt(Context context, TextView textView, ItemGroup balance);

	void setAccountImageAlt(ImageView accountImageView, PaymentRequest paymentRequest);

	void styleTextViewSecondary(Context context, TextView textView, PaymentDetails payment);
}
