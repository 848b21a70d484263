package com.melravia.pay24.ui.accountlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melravia.pay24.R;
import com.melravia.pay24.component.AppComponent2;
import com.melravia.pay24.ui.invoice.list.InvoiceListFragment;
import com.melravia.pay24.ui.invoice.list.InvoiceListScreen;
import com.melravia.pay24.ui.news.NewsFragment_;
import com.melravia.pay24.ui.pin.BaseActivity;
import com.melravia.pay24.ui.settings.SetupActivity_;
import com.melravia.pay24.ui.topup.account.TopupAccountFragment;
import com.lanberel.pay24.PinManager;

/**
 * Home screen, behind the PIN: tabs of top-up accounts, invoices and news, and the guided tour.
 * Without a stored PIN it hands over to the setup screen.
 */
public class AccountListActivity extends BaseActivity implements InvoiceListScreen.Listener {

    Context appContext;

    PinManager settings;

    AccountListShowcase presenter;

    boolean firstLaunch;

    Intent nextIntent;

    boolean showcaseMode;

    boolean cancelNotifications;

    private TopupAccountFragment topupFragment;

    private boolean showcaseStarted;

    @Override
    public Object getComponent() {
        AccountListModule module = new AccountListModule(this);
        // The tour's graph takes its entry and item stores from the module, so its fake accounts
        // stay in memory.
        AccountListComponent component = AccountListComponentImpl.builder()
                .setAccountListModule(module)
                .setAppComponent(firstLaunch || showcaseMode
                        ? AppComponent2.builder().setAppModule(module).appComponent(getAppComponent()).build()
                        : getSubComponent())
                .build();
        component.injectAccountList(this);
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!settings.hasPin()) {
            setPinEnabled(false);
            SetupActivity_.builder(this).setShowAll(true).start();
            finish();
        }
    }

    /**
     * Called by the generated subclass once the views are bound.
     */
    public void initTabs() {
        if (isFinishing()) {
            return;
        }
        if (cancelNotifications) {
            NotificationManagerCompat.from(appContext).cancelAll();
        }
        topupFragment = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopupAccountFragment) {
                topupFragment = (TopupAccountFragment) fragment;
            }
        }
        if (topupFragment == null) {
            topupFragment = new TopupAccountFragment();
        }
        final Fragment[] tabs = {topupFragment, new InvoiceListFragment(), new NewsFragment_()};
        final int[] titles = {R.string.tab_topup_accounts, R.string.tab_invoices, R.string.tab_news};
        setPagerAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
    }

    /**
     * The tour starts once the PIN panel is gone.
     */
    @Override
    public void onPinHidden() {
        super.onPinHidden();
        if ((firstLaunch || showcaseMode) && !showcaseStarted) {
            showcaseStarted = true;
            presenter.setNextIntent(nextIntent);
            presenter.showWelcomeStep();
        }
    }

    @Override
    public void onNewAccount() {
        refreshAccountList();
    }

    public void refreshAccountList() {
        topupFragment.reload();
    }

    public View findMenuItem(int id) {
        return toolbar.findViewById(id);
    }

    public View findBalanceView(int account, int row) {
        return topupFragment.findBalanceView(account, row);
    }

    public View findIconView(int account) {
        return topupFragment.findIconView(account);
    }

    public void dismissDialogs() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    @Override
    protected String getScreenName() {
        return "Account List";
    }
}
