/*
 * A concrete AccountPanelView that inflates its own row layout and binds child views through an
 * AndroidAnnotations notifier. The constructor registers this view as a listener on a private
 * notifier. createInstance then calls onFinishInflate, which inflates the layout into this view
 * once and fires onViewChanged. That looks up each view by id, wires the clicks to the notify
 * methods and calls onViewsBound. Use createInstance, because the constructor alone leaves every
 * view binding null.
 */
package com.melravia.pay24.ui.topup.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravia.pay24.R;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatedAccountPanelView extends AccountPanelView implements HasViews, OnViewChangedListener {

	/**
	 * Guards against a second inflation if onFinishInflate runs again; the views would otherwise
	 * be duplicated.
	 */
	private boolean inflated = false;
	private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

	public InflatedAccountPanelView(Context context) {
		super(context);
		injectDependencies();
	}

	public static AccountPanelView createInstance(Context context) {
		InflatedAccountPanelView instance = new InflatedAccountPanelView(context);
		// The framework calls onFinishInflate only for views inflated from XML, so a view built in
		// code has to call it itself.
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.listitem_topup_account_panel, this);
			this.viewInjector.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void injectDependencies() {
		// The private notifier is swapped in so the registration lands on this instance. The
		// previous notifier is then restored, so later registrations elsewhere go where they did
		// before.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked; the caller's assignment picks the type, and a mismatch only fails
		// at that assignment.
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews view) {
		this.providerIcon = (ImageView) view.internalFindViewById(R.id.iv_topup_provider_icon);
		// Click listeners are wired only when the layout contains the view; a missing id leaves
		// the field null.
		if (this.providerIcon != null) {
			this.providerIcon.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					InflatedAccountPanelView.this.notifyProviderClicked();
				}
			});
		}
		this.nameView = (TextView) view.internalFindViewById(R.id.tv_account_panel_name);
		this.balancesLayout = (LinearLayout) view.internalFindViewById(R.id.layout_account_balances);
		this.errorDetailView = (TextView) view.internalFindViewById(R.id.tv_account_panel_error_detail);
		this.lastUpdateView = (TextView) view.internalFindViewById(R.id.tv_account_panel_lastupdate);
		this.balanceUnavailableView = (TextView) view.internalFindViewById(R.id.tv_account_panel_balance_unavailable);
		this.refreshButton = view.internalFindViewById(R.id.btn_account_refresh);
		if (this.refreshButton != null) {
			this.refreshButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					InflatedAccountPanelView.this.notifyRefreshClicked();
				}
			});
		}
		this.toolbarContainer = view.internalFindViewById(R.id.layout_topup_account_panel_toolbar_container);
		this.toolbar = (ViewGroup) view.internalFindViewById(R.id.layout_topup_account_panel_toolbar);
		this.progressOverlay = (ProgressButtonOverlay) view.internalFindViewById(R.id.layout_topup_account_progress);

		// The edit and delete buttons are not kept as fields; only their clicks are forwarded.
		View editButton = view.internalFindViewById(R.id.btn_edit);
		if (editButton != null) {
			editButton.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					InflatedAccountPanelView.this.notifyEditClicked();
				}
			});
		}

		View deleteButton = view.internalFindViewById(R.id.btn_delete);
		if (deleteButton != null) {
			deleteButton.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					InflatedAccountPanelView.this.notifyDeleteClicked();
				}
			});
		}
		onViewsBound();
	}
}
