/*
 * Wires views and intent extras for the invoice payment screen on top of PaymentActivity. onCreate
 * makes this instance's OnViewChangedNotifier current, registers the activity with it, reads the
 * invoiceId and invoiceAccountId extras, runs super.onCreate and then restores the previous
 * notifier. Each setContentView override notifies listeners, and onViewChanged looks up the
 * toolbar, tabs, pager, drawer, navigation view and container by id before calling setupViews and
 * refresh. IntentBuilder starts the activity with the two extras under the keys the activity reads
 * back.
 */
package com.melravia.pay24.ui.invoice.payment;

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

public final class InvoicePaymentActivity_ extends PaymentActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, so a mismatch fails as
        // ClassCastException at the assignment, and a missing id yields null.
        return (T) findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the new layout exists before onViewChanged
        // searches it.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Runs on every setContentView, so setupViews and refresh run again for each new layout;
        // ids absent from the layout leave the field null.
        toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
        tabLayout = (TabLayout) finder.internalFindViewById(R.id.tabs);
        viewPager = (ViewPager) finder.internalFindViewById(R.id.viewpager);
        drawerLayout = (DrawerLayout) finder.internalFindViewById(R.id.drawer_layout);
        navigationView = (NavigationView) finder.internalFindViewById(R.id.navigation);
        container = finder.internalFindViewById(R.id.fragment_container);
        setupViews();
        refresh();
    }

    private void initFromBundle(final Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        showPaymentFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The notifier swap must wrap initFromBundle: registration goes to whichever notifier is
        // current, and restoring the previous one afterwards keeps later registrations off this
        // activity's notifier.
        final OnViewChangedNotifier previousCurrent = OnViewChangedNotifier.replaceNotifier(viewInjector);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousCurrent);
    }

    public static IntentBuilder intent(final Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(final Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment supportFragment;
        private android.app.Fragment appFragment;

        public IntentBuilder(final Context context) {
            super(context, InvoicePaymentActivity_.class);
        }

        public IntentBuilder(final Fragment supportFragment) {
            super(supportFragment.getActivity(), InvoicePaymentActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch path order: support fragment, then platform fragment, then an Activity
            // context, and finally plain startActivity, where requestCode is dropped and no result
            // comes back.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (appFragment != null) {
                    appFragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);

                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder invoiceId(final String invoiceId) {
            // The key strings here must match those read in showPaymentFragment.
            return super.extra("invoiceId", invoiceId);
        }

        public InvoicePaymentActivity_.IntentBuilder invoiceAccountId(final String invoiceAccountId) {
            return super.extra("invoiceAccountId", invoiceAccountId);
        }
    }

    private void showPaymentFragment() {
        Bundle extras = getIntent().getExtras();
        // Values are only overwritten when the key is present, e.g. a new intent carrying only
        // invoiceId keeps the earlier invoiceAccountId; null extras change nothing.
        if (extras != null) {
            if (extras.containsKey("invoiceId")) {
                this.invoiceId = extras.getString("invoiceId");
            }
            if (extras.containsKey("invoiceAccountId")) {
                this.invoiceAccountId = extras.getString("invoiceAccountId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads the extras but does not rebind views or call refresh.
        super.setIntent(newIntent);
        showPaymentFragment();
    }
}
