package com.melravia.pay24.ui.accountlist;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.lanberel.pay24.TmuApplication;
import com.melravia.dao.DatabaseHelper;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Quote;
import com.melravia.model.TextPair;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.about.AboutActivity_;
import com.melravia.pay24.ui.history.list.HistoryActivity_;
import com.melravia.pay24.ui.invoice.InvoiceItem;
import com.melravia.pay24.ui.invoice.list.InvoiceListFragment;
import com.melravia.pay24.ui.settings.SettingsActivity_;
import com.melravia.pay24.ui.topup.account.TopupAccountFragment;
import com.melravia.pay24.ui.wallet.list.WalletActivity_;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home screen's tabs list what the stores hold, and its drawer opens the other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private TmuApplication app;
    private ProviderComponent graph;

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
        app = (TmuApplication) RuntimeEnvironment.getApplication();
        graph = app.getSubComponent();
        TestApps.storePin(graph, "2468");
        graph.getUserModel().setLastKnownAppVersion(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        graph.getConfigService().unlock();
    }

    @Test
    public void tabsListTheStoredAccountsAndInvoices() throws Exception {
        Account2 account = new Account2(graph.getTypeCatalog().findByName("Opal"));
        account.setName("Commute");
        account.setCredentials(new TextPair().withPrimary("traveller").withSecondary("s3cret"));
        graph.getEntryStore().save(account);
        OrderInfo biller = new OrderInfo("citypower");
        biller.setDescription("City Power");
        graph.getCurrentRepository().save(biller);
        RequestParams link = new RequestParams();
        link.setName("link-1");
        link.setSource("citypower");
        new DatabaseHelper(app).getProfileStore().save(link);
        PaymentDetails invoice = new PaymentDetails();
        invoice.setCode("INV-1");
        invoice.setMemo("link-1");
        invoice.setAmount(Money.of(CurrencyUnit.of("AUD"), 42));
        graph.getKeyedRepository().save(invoice);

        AccountListActivity_ home = Robolectric.buildActivity(AccountListActivity_.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(app.getString(R.string.tab_topup_accounts), pager.getAdapter().getPageTitle(0));
        assertEquals(app.getString(R.string.tab_invoices), pager.getAdapter().getPageTitle(1));
        assertEquals(app.getString(R.string.tab_news), pager.getAdapter().getPageTitle(2));

        ListView accounts = list(home, TopupAccountFragment.class);
        await(() -> accounts.getAdapter().getCount() == 1);
        assertEquals("Commute", ((Quote) accounts.getAdapter().getItem(0)).getAccount().getName());
        ListView invoices = list(home, InvoiceListFragment.class);
        await(() -> invoices.getAdapter() != null && invoices.getAdapter().getCount() == 1);
        InvoiceItem item = (InvoiceItem) invoices.getAdapter().getItem(0);
        assertEquals("INV-1", item.getInvoice().getCode());
        assertEquals("City Power", item.getBiller().getDescription());
    }

    @Test
    public void drawerOpensHistoryWalletSettingsAndAbout() throws Exception {
        AccountListActivity_ home = Robolectric.buildActivity(AccountListActivity_.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView navigation = home.findViewById(R.id.navigation);
        int[] items = {R.id.nav_history, R.id.nav_wallet, R.id.nav_settings, R.id.nav_about};
        Class<?>[] screens = {HistoryActivity_.class, WalletActivity_.class, SettingsActivity_.class, AboutActivity_.class};
        for (int i = 0; i < items.length; i++) {
            drawer.openDrawer(GravityCompat.START);
            assertTrue(navigation.getMenu().performIdentifierAction(items[i], 0));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void afterRotationANewAccountShowsInTheAccountsTab() throws Exception {
        AccountListActivity_ home = Robolectric.buildActivity(AccountListActivity_.class).setup().recreate().get();
        ListView accounts = list(home, TopupAccountFragment.class);
        Account2 account = new Account2(graph.getTypeCatalog().findByName("Opal"));
        account.setName("Commute");
        graph.getEntryStore().save(account);

        home.onNewAccount();
        await(() -> accounts.getAdapter().getCount() == 1);
    }

    private static ListView list(AccountListActivity_ home, Class<? extends Fragment> tab) throws Exception {
        final Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return found[0].getView().findViewById(android.R.id.list);
    }
}
