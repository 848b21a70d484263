/*
 * Extends InitialSetupActivity with view binding, intent-extra reading, main-thread delivery of
 * setup callbacks and a launch builder. onCreate registers this activity with its own notifier and
 * reads the launch extras into the step flags before the parent onCreate runs. It then sets the
 * setup layout, and the resulting notification binds the views and calls setupViews and initPager.
 * setIntent re-reads the extras, and onSubmit and onError always reach the parent on the main
 * thread. The builder writes two of the extras read here and starts the activity from a context or
 * a support fragment.
 */
package com.melravia.pay24.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melravia.common.exception.PaymentException;
import com.melravia.pay24.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetupActivity_
    extends InitialSetupActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier that init_ registers with and that each setContentView overload fires.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the step flags already hold the extra values while
        // the parent onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens here, after the parent onCreate; initPager therefore sees the flags set
        // by injectExtras_.
        setContentView(R.layout.activity_setup);
    }

    public static SetupActivity_.SetupActivityBuilder builder(Context context) {
        return new SetupActivity_.SetupActivityBuilder(context);
    }

    public static SetupActivity_.SetupActivityBuilder builder(Fragment fragment) {
        return new SetupActivity_.SetupActivityBuilder(fragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewpager));
        drawerLayout = ((DrawerLayout) hasViews.internalFindViewById(R.id.drawer_layout));
        navigationView = ((NavigationView) hasViews.internalFindViewById(R.id.navigation));
        setupViews();
        // Runs after the five view fields are assigned and after setupViews; it reruns on every
        // setContentView call.
        initPager();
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

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reads the launch intent extras right away, as part of the registration step before the
        // parent onCreate.
        injectExtras_();
    }

    private void injectExtras_() {
        // With no extras bundle every flag keeps its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked before reading, so an absent key leaves its flag unchanged
            // instead of forcing false; an intent carrying only showAll=true sets needsSetupStep
            // and touches no other flag.
            if (extras_.containsKey("showAll")) {
                needsSetupStep = ((extras_.getBoolean("showAll")));
            }
            if (extras_.containsKey("showEula")) {
                needsSettingsStep = ((extras_.getBoolean("showEula")));
            }
            if (extras_.containsKey("showNewPinEntry")) {
                needsAccountStep = ((extras_.getBoolean("showNewPinEntry")));
            }
            if (extras_.containsKey("showEmailEntry")) {
                needsPinStep = ((extras_.getBoolean("showEmailEntry")));
            }
            if (extras_.containsKey("showFingerprintSetup")) {
                needsOptionalStep = ((extras_.getBoolean("showFingerprintSetup")));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras from the new intent; keys missing from it keep the values from the
        // earlier intent, since the flags are never reset.
        injectExtras_();
    }

    @Override
    public void onSubmit(final FinalSetupBaseFragment fragment) {
        // On the main thread the parent is called at once; from any other thread the call is
        // posted to the UI thread with zero delay, so the caller returns before the parent handles
        // it.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onSubmit(fragment);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SetupActivity_.super.onSubmit(fragment);
                }

            }
            , 0);
        }
    }

    @Override
    public void onError(final FinalSetupBaseFragment fragment, final PaymentException exception) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onError(fragment, exception);
        } else {
            // Same thread rule as onSubmit; fragment and exception are final so the posted task
            // passes them on unchanged.
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SetupActivity_.super.onError(fragment, exception);
                }

            }
            , 0);
        }
    }

    public static class SetupActivityBuilder
        extends ActivityIntentBuilder<SetupActivity_.SetupActivityBuilder>
    {

        private android.app.Fragment fragment;
        private Fragment supportFragment;

        public SetupActivityBuilder(Context context) {
            super(context, SetupActivity_.class);
        }

        public SetupActivityBuilder(Fragment fragment) {
            // Uses the fragment's activity as the context and keeps the fragment, so
            // startForResult routes the result back to that fragment.
            super(fragment.getActivity(), SetupActivity_.class);
            supportFragment = fragment;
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

        public SetupActivity_.SetupActivityBuilder setShowAll(boolean showAll) {
            // Writes the showAll extra, which injectExtras_ reads into needsSetupStep.
            return super.extra("showAll", showAll);
        }

        public SetupActivity_.SetupActivityBuilder setShowNewPinEntry(boolean showNewPinEntry) {
            // Writes the showNewPinEntry extra, which injectExtras_ reads into needsAccountStep.
            return super.extra("showNewPinEntry", showNewPinEntry);
        }

    }

}
