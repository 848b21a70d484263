/*
 * Binds the history screen's views once a layout is set. onCreate swaps in its own notifier,
 * registers itself, runs the parent onCreate, restores the old notifier and loads
 * activity_history. Any setContentView overload then notifies this class. onViewChanged looks up
 * the toolbar, tabs, pager, drawer, navigation and fragment container, then calls setupViews and
 * initFragment to place the history list fragment.
 */
package com.melravia.pay24.ui.history.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melravia.pay24.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HistoryActivity_ extends HistoryBaseActivity
    implements
        HasViews,
        OnViewChangedListener {
  private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration goes to whichever notifier is current, so the swap must come before
    // registerAnnotations and be undone after super.onCreate.
    OnViewChangedNotifier previousAnnotationHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
    registerAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousAnnotationHelper);
    // Runs after the old notifier is restored, yet still reaches onViewChanged, because each
    // setContentView override notifies this activity's own annotationHelper directly.
    setContentView(R.layout.activity_history);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // findViewById returns null for an id absent from the layout, and that null is what lands in
    // the matching field of onViewChanged.
    return findViewById(id);
  }

  private void registerAnnotations(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    annotationHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
    super.setContentView(view, layoutParams);
    annotationHelper.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    annotationHelper.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    // Each cast throws ClassCastException if the layout puts a different view type under that id.
    this.toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
    this.tabLayout = (TabLayout) finder.internalFindViewById(R.id.tabs);
    this.viewPager = (ViewPager) finder.internalFindViewById(R.id.viewpager);
    this.drawerLayout = (DrawerLayout) finder.internalFindViewById(R.id.drawer_layout);
    this.navigationView = (NavigationView) finder.internalFindViewById(R.id.navigation);
    this.fragmentContainer = finder.internalFindViewById(R.id.fragment_container);
    setupViews();
    initFragment();
  }
}
