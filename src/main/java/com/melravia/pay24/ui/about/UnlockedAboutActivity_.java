/*
 * Binds the about screen's views for AboutActivity. onCreate makes its own notifier current while
 * inject registers this activity, restores the previous one after super.onCreate, and then sets
 * activity_about. Each setContentView overload notifies this activity, so onViewChanged binds the
 * toolbar, tabs, pager, drawer and navigation view. It then calls setupViews and afterwards
 * initToolbarAndPager.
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

public final class UnlockedAboutActivity_ extends AboutActivity implements HasViews, OnViewChangedListener
{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registration in inject goes to whichever notifier is current, so the swap must happen
		// first, and the saved notifier is restored afterwards.
		OnViewChangedNotifier injectionHelper1 = OnViewChangedNotifier.replaceNotifier(injectionHelper);
		inject(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(injectionHelper1);
		setContentView(R.layout.activity_about);
	}

	@Override
	public <T extends View> T internalFindViewById(int resId) {
		// Unchecked cast: yields null when the id is absent from the content view.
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
        // All five views are looked up before setupViews and initToolbarAndPager run, so both can
        // use them.
        toolbar = (Toolbar)container.internalFindViewById(R.id.toolbar);
        tabLayout = (TabLayout)container.internalFindViewById(R.id.tabs);
        viewPager = (ViewPager)container.internalFindViewById(R.id.viewpager);
        drawerLayout = (DrawerLayout)container.internalFindViewById(R.id.drawer_layout);
        navigationView = (NavigationView)container.internalFindViewById(R.id.navigation);
        setupViews();
		initToolbarAndPager();
    }

}
