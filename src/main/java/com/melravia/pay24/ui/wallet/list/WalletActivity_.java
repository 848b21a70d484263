/*
 * Extends WalletListActivity to bind its views by id and to launch it through an intent builder.
 * During onCreate() the activity registers itself with its own OnViewChangedNotifier. Every
 * setContentView() variant then notifies that helper, whose callback onViewChanged() looks up the
 * toolbar, tabs, pager, drawer and navigation view and runs setupViews() and showWalletList().
 * IntentBuilder picks how to start the activity from the context or fragment it was created with.
 */
package com.melravia.pay24.ui.wallet.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melravia.pay24.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WalletActivity_ extends WalletListActivity
        implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is active only while the superclass creates its views
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Registration has to happen before super.onCreate(), while viewHelper is the current
        // notifier, so that a setContentView() made during superclass creation reaches this
        // listener.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A view of another type only fails with ClassCastException where the
        // result is assigned, and an unknown id yields null.
        return (T) findViewById(id);
    }

    private void initInjection(Bundle savedInstanceState) {
        // savedInstanceState is not used here.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView() means the views exist when onViewChanged() looks
        // them up. Every such call rebinds the fields and reruns setup.
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder intent(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Any id missing from the current layout leaves its field null before setupViews() runs.
        toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
        tabLayout = (TabLayout) finder.internalFindViewById(R.id.tabs);
        viewPager = (ViewPager) finder.internalFindViewById(R.id.viewpager);
        drawerLayout = (DrawerLayout) finder.internalFindViewById(R.id.drawer_layout);
        navigationView = (NavigationView) finder.internalFindViewById(R.id.navigation);

        setupViews();
        showWalletList();
    }


    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment supportFragment;
        private android.app.Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, WalletActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // getActivity() is null for a detached fragment, and that null is passed on as the
            // builder's context.
            super(fragment.getActivity(), WalletActivity_.class);
            this.supportFragment = fragment;
        }

        /**
         * A support fragment receives the result itself, and an Activity context uses
         * ActivityCompat with the request code and options. Any other context, for example an
         * application Context, falls through to startActivity without a request code, so no result
         * comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = (Activity) context;
                ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            // The returned starter wraps the builder's context.
            return new PostActivityStarter(context);
        }
    }
}
