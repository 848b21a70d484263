package com.melravia.pay24.ui.accountlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

/**
 * AndroidAnnotations subclass of AccountListActivity: reads the extras, sets the layout, binds the
 * views and then sets up the toolbar, drawer and tabs.
 */
public final class AccountListActivity_ extends AccountListActivity implements HasViews, OnViewChangedListener {

    public static final String FIRST_LAUNCH_EXTRA = "firstLaunch";
    public static final String NEXT_INTENT_EXTRA = "nextIntent";
    public static final String SHOWCASE_MODE_EXTRA = "showcaseMode";
    public static final String CANCEL_NOTIFICATIONS_EXTRA = "cancelNotifications";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_account_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AccountListActivity_.IntentBuilder_ intent(Context context) {
        return new AccountListActivity_.IntentBuilder_(context);
    }

    public static AccountListActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new AccountListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        this.tabLayout = (TabLayout) hasViews.internalFindViewById(R.id.tabs);
        this.viewPager = (ViewPager) hasViews.internalFindViewById(R.id.viewpager);
        this.drawerLayout = (DrawerLayout) hasViews.internalFindViewById(R.id.drawer_layout);
        this.navigationView = (NavigationView) hasViews.internalFindViewById(R.id.navigation);
        setupViews();
        initTabs();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(FIRST_LAUNCH_EXTRA)) {
                this.firstLaunch = extras_.getBoolean(FIRST_LAUNCH_EXTRA);
            }
            if (extras_.containsKey(NEXT_INTENT_EXTRA)) {
                this.nextIntent = extras_.getParcelable(NEXT_INTENT_EXTRA);
            }
            if (extras_.containsKey(SHOWCASE_MODE_EXTRA)) {
                this.showcaseMode = extras_.getBoolean(SHOWCASE_MODE_EXTRA);
            }
            if (extras_.containsKey(CANCEL_NOTIFICATIONS_EXTRA)) {
                this.cancelNotifications = extras_.getBoolean(CANCEL_NOTIFICATIONS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<AccountListActivity_.IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AccountListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AccountListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public AccountListActivity_.IntentBuilder_ firstLaunch(boolean firstLaunch) {
            return super.extra(FIRST_LAUNCH_EXTRA, firstLaunch);
        }

        public AccountListActivity_.IntentBuilder_ nextIntent(Intent nextIntent) {
            return super.extra(NEXT_INTENT_EXTRA, nextIntent);
        }

        public AccountListActivity_.IntentBuilder_ showcaseMode(boolean showcaseMode) {
            return super.extra(SHOWCASE_MODE_EXTRA, showcaseMode);
        }
    }
}
