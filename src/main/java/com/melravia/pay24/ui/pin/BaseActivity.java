package com.melravia.pay24.ui.pin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableMap;
import com.melravia.lock.LockManager;
import com.melravia.pay24.R;
import com.melravia.pay24.injection.InjectingActivity;
import com.lanberel.pay24.TrackingApplication;

import javax.inject.Provider;

/**
 * Base of every screen: builds the screen's component, sets up the toolbar, tabs and navigation
 * drawer that the generated subclass binds, and puts the PIN fragment over the content while a PIN
 * is required.
 */
public abstract class BaseActivity extends InjectingActivity<Object> {

    private static final String PIN_FRAGMENT_TAG = "pin";

    protected Toolbar toolbar;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected DrawerLayout drawerLayout;
    protected NavigationView navigationView;

    Provider<Fragment> fragmentProvider;

    LockManager lockManager;

    private boolean pinEnabled = true;

    private ActionBarDrawerToggle drawerToggle;

    /**
     * Builds the screen's component and injects this activity with it.
     */
    public abstract Object getComponent();

    /**
     * Name of the screen in analytics and logs.
     */
    protected abstract String getScreenName();

    @Override
    public Object createComponent() {
        return getComponent();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Added once; after a restart the fragment manager restores it.
        if (pinEnabled && getSupportFragmentManager().findFragmentByTag(PIN_FRAGMENT_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragmentProvider.get(), PIN_FRAGMENT_TAG)
                    .commit();
        }
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((TrackingApplication) getApplication()).getTracker(TrackingApplication.TrackerId.APP_TRACKER)
                .send(ImmutableMap.of("&t", "screenview", "&cd", getScreenName()));
    }

    /**
     * Called by the generated subclass once the views are bound.
     */
    public void setupViews() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (drawerLayout != null) {
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
        }
        if (navigationView != null) {
            navigationView.inflateMenu(R.menu.navigation);
            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                    return openScreen(item.getItemId());
                }
            });
        }
    }

    public void setPagerAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The drawer's screens, named by class so that each screen is built on its own.
     */
    private boolean openScreen(int itemId) {
        String screen;
        if (itemId == R.id.nav_history) {
            screen = "com.melravia.pay24.ui.history.list.HistoryActivity_";
        } else if (itemId == R.id.nav_wallet) {
            screen = "com.melravia.pay24.ui.wallet.list.WalletActivity_";
        } else if (itemId == R.id.nav_settings) {
            screen = "com.melravia.pay24.ui.settings.SettingsActivity_";
        } else if (itemId == R.id.nav_about) {
            screen = "com.melravia.pay24.ui.about.AboutActivity_";
        } else {
            return false;
        }
        startActivity(new Intent().setClassName(this, screen));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A screen that may be shown without a PIN calls this with false before its onCreate ends.
     */
    public void setPinEnabled(boolean enabled) {
        this.pinEnabled = enabled;
    }

    public boolean isPinEnabled() {
        return pinEnabled;
    }

    /**
     * Without a PIN the screen's PIN fragments set a new one.
     */
    public PinPresenter.Mode getMode() {
        return pinEnabled ? PinPresenter.Mode.LOCK : PinPresenter.Mode.SETUP_NEW;
    }

    /**
     * Dialogs wait while this is true.
     */
    public boolean isLocked() {
        return pinEnabled && lockManager.isLocked();
    }

    public void onPinShown() {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void onPinHidden() {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }
}
