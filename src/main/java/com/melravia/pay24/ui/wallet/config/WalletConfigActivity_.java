/*
 * Subclass of WalletConfigActivity that fills its view fields and selectedWalletId, and sends
 * card-saved callbacks to the main thread. onCreate first registers the activity on its own
 * notifier, reads the paymentCardId extra and notes whether state was restored, and only then
 * calls super.onCreate. Each setContentView override fires that notifier, which runs onViewChanged
 * to look up the views. The nested builder creates the launch intent carrying the extra.
 */
package com.melravia.pay24.ui.wallet.config;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.melravia.model.PaymentMethod;
import com.melravia.pay24.R;

public final class WalletConfigActivity_ extends WalletConfigActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();
    private boolean stateRestored;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, and the registration in
        // initialize attaches to whichever one is current. So viewInjector is current only around
        // initialize and super.onCreate, and the earlier notifier is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Runs before super.onCreate, so the listener and selectedWalletId are already in place if
        // the parent calls setContentView.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Any non-null bundle counts as restored, even an empty one.
        stateRestored = savedInstanceState != null;
        showConfigFragment();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the super call, when the new views exist. A content path that did not
        // notify would leave toolbar and the other view fields unset.
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static WalletConfigActivityBuilder intent(Context context) {
        return new WalletConfigActivityBuilder(context);
    }

    /**
     * Runs after every setContentView call, which sets up navigation and shows the wallet fragment
     * unless the activity was restored from saved state, where the fragment is restored already.
     */
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // A lookup returns null if the layout lacks the id, and the cast throws ClassCastException
        // if the view has another type.
        toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
        tabLayout = (TabLayout) finder.internalFindViewById(R.id.tabs);
        viewPager = (ViewPager) finder.internalFindViewById(R.id.viewpager);
        drawerLayout = (DrawerLayout) finder.internalFindViewById(R.id.drawer_layout);
        navigationView = (NavigationView) finder.internalFindViewById(R.id.navigation);
        contentView = finder.internalFindViewById(R.id.fragment_container);
        setupViews();
        if (!stateRestored) {
            showWalletFragment();
        }
    }

    private void showConfigFragment() {
        // Without extras or without the key, selectedWalletId keeps its prior value. For example,
        // an intent built with paymentId(42L) sets it to 42.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("paymentCardId")) {
            selectedWalletId = (Long) extras.getSerializable("paymentCardId");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        showConfigFragment();
    }

    @Override
    public void onCardSaved(final PaymentMethod paymentMethod) {
        // UiThreadExecutor queues the parent's onCardSaved for the main thread with zero delay and
        // an empty id. It therefore runs after this call returns, not inside it.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                WalletConfigActivity_.super.onCardSaved(paymentMethod);
            }
        }, 0L);
    }

    public static class WalletConfigActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<
            WalletConfigActivityBuilder> {
        private androidx.fragment.app.Fragment supportFragment;

        private Fragment fragment;

        public WalletConfigActivityBuilder(Context context) {
            super(context, WalletConfigActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Launches through the first one present of support fragment, framework fragment or
            // activity, so the result goes there. With a non-Activity context the intent is
            // started plainly, requestCode is dropped and no result returns.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                androidx.core.app.ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public WalletConfigActivityBuilder paymentId(Long paymentCardId) {
            return super.extra("paymentCardId", paymentCardId);
        }
    }
}
