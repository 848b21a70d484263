package com.melravia.pay24.ui.topup.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravia.pay24.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * BalanceView built in code: inflates its row layout, binds the views and routes the clicks.
 */
public final class InflatedBalanceView extends BalanceView implements HasViews, OnViewChangedListener {

	private boolean inflated = false;
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	public InflatedBalanceView(Context context) {
		super(context);
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	public static BalanceView createInstance(Context context) {
		InflatedBalanceView instance = new InflatedBalanceView(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.listitem_topup_account_balance, this);
			this.viewInjector.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews view) {
		this.iconView = (ImageView) view.internalFindViewById(R.id.iv_balance_icon);
		this.nameView = (TextView) view.internalFindViewById(R.id.tv_balance_name);
		this.balanceView = (TextView) view.internalFindViewById(R.id.tv_balance_amount);
		this.statusView = (TextView) view.internalFindViewById(R.id.tv_balance_status);
		this.payButton = (Button) view.internalFindViewById(R.id.btn_balance_pay);
		if (this.payButton != null) {
			this.payButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					InflatedBalanceView.this.onPayClicked();
				}
			});
		}
		setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				InflatedBalanceView.this.onBackgroundClicked();
			}
		});
		fitTextSize();
	}
}
