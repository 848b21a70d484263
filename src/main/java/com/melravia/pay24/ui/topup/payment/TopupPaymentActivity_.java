/*
 * Extends TopupPaymentActivity to read its two launch extras, bind its views once a layout is set,
 * and build launch intents. onCreate installs this activity's OnViewChangedNotifier, registers the
 * activity with it and reads the extras, then runs the parent onCreate and puts the previous
 * notifier back. Each setContentView variant then notifies, so onViewChanged looks up the toolbar,
 * tabs, pager, drawer, navigation view and fragment container, calls setupViews and, on a fresh
 * start only, showPaymentFragment. IntentBuilder writes the same extra keys the activity reads.
 */
package com.melravia.pay24.ui.topup.payment;

import android.app.Activity;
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

public final class TopupPaymentActivity_ extends TopupPaymentActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier state = new org.androidannotations.api.view.OnViewChangedNotifier();
    private boolean restoredState_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The register call in initialize goes to whichever notifier is current, so the swap must
        // come before it and be undone after super.onCreate, or registration would land on the
        // previously installed notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousState = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(state);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousState);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's declared type decides T, so a wrong type fails with
        // ClassCastException where the result is assigned.
        return (T)(findViewById(id));
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Non-null saved state means the activity is being recreated; onViewChanged then skips
        // showPaymentFragment.
        restoredState_ = (savedInstanceState!= null);
        // Fills accountId and currency from the intent extras before the parent onCreate runs.
        addPaymentFragment();
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        // Every setContentView variant notifies the state, which calls onViewChanged(finder_) to bind views
        // once the layout exists.
        state.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        state.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        state.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static TopupPaymentActivity_.IntentBuilder builder(androidx.fragment.app.Fragment fragment) {
        return new TopupPaymentActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder_) {
        toolbar = (Toolbar) finder_.internalFindViewById(R.id.toolbar);
        tabLayout = (TabLayout) finder_.internalFindViewById(R.id.tabs);
        viewPager = (ViewPager) finder_.internalFindViewById(R.id.viewpager);
        drawerLayout = (DrawerLayout) finder_.internalFindViewById(R.id.drawer_layout);
        navigationView = (NavigationView) finder_.internalFindViewById(R.id.navigation);
        rootView = finder_.internalFindViewById(R.id.fragment_container);
        setupViews();
        if (!restoredState_) {
            showPaymentFragment();
        }
    }

    private void addPaymentFragment() {
        Bundle extras_ = getIntent().getExtras();
        if ((extras_)!= null) {
            if (extras_ .containsKey("topupAccountId")) {
                // Read as a Serializable and cast, matching withTopupAccountId, which stores a
                // Long; any other type under this key throws ClassCastException.
                accountId = ((Long) extras_ .getSerializable("topupAccountId"));
            }
            if (extras_ .containsKey("balanceId")) {
                // The "balanceId" extra lands in the currency field.
                currency = extras_ .getString("balanceId");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads the extras so accountId and currency follow a replaced intent; keys absent from
        // the new intent leave the old values in place.
        addPaymentFragment();
    }

    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<TopupPaymentActivity_.IntentBuilder>
    {

        private android.app.Fragment frameworkFragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, TopupPaymentActivity_.class);
        }

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), TopupPaymentActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment if one was given, then a framework fragment, then an
            // Activity context.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (frameworkFragment!= null) {
                    frameworkFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // dropped and the activity is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public TopupPaymentActivity_.IntentBuilder withTopupAccountId(Long topupAccountId) {
            // This key must match the one addPaymentFragment reads.
            return super.extra("topupAccountId", topupAccountId);
        }

        public TopupPaymentActivity_.IntentBuilder withBalanceId(String balanceId) {
            return super.extra("balanceId", balanceId);
        }

    }

}
