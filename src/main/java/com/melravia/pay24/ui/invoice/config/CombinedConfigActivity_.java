/*
 * Concrete activity that connects BaseInvoiceConfigActivity to the AndroidAnnotations
 * view-notifier mechanism. onCreate reads intent extras and registers itself before the base class
 * sets its layout. setContentView then fires onViewChanged, which binds view fields, runs
 * setupViews and, only on a fresh start, calls loadInitialFragment. The two result callbacks are
 * re-posted to the UI thread before the base class handles them, and IntentBuilder starts this
 * activity with an optional topupAccountId extra, sending the result to a fragment when it was
 * built from one.
 */
package com.melravia.pay24.ui.invoice.config;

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
import com.melravia.ledger.model.Account2;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;

public final class CombinedConfigActivity_
    extends BaseInvoiceConfigActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Notifier for this instance; it is the current notifier only while onCreate runs.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier contentHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * True when the activity was recreated with saved state; the fragment manager then restores
     * its fragments, and loadInitialFragment is skipped.
     */
    private boolean restoredInstance;

    @Override
    public void onCreate(final Bundle instanceState) {
        // Order matters: replaceNotifier makes contentHelper current so that init registers on it,
        // init reads the extras, and super.onCreate then calls setContentView, which fires
        // onViewChanged while topupAccountId and invoiceAccountId are already set. The previous
        // notifier is put back afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousContentHelper = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(contentHelper);
        init(instanceState);
        super.onCreate(instanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousContentHelper);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; if an id does not match the expected type, ClassCastException is
        // thrown where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init(Bundle savedInstanceState) {
        // A null bundle means a first launch; a non-null bundle means recreation, for example
        // after rotation or process death.
        restoredInstance = (savedInstanceState != null);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies listeners after the view is set, so onViewChanged
        // can always look up views by id.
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

    /**
     * Uses the fragment's activity as the context and keeps the fragment, so startForResult
     * delivers the result to that fragment.
     */
    public static CombinedConfigActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new CombinedConfigActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // findViewById returns null for any id that the layout does not contain.
        toolbar = ((Toolbar) finder.internalFindViewById(R.id.toolbar));
        tabLayout = ((TabLayout) finder.internalFindViewById(R.id.tabs));
        viewPager = ((ViewPager) finder.internalFindViewById(R.id.viewpager));
        drawerLayout = ((DrawerLayout) finder.internalFindViewById(R.id.drawer_layout));
        navigationView = ((NavigationView) finder.internalFindViewById(R.id.navigation));
        fragmentContainer = finder.internalFindViewById(R.id.fragment_container);
        // setupViews runs after the fields are assigned, so it sees the bound views.
        setupViews();
        // Skipped on recreation so that the restored fragments are not joined by a second copy.
        if (!restoredInstance) {
            loadInitialFragment();
        }
    }

    private void readExtras() {
        // Process intent extras
        Bundle extras = getIntent().getExtras();
        // With no extras, both ids stay null and loadInitialFragment shows the provider picker.
        if (extras != null) {
            if (extras.containsKey("topupAccountId")) {
                // Read back as a Serializable and cast to Long, matching how
                // IntentBuilder.topupAccountId stores it.
                topupAccountId = ((Long) extras.getSerializable("topupAccountId"));
            }
            if (extras.containsKey("invoiceAccountId")) {
                invoiceAccountId = extras.getString("invoiceAccountId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent overwrites only the ids whose keys it contains; any missing key leaves the
        // previous value in place.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void onProviderPicked(final RequestParams params) {
        // The super call is handed to org.androidannotations.api.UiThreadExecutor.runTask with a zero delay rather than run inline, so
        // the result and finish happen from that Runnable.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CombinedConfigActivity_.super.onProviderPicked(params);
            }

        }
        , 0);
    }

    @Override
    public void onAccountUpdated(final Account2 account) {
        // Uses the same zero-delay posting as onProviderPicked; the account is captured by the
        // Runnable until it runs.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CombinedConfigActivity_.super.onAccountUpdated(account);
            }

        }
        , 0);
    }

    /**
     * Fluent builder whose startForResult uses the first launcher that is available.
     */
    public static class IntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<CombinedConfigActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private android.app.Fragment frameworkFragment;

        public IntentBuilder(Context context) {
            super(context, CombinedConfigActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), CombinedConfigActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, then framework fragment, then an Activity
            // context; a plain Context falls back to startActivity, which ignores requestCode and
            // delivers no result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (frameworkFragment!= null) {
                    frameworkFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // A starter is returned whichever launch path was taken.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        /**
         * Writes under the same key that readExtras checks, so a non-null id opens the top-up
         * editor directly.
         */
        public CombinedConfigActivity_.IntentBuilder topupAccountId(Long topupAccountId) {
            return super.extra("topupAccountId", topupAccountId);
        }

    }

}
