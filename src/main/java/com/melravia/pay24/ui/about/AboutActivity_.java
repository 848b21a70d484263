/*
 * Binds the about screen's views for AboutBaseActivity once the layout is set. During onCreate it
 * makes its own OnViewChangedNotifier the current one just long enough for inject to register this
 * activity, then restores the previous notifier after super.onCreate. Setting the activity_about
 * layout makes each setContentView overload notify this activity. Its onViewChanged then looks up
 * the toolbar, tabs, pager, drawer and navigation views and calls setupViews and setupPager, in
 * that order.
 */
package com.melravia.pay24.ui.about;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melravia.pay24.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The activity presents the about information, including version, faq and contact support.
 */

public final class AboutActivity_ extends AboutBaseActivity implements HasViews, OnViewChangedListener
{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration in inject goes to whichever notifier is current, so the swap has to happen
		// before inject.
		OnViewChangedNotifier injectionHelper1 = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		inject(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(injectionHelper1);
		setContentView(R.layout.activity_about);
	}

	@Override
	public <T extends View> T internalFindViewById(int resId) {
		// Unchecked cast: yields null when no view with that id exists, and a wrong target type
		// fails only where the result is used.
		return (T) findViewById(resId);
	}

	private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    private void inject(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews container)
    {
        // The views are bound before setupPager runs, because it uses viewPager to select the
        // initial tab.
        toolbar = (Toolbar)container.internalFindViewById(R.id.toolbar);
        tabLayout = (TabLayout)container.internalFindViewById(R.id.tabs);
        viewPager = (ViewPager)container.internalFindViewById(R.id.viewpager);
        drawerLayout = (DrawerLayout)container.internalFindViewById(R.id.drawer_layout);
        navigationView = (NavigationView)container.internalFindViewById(R.id.navigation);
        setupViews();
		setupPager();
    }

}
