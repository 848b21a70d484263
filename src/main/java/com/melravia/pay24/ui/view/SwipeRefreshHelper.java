package com.melravia.pay24.ui.view;

import android.view.ViewTreeObserver;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshHelper {

	/**
	 * Attaches to the next layout pass of the given layout and then calls setRefreshing with the given value.
	 */
	public static void setRefreshingWhenLaidOut(final SwipeRefreshLayout swipeRefreshLayout, final boolean value) {

		// Defers setRefreshing until layout, when the layout's size is known.
		swipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(

				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {

						// Removed first so the call runs once, on the first layout pass only.
						swipeRefreshLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						swipeRefreshLayout.setRefreshing(value);

					}

				});

	}

}
