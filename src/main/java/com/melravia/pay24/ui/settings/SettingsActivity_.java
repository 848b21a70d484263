/*
 * Subclass of SettingsActivity that binds its views and opens it from other screens, using the
 * AndroidAnnotations view-notification API. onCreate registers this activity with its own
 * notifier, runs the parent onCreate, then sets the settings layout. Every setContentView overload
 * fires that notifier, which calls onViewChanged to look up the toolbar, tabs, pager, drawer and
 * navigation views and then run setupViews and showSettingsFragment. The nested builder creates
 * the launch intent and starts it for a result.
 */
package com.melravia.pay24.ui.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsActivity_
    extends SettingsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier; registration in init_ attaches this activity to it, and the
     * setContentView overloads fire it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes onViewChangedNotifier_ the current static notifier so the registration in init_
        // lands on it; the previous notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the saved notifier once registration is done, leaving the static current
        // notifier as it was before this onCreate.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the parent onCreate, so the view fields are still null while the parent
        // onCreate runs; this call is what triggers onViewChanged.
        setContentView(R.layout.activity_settings);
    }

    public static SettingsActivity_.SettingsActivityBuilder builder(Context context) {
        return new SettingsActivity_.SettingsActivityBuilder(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of a type other than T fails with ClassCastException where the
        // result is assigned, not here.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field comes from the layout just set; an id missing from that layout leaves its
        // field null.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewpager));
        drawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.drawer_layout));
        navigationView = ((NavigationView) hasViews.internalFindViewById(R.id.navigation));
        // Runs only after all five fields are assigned, so setupViews and showSettingsFragment can
        // rely on them.
        setupViews();
        showSettingsFragment();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so the views are looked up again and
        // setupViews and showSettingsFragment rerun whenever content is replaced.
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

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static class SettingsActivityBuilder
        extends ActivityIntentBuilder<SettingsActivity_.SettingsActivityBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public SettingsActivityBuilder(Context context) {
            super(context, SettingsActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the starter in order: support fragment, then platform fragment, then the
            // context; only an Activity context can receive a result.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context starts the screen without a result, so requestCode
                    // has no effect on this path.
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
