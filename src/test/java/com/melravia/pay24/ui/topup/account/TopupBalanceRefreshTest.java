package com.melravia.pay24.ui.topup.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanberel.pay24.TmuApplication;
import com.melravia.app.client.StubServers;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;
import com.melravia.pay24.ui.topup.payment.TopupPaymentActivity_;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening the home screen's top-up tab loads each account's balances from the top-up server
 * into the store and shows them; a tap on a balance opens its top-up.
 */
@RunWith(RobolectricTestRunner.class)
public class TopupBalanceRefreshTest {

    @Test
    public void openingTheHomeScreenFetchesAndShowsEachAccountsBalance() throws Exception {
        // the server's demo balances, not those that other tests' purchases left
        StubServers.restart(RuntimeEnvironment.getApplication());
        TmuApplication app = TestApps.registeredApp();
        ProviderComponent graph = app.getSubComponent();
        TestApps.storePin(graph, "2468");
        graph.getUserModel().setLastKnownAppVersion(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        long opal = TestApps.recordShownTopupAccount(graph, "Opal", "3085220012345678");
        long translink = TestApps.recordShownTopupAccount(graph, "Translink", "3085230012345678");

        AccountListActivity_ home = TestApps.launchHome(app);
        assertEquals("$22.00", amount(TestApps.shownBalance(home, 0)));
        View translinkBalance = TestApps.shownBalance(home, 1);
        assertEquals("$9.40", amount(translinkBalance));
        assertEquals(Money.ofMinor(CurrencyUnit.AUD, 2200), TestApps.storedBalance(graph, opal, "default"));

        translinkBalance.performClick();
        Intent topup = shadowOf(home).getNextStartedActivity();
        assertEquals(TopupPaymentActivity_.class.getName(), topup.getComponent().getClassName());
        assertEquals(translink, topup.getLongExtra("topupAccountId", -1));
    }

    private static String amount(View balance) {
        return ((TextView) balance.findViewById(R.id.tv_balance_name)).getText().toString();
    }
}
