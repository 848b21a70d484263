package com.melravia.pay24.ui.news;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanberel.pay24.TmuApplication;
import com.melravia.app.client.StubServers;
import com.melravia.ledger.model.Account2;
import com.melravia.model.TextPair;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The news tab shows the stub server's news list, the general articles and those of the
 * user's own providers.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private ProviderComponent graph;

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
        TmuApplication app = (TmuApplication) RuntimeEnvironment.getApplication();
        StubServers.start(app);
        graph = app.getSubComponent();
        TestApps.storePin(graph, "2468");
        graph.getUserModel().setLastKnownAppVersion(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        graph.getConfigService().unlock();
    }

    @Test
    public void newsTabShowsTheFeedForTheUsersProviders() throws Exception {
        Account2 account = new Account2(graph.getTypeCatalog().findByName("Myki"));
        account.setName("Commute");
        account.setCredentials(new TextPair().withPrimary("traveller").withSecondary("s3cret"));
        graph.getEntryStore().save(account);

        AccountListActivity_ home = Robolectric.buildActivity(AccountListActivity_.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        await(() -> home.findViewById(R.id.layout_news_content) != null
                && home.findViewById(R.id.layout_news_content).getVisibility() == View.VISIBLE);
        TextView content = home.findViewById(R.id.tv_news_content);
        View next = home.findViewById(R.id.iv_news_next);
        assertTrue(content.getText().toString().startsWith("Welcome"));

        next.performClick();
        assertTrue(content.getText().toString().startsWith("Myki fares"));
        // the Opal article is not for this user
        assertEquals(View.INVISIBLE, next.getVisibility());
    }
}
