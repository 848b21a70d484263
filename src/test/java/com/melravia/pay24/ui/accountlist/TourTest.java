package com.melravia.pay24.ui.accountlist;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.crashlytics.android.Crashlytics;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.lanberel.pay24.TmuApplication;
import com.melravia.ledger.model.Quote;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.about.AboutActivity_;
import com.melravia.pay24.ui.topup.account.TopupAccountFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * About's "replay tour" runs the home screen's five tour steps over two accounts that
 * never reach the app's stores.
 */
@RunWith(RobolectricTestRunner.class)
public class TourTest {

    private ProviderComponent graph;

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
        TmuApplication app = (TmuApplication) RuntimeEnvironment.getApplication();
        graph = app.getSubComponent();
        TestApps.storePin(graph, "2468");
        graph.getUserModel().setLastKnownAppVersion(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        graph.getConfigService().unlock();
    }

    @Test
    public void replayedTourShowsFakeAccountsAndLeavesTheStoresAlone() throws Exception {
        Crashlytics.logs.clear();
        AboutActivity_ about = Robolectric.buildActivity(AboutActivity_.class).setup().get();
        about.findViewById(R.id.btn_about_showcase).performClick();
        Intent tour = shadowOf(about).getNextStartedActivity();
        AccountListActivity_ home = Robolectric.buildActivity(AccountListActivity_.class, tour).setup().get();

        for (int step = 1; step <= 5; step++) {
            String logged = "Showcase step " + step + ".";
            await(() -> Crashlytics.logs.stream().anyMatch(line -> line.startsWith(logged)));
            if (step == 3) {
                ListView accounts = home.getSupportFragmentManager().getFragments().stream()
                        .filter(tab -> tab instanceof TopupAccountFragment).findFirst().get()
                        .getView().findViewById(android.R.id.list);
                assertEquals("Linkt", ((Quote) accounts.getAdapter().getItem(0)).getAccount().getName());
                assertEquals("myki ...9232 7", ((Quote) accounts.getAdapter().getItem(1)).getAccount().getName());
            }
            nextButton(home.getWindow().getDecorView()).performClick();
        }
        assertTrue(home.isFinishing());
        assertTrue(graph.getEntryStore().findAll().isEmpty());
        assertTrue(graph.getItemStore().findAll5().isEmpty());
    }

    /** The button of the tour step on show. */
    private static View nextButton(View view) {
        if (view instanceof ShowcaseView && ((ShowcaseView) view).isShowing()) {
            return view.findViewById(com.github.amlcurran.showcaseview.R.id.showcase_button);
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View button = nextButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
