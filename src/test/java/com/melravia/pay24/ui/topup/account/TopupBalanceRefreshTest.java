package com.melravia.pay24.ui.topup.account;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lanberel.pay24.TmuApplication;
import com.melravia.ledger.model.Quote;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J5: the refresh button of an account on the home screen's top-up tab loads the account's
 * balances from the top-up server into the store.
 */
@RunWith(RobolectricTestRunner.class)
public class TopupBalanceRefreshTest {

    @Test
    public void refreshStoresTheBalanceTheServerHolds() throws Exception {
        TmuApplication app = TestApps.registeredApp();
        ProviderComponent graph = app.getSubComponent();
        TestApps.storePin(graph, "2468");
        graph.getUserModel().setLastKnownAppVersion(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        long id = TestApps.recordTopupAccount(graph, "Opal", "3085220012345678");
        assertNull(TestApps.storedBalance(graph, id, "default"));

        AccountListActivity_ home = Robolectric.buildActivity(AccountListActivity_.class).setup().get();
        final ListView accounts = topupList(home);
        await(() -> accounts.getChildCount() == 1);
        View refresh = accounts.getChildAt(0).findViewById(R.id.btn_account_refresh);
        await(() -> refresh.getVisibility() == View.VISIBLE);
        refresh.performClick();
        await(() -> ((Quote) accounts.getAdapter().getItem(0)).getRegistry().findGroup("default") != null);

        assertEquals(Money.ofMinor(CurrencyUnit.AUD, 2200), TestApps.storedBalance(graph, id, "default"));
    }

    private static ListView topupList(AccountListActivity_ home) throws Exception {
        final Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TopupAccountFragment && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return found[0].getView().findViewById(android.R.id.list);
    }
}
