/*
 * Wraps PurchaseDetailActivity so that launch extras and view references are filled in before the
 * base class uses them. During onCreate it installs its own view-change notifier, registers itself
 * and copies the purchaseId and invoiceAccountId extras into inherited fields, runs the base
 * onCreate, then restores the previous notifier. Any setContentView overload then fires the
 * notifier, which looks up the toolbar, tabs, pager, drawer, navigation view and fragment
 * container and calls setupViews and setupContent. The nested builder creates the Intent that
 * starts this activity.
 */
package com.melravia.pay24.ui.history.detail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melravia.pay24.R;

public final class PurchaseDetailActivity_ extends PurchaseDetailActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier callbacks = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // The static current notifier is swapped for this instance's so that the registration
        // inside bindCallbacks lands on callbacks. The previous notifier is put back after
        // super.onCreate, so objects created later do not register here.
        org.androidannotations.api.view.OnViewChangedNotifier viewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(callbacks);
        bindCallbacks(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs after the notifier is restored, but the overridden setContentView notifies
        // callbacks directly, so onViewChanged fires here and the inherited view fields are not
        // bound during super.onCreate.
        setContentView(R.layout.activity_invoice_config);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void bindCallbacks(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        showFragment();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        callbacks.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }


    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        callbacks.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        callbacks.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }


    public static PurchaseDetailActivity_.IntentBuilder builder(Context context) {
        return new PurchaseDetailActivity_.IntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // A lookup yields null when the inflated layout has no view with that id; setupViews and
        // setupContent run only after all six fields are assigned.
        this.toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
        this.tabLayout = (TabLayout) finder.internalFindViewById(R.id.tabs);
        this.viewPager = (ViewPager) finder.internalFindViewById(R.id.viewpager);
        this.drawerLayout = (DrawerLayout) finder.internalFindViewById(R.id.drawer_layout);
        this.navigationView = (NavigationView) finder.internalFindViewById(R.id.navigation);
        this.contentView = finder.internalFindViewById(R.id.fragment_container);
        setupViews();
        setupContent();
    }


    /**
     * Only copies extras into fields. A missing bundle leaves both fields untouched, and each key
     * is read only when present, so a value from an earlier intent survives if a new one lacks
     * that key.
     */
    private void showFragment() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("purchaseId")) {
            purchaseId = extras.getLong("purchaseId");
        }
        if (extras.containsKey("invoiceAccountId")) {
            invoiceAccountId = extras.getString("invoiceAccountId");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads extras so the fields follow the replacement intent; views are not looked up
        // again.
        super.setIntent(newIntent);
        showFragment();
    }

    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<PurchaseDetailActivity_.IntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;


        public IntentBuilder(Context context) {
            super(context, PurchaseDetailActivity_.class);
        }


        public PurchaseDetailActivity_.IntentBuilder setPurchaseId(long purchaseId) {
            return super.extra("purchaseId", purchaseId);
        }

        /**
         * Starts through the support fragment first, then the platform fragment, then the context.
         * Only an Activity context can receive a result; any other context just starts the
         * activity with the same options and requestCode is dropped.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }

}
