/*
 * Subclass of NewsFragment that inflates the fragment_news layout, binds the view fields and click
 * listeners, and clears them when the view is destroyed. Binding works through AndroidAnnotations'
 * notifier. onCreate briefly installs this fragment's own OnViewChangedNotifier and registers the
 * fragment as a listener on it; onViewCreated then fires that notifier, which calls onViewChanged
 * to look the views up by id. Each of the four NewsView setters runs directly when called on the
 * main thread and otherwise posts to it, so presenter callbacks from other threads do not touch
 * views off the main thread.
 */
package com.melravia.pay24.ui.news;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravia.pay24.R;

public final class NewsFragment_ extends NewsFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

	/**
	 * The notifier is per instance, so the registration in onCreate reaches only this fragment.
	 */
	private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();
	/**
	 * Holds the inflated layout between onCreateView and onDestroyView; view lookups go through
	 * it.
	 */
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The global notifier is swapped in and then restored around restoreState and
		// super.onCreate, so the listener registration lands on this fragment's notifier rather
		// than on whichever notifier is global.
		org.androidannotations.api.view.OnViewChangedNotifier originalViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
		restoreState(savedInstanceState);
		super.onCreate(savedInstanceState);
		org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(originalViewInjector);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, when there is no root view.
		return rootView == null ? null : (T) rootView.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			// The fragment_news layout is inflated only if the superclass supplies no view;
			// attachToRoot is false because the fragment's container attaches the returned view
			// itself.
			rootView = inflater.inflate(R.layout.fragment_news, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping these references means the fragment holds no destroyed views until the next
		// onCreateView binds new ones.
		rootView = null;
		contentLayout = null;
		contentText = null;
		prevButton = null;
		nextButton = null;
	}

	private void restoreState(Bundle savedInstanceState) {
		// Despite its name, this method ignores the bundle and only registers this fragment for
		// view binding.
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after super.onViewCreated, when rootView is set, so the id lookups in onViewChanged
		// can find the views.
		viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
		contentLayout = (ViewGroup) finder.internalFindViewById(R.id.layout_news_content);
		contentText = (TextView) finder.internalFindViewById(R.id.tv_news_content);
		prevButton = finder.internalFindViewById(R.id.iv_news_prev);
		nextButton = finder.internalFindViewById(R.id.iv_news_next);
		// An id missing from the layout yields null, and these checks skip the listener in that
		// case.
		if (prevButton != null) {
			prevButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					NewsFragment_.this.showPrevious();
				}

			});
		}
		if (nextButton != null) {
			nextButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					NewsFragment_.this.showNext();
				}

			});
		}

	}

	@Override
	public void setContentVisible(final boolean visible) {
		// Compares the current thread with the main looper's thread; on the main thread the view
		// is updated immediately.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.setContentVisible(visible);
		} else {
			// With a delay of 0 the task is queued to the main thread, so the change is not yet
			// visible when this method returns.
			org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					// Calls NewsFragment's version directly, without going through this override's
					// thread check again.
					NewsFragment_.super.setContentVisible(visible);
				}
			}, 0l);
		}
	}

	@Override
	public void setPrevVisible(final boolean visible) {
		// Same main-thread rule as setContentVisible.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.setPrevVisible(visible);
		} else {
			org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					NewsFragment_.super.setPrevVisible(visible);
				}
			}, 0l);
		}
	}

	@Override
	public void setNextVisible(final boolean visible) {
		// Same main-thread rule as setContentVisible.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.setNextVisible(visible);
		} else {
			org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					NewsFragment_.super.setNextVisible(visible);
				}
			}, 0l);
		}
	}

	@Override
	public void setContent(final String content) {
		// The HTML parsing and span edits in NewsFragment.setContent therefore also run on the
		// main thread.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.setContent(content);
		} else {
			org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
				@Override
				public void run() {
					NewsFragment_.super.setContent(content);
				}
			}, 0l);
		}
	}

}
