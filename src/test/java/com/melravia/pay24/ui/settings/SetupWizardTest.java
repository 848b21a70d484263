package com.melravia.pay24.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.preference.PreferenceCategory;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.injection.ComponentProvider;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.concurrent.Callable;

/**
 * The first-run wizard stores the PIN and e-mail and opens home; the settings' fingerprint entry
 * leads to the wizard's fingerprint step and back.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest {

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
    }

    @Test
    public void firstRunStoresPinAndEmailThenOpensHome() throws Exception {
        ProviderComponent graph = ComponentProvider.getSubComponent(RuntimeEnvironment.getApplication());
        assertFalse(graph.getSettings().hasPin());
        Intent start = SetupActivity_.builder(RuntimeEnvironment.getApplication()).setShowAll(true).get();
        final SetupActivity_ setup = Robolectric.buildActivity(SetupActivity_.class, start).setup().get();
        idle();
        ViewPager pager = (ViewPager) setup.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());

        // PIN, then the same PIN again to confirm
        View pin = setup.getSupportFragmentManager().getFragments().get(0).getView();
        enter(pin, "2580");
        enter(pin, "2580");
        assertEquals(1, pager.getCurrentItem());

        ((EditText) setup.findViewById(R.id.et_email_entry_email)).setText("me@example.com");
        setup.findViewById(R.id.btn_email_entry_ok).performClick();

        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return setup.isFinishing();
            }
        });
        assertTrue(graph.getSettings().hasPin());
        assertTrue(graph.getSettings().verify("2580".toCharArray(), false));
        assertEquals("me@example.com", graph.getSettingsRepository().findCurrent().getReference());
        assertEquals(AccountListActivity_.class.getName(),
                shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewPinAloneKeepsFingerprintEntryAsItWas() throws Exception {
        ProviderComponent graph = ComponentProvider.getSubComponent(RuntimeEnvironment.getApplication());
        graph.getUserModel().setFingerprintEntryEnabled(true);
        Intent start = SetupActivity_.builder(RuntimeEnvironment.getApplication()).setShowNewPinEntry(true).get();
        final SetupActivity_ setup = Robolectric.buildActivity(SetupActivity_.class, start).setup().get();
        idle();
        // no fingerprint step, so the final step leaves that setting alone
        assertEquals(2, ((ViewPager) setup.findViewById(R.id.viewpager)).getAdapter().getCount());
        View pin = setup.getSupportFragmentManager().getFragments().get(0).getView();
        enter(pin, "2580");
        enter(pin, "2580");

        waitFor(setup::isFinishing);
        assertTrue(graph.getUserModel().isFingerprintEntryEnabled());
    }

    @Test
    public void settingsFingerprintEntryOpensSetupWhichReturnsToSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        ProviderComponent graph = ComponentProvider.getSubComponent(app);

        SettingsActivity_ settings = Robolectric.buildActivity(SettingsActivity_.class).setup().get();
        idle();
        SettingsFragment prefs = (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.fragment_container);
        PreferenceCategory security = (PreferenceCategory) prefs.findPreference("Security");
        Intent fingerprint = security.getPreference(security.getPreferenceCount() - 1).getIntent();
        assertEquals(SetupActivity_.class.getName(), fingerprint.getComponent().getClassName());

        // Only the fingerprint step and the final step; turning fingerprint entry off is saved.
        final SetupActivity_ setup = Robolectric.buildActivity(SetupActivity_.class, fingerprint).setup().get();
        idle();
        assertEquals(2, ((ViewPager) setup.findViewById(R.id.viewpager)).getAdapter().getCount());
        CheckBox enable = (CheckBox) setup.findViewById(R.id.cb_fingerprint_entry_enable);
        assertTrue(enable.isChecked());
        enable.setChecked(false);
        setup.findViewById(R.id.btn_fingerprint_entry_ok).performClick();

        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return setup.isFinishing();
            }
        });
        assertFalse(graph.getUserModel().isFingerprintEntryEnabled());
        // settings is still below, so nothing new is started
        assertNull(shadowOf(setup).getNextStartedActivity());
    }

    private static void enter(View pin, String digits) throws Exception {
        int[] keys = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
                R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};
        for (char c : digits.toCharArray()) {
            pin.findViewById(keys[c - '0']).performClick();
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.call());
    }
}
