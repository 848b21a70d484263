/*
 * Posts event-list updates of the purchase history adapter to the Android UI thread; instances
 * come only from create, because the constructor is private.
 */
package com.melravia.pay24.ui.history.list;

import android.content.Context;

import com.melravia.payment.model.OrderInfo;

import java.util.Collection;

/**
 * Extends the purchase history adapter to update the event list on the UI thread
 * 
 */
public final class MainThreadHistoryAdapter extends PurchaseHistoryAdapter {

	private Context context;

	private MainThreadHistoryAdapter(Context context) {
		super(context);
		this.context = context;
		init();
	}
	
	public static MainThreadHistoryAdapter create(Context context) {
		return new MainThreadHistoryAdapter(context);
	}

	private void init() {
	}

	@Override
	protected void showEvents(final Collection<OrderInfo> topups) {
		// runTask with delay 0 queues the superclass update on the main thread, so the events
		// field and notifyDataSetChanged are touched there whatever thread delivered the fetch
		// result.
		org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

			@Override
			public void run() {
				MainThreadHistoryAdapter.super.showEvents(topups);
			}
		}, 0L);
	}
}
