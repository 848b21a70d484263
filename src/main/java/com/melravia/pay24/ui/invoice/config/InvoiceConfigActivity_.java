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
    implements org.a.a.c.a_2, org.a.a.c.b_2
{

    private final org.a.a.c.c_2 contentHelper = new org.a.a.c.c_2();

    @Override
    public void onCreate(final Bundle instanceState) {
        // Same save-and-restore of the helper as in the combined screen, scoped to this activity's
        // creation.
        org.a.a.c.c_2 previousContentHelper = org.a.a.c.c_2.a(contentHelper);
        // Extras must be read before super.onCreate, which may set the content view and trigger
        // binding.
        init(instanceState);
        super.onCreate(instanceState);
        org.a.a.c.c_2.a(previousContentHelper);
    }

    @Override
    public <T extends View> T b(int id) {
        return ((T) findViewById(id));
    }

    private void init(Bundle savedInstanceState) {
        org.a.a.c.c_2.a((org.a.a.c.b_2) this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        contentHelper.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentHelper.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentHelper.a((org.a.a.c.a_2) this);
    }

    @Override
    public void a(org.a.a.c.a_2 finder) {
        toolbar = ((Toolbar) finder.b(R.id.toolbar));
        tabLayout = ((TabLayout) finder.b(R.id.tabs));
        viewPager = ((ViewPager) finder.b(R.id.viewpager));
        drawerLayout = ((DrawerLayout) finder.b(R.id.drawer_layout));
        navigationView = ((NavigationView) finder.b(R.id.navigation));
        // The fragment container is bound into contentView here, and showFormOrProvider runs only
        // after all views are assigned.
        contentView = finder.b(R.id.fragment_container);
        initViews();
        showFormOrProvider();
    }

    private void readExtras() {
        // Process intent extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("accountId")) {
                // The "accountId" extra is stored in accountName; callers must use this key.
                accountName = extras.getString("accountId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Keeps accountName in step with a replaced intent.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onProviderPicked(final RequestParams params) {
        // The super call is posted through org.a.a.a_2.a with zero delay instead of running
        // inline.
        org.a.a.a_2.a("", new Runnable() {


            @Override
            public void run() {
                InvoiceConfigActivity_.super.onProviderPicked(params);
            }

        }
        , 0);
    }

}
