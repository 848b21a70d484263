/*
 * Displays one payment method's balance for a quote. bind stores the quote, method name and
 * listener, then styles the name, amount and status text through the injected formatter, using the
 * registry group found under that name. Background and pay clicks both report the same method name
 * to the listener.
 */
package com.melravia.pay24.ui.topup.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Quote;
import com.melravia.pay24.ui.binder.AccountViewRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BalanceView extends LinearLayout {

	public static interface BalanceViewListener {
		void onBalanceSelected(String paymentMethodId);
	}

	private static final Logger logger = LoggerFactory.getLogger(BalanceView.class);
	
	/* injected */ AccountViewRenderer formatter;
	
	/* view bindings */
	ImageView iconView;
	TextView nameView;
	TextView balanceView;
	TextView statusView;
	Button payButton;
	
	private BalanceViewListener listener;

	private Quote balance;
	private String balanceId;
	
	public BalanceView(Context context) {
		super(context);
	}

	public void fitTextSize() {
		// The view's current text size becomes the autofit upper limit, so the name can shrink to
		// fit but never grows past its layout size. Unit 0 is pixels, which matches what
		// getTextSize returns.
		final TextView v = nameView;
		
		float maxTextSize = v.getTextSize();
		logger.debug("Max text size = " + maxTextSize);

		me.grantland.widget.AutofitHelper.create(v).setMaxTextSize(0, maxTextSize);
	}
	
	public void bind(Quote balance, String balanceId, BalanceViewListener listener) {
		this.listener = listener;
		this.balance = balance;
		this.balanceId = balanceId;

		// refreshViews dereferences the formatter and bound views, so injection and view binding
		// must happen before bind.
		refreshViews();
	}
	
	public void onBackgroundClicked() {
		logger.debug("Balance {} background clicked", balanceId);
		
		if (listener != null) {
			listener.onBalanceSelected(balanceId);
		}
	}
	
	public void onPayClicked() {
		logger.debug("Balance {} pay button clicked", balanceId);
		
		if (listener != null) {
			listener.onBalanceSelected(balanceId);
		}
	}
	
	private void refreshViews() {
		Account2 account = balance.getAccount();
		// balanceId is the payment method name passed in by AccountPanelView, and it is used here
		// as the registry group key.
		ItemGroup item = balance.getRegistry().findGroup(balanceId);
		
		formatter.styleAccountAmount(getContext(), nameView, account, item);
		formatter.styleAmountText(getContext(), balanceView, item);
		formatter.styleAmountTextAlt(getContext(), statusView, item);
		
		// The pay button is hidden on every refresh; taps on the background still report a
		// selection.
		int payVisibility = View.GONE;
		payButton.setVisibility(payVisibility);
	}
}
