/*
 * Concrete activity built around InvoiceConfigActivity with the same notifier pattern. onCreate
 * reads the accountId extra into accountName and registers itself, and the layout set during
 * super.onCreate fires onViewChanged. onViewChanged binds the views, runs setupViews and, on a
 * fresh start only, calls showFormOrProvider. setIntent refreshes accountName, and
 * onProviderPicked(RequestParams) is deferred to the UI thread.
 */
package com.melravia.pay24.ui.invoice.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;

public final class InvoiceConfigActivity_
    extends InvoiceConfigActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier contentHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Records whether saved state existed, so that after recreation onViewChanged does not show
     * the form or the provider list a second time.
     */
    private boolean restoredInstance;

    @Override
    public void onCreate(final Bundle instanceState) {
        // replaceNotifier has to run before init so that the registration targets contentHelper;
        // readExtras in init fills accountName before super.onCreate sets the layout and
        // showFormOrProvider can read it.
        org.androidannotations.api.view.OnViewChangedNotifier previousContentHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(contentHelper);
        init(instanceState);
        super.onCreate(instanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousContentHelper);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a wrong pairing of id and type fails with ClassCastException at
        // the assignment.
        return ((T) findViewById(id));
    }

    private void init(Bundle savedInstanceState) {
        restoredInstance = (savedInstanceState != null);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after every layout change rebinds each view field to the new view hierarchy.
        super.setContentView(layoutResID);
        contentHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        toolbar = ((Toolbar) finder.internalFindViewById(R.id.toolbar));
        tabLayout = ((TabLayout) finder.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) finder.internalFindViewById(R.id.viewpager));
        drawerLayout = ((DrawerLayout) finder.internalFindViewById(R.id.drawer_layout));
        navigationView = ((NavigationView) finder.internalFindViewById(R.id.navigation));
        // Here the container view goes to contentView, not to fragmentContainer as in the combined
        // activity.
        contentView = finder.internalFindViewById(R.id.fragment_container);
        setupViews();
        if (!restoredInstance) {
            showFormOrProvider();
        }
    }

    private void readExtras() {
        // Process intent extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only this key is read; an intent without it leaves accountName unchanged, for
            // example null on first launch.
            if (extras.containsKey("accountId")) {
                accountName = extras.getString("accountId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-read so that accountName follows the latest intent whenever that intent carries the
        // key.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onProviderPicked(final RequestParams params) {
        // The super call is posted through org.androidannotations.api.UiThreadExecutor.runTask with zero delay instead of running
        // inline.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                InvoiceConfigActivity_.super.onProviderPicked(params);
            }

        }
        , 0);
    }

}
