package com.melravia.pay24.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListView;

import com.lanberel.pay24.TmuApplication;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Turning balance alerts off on the settings screen stores the choice the notifier reads; the
 * recovery e-mail dialog stores an address.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private TmuApplication app;
    private ProviderComponent graph;

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
        app = (TmuApplication) RuntimeEnvironment.getApplication();
        graph = app.getSubComponent();
        TestApps.storePin(graph, "2468");
        graph.getConfigService().unlock();
    }

    @Test
    public void balanceAlertsCanBeTurnedOff() throws Exception {
        assertTrue(graph.getUserModel().isRefreshEnabled());

        openPreference("refresh_enable");

        assertFalse(graph.getUserModel().isRefreshEnabled());
    }

    @Test
    public void recoveryEmailIsStoredAndShownAgain() throws Exception {
        AlertDialog dialog = openEmailDialog();
        EditText email = dialog.findViewById(R.id.et_email_entry_email);
        assertTrue(email.isEnabled());
        email.setText("me@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // a new settings screen reads the stored address back
        assertEquals("me@example.com", ((EditText) openEmailDialog().findViewById(R.id.et_email_entry_email)).getText().toString());
    }

    private static AlertDialog openEmailDialog() {
        openPreference("email");
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens a new settings screen and taps the preference with that key. */
    private static void openPreference(String key) {
        SettingsActivity_ settings = Robolectric.buildActivity(SettingsActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = settings.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
