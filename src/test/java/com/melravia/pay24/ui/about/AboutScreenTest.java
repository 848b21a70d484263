package com.melravia.pay24.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.lanberel.pay24.TmuApplication;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The about screens show their three tabs and the documents bundled as assets, and send the
 * support mail.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
    }

    @Test
    public void privacyLinkOpensUnlockedAboutOnThePrivacyDocument() {
        // as the PIN screen's privacy link opens it
        Intent link = new Intent(RuntimeEnvironment.getApplication(), UnlockedAboutActivity_.class)
                .setData(Uri.parse("com.lanberel.pay24.about://privacy"));
        UnlockedAboutActivity_ about = Robolectric.buildActivity(UnlockedAboutActivity_.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = (TabLayout) about.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(about.getString(R.string.title_fragment_about_eula), tabs.getTabAt(1).getText().toString());
        assertEquals(2, ((ViewPager) about.findViewById(R.id.viewpager)).getCurrentItem());
        assertNull(about.getSupportFragmentManager().findFragmentByTag("pin"));
        assertEquals("file:///android_asset/privacy.html", lastUrl(about, PrivacyFragment.class));
        assertEquals("file:///android_asset/eula.html", lastUrl(about, TermsFragment.class));
    }

    @Test
    public void lockedAboutFromHomeGoesBackHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity_.class)
                .setData(Uri.parse("com.lanberel.pay24.about://eula"))
                .putExtra("from", AccountListActivity_.class.getName());
        AboutActivity_ about = Robolectric.buildActivity(AboutActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) about.findViewById(R.id.viewpager)).getCurrentItem());

        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(AccountListActivity_.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void supportMailCarriesTheAddressSubjectAndTheUsersProviders() throws Exception {
        TmuApplication app = TestApps.registeredApp();
        TestApps.recordTopupAccount(app.getSubComponent(), "Opal", "3085220012345678");
        Intent intent = new Intent(app, UnlockedAboutActivity_.class)
                .setData(Uri.parse("com.lanberel.pay24.about://information"));
        UnlockedAboutActivity_ about = Robolectric.buildActivity(UnlockedAboutActivity_.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        about.findViewById(R.id.btn_about_contact_support).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(app.getString(R.string.email_subject_support), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Providers: Opal\n"));
    }

    private static String lastUrl(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return shadowOf((WebView) f.getView().findViewById(R.id.wv_about_statement_content)).getLastLoadedUrl();
            }
        }
        return null;
    }
}
