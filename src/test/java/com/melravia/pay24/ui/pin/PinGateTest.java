package com.melravia.pay24.ui.pin;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.common.io.ByteStreams;
import com.lanberel.pay24.TmuApplication;
import com.melravia.app.client.StubServers;
import com.melravia.common.exception.PaymentException;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;
import com.melravia.pay24.ui.settings.SetupActivity_;
import com.melravia.purchase.PinSaver;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * The home screen opens behind the PIN, its drawer closed until the PIN is right; three wrong
 * PINs lock the app, which then offers a one-time PIN by mail (then a new PIN on the setup screen)
 * or clearing its data; the app locks again after five idle minutes; once the PIN has been used, a
 * recognised fingerprint unlocks it.
 */
@RunWith(RobolectricTestRunner.class)
public class PinGateTest {

    private TmuApplication app;
    private ProviderComponent graph;

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
        app = (TmuApplication) RuntimeEnvironment.getApplication();
        graph = app.getSubComponent();
        TestApps.storePin(graph, "2468");
        // known version: no first-launch tour after unlocking
        graph.getUserModel().setLastKnownAppVersion(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void rightPinUnlocksHome() throws Exception {
        AccountListActivity_ home = Robolectric.buildActivity(AccountListActivity_.class).setup().get();
        View pin = pinView(home);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertTrue(home.isLocked());
        assertEquals(View.VISIBLE, pin.getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        // on a phone's screen the four dots get room between the prompt and the keypad
        assertTrue(pin.findViewById(R.id.pin_digit_indicator_4).getHeight() > 0);

        enter(pin, "2468");
        await(() -> !home.isLocked() && pin.getVisibility() == View.GONE);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
    }

    @Test
    public void threeWrongPinsLockOutUntilTheMailedOneTimePinIsReplacedByANewPin() throws Exception {
        StubServers.start(app);
        saveEmail("locked.out@example.com");
        AccountListActivity_ home = Robolectric.buildActivity(AccountListActivity_.class).setup().get();
        View pin = pinView(home);

        enter(pin, "1357");
        awaitDialog(app.getString(R.string.msg_pin_entry_incorrect_remaining, "2 attempts"))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        enter(pin, "1357");
        awaitDialog(app.getString(R.string.msg_pin_entry_incorrect_remaining_1))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        enter(pin, "1357");
        awaitDialog(app.getString(R.string.msg_pin_entry_incorrect_remaining_0))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitDialog(app.getString(R.string.msg_pin_entry_forgotten_pin_success))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(home.isLocked());

        String outbox = new String(ByteStreams.toByteArray(new URL(app.getString(R.string.url_mail_server)).openStream()), "UTF-8");
        Matcher mail = Pattern.compile("locked.out@example.com.*?one-time PIN for Pay24 is (\\d{4})").matcher(outbox);
        assertTrue(outbox, mail.find());

        enter(pin, mail.group(1));
        awaitDialog(app.getString(R.string.msg_pin_entry_one_time)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(home.isLocked());
        Intent next = nextScreen(home);
        assertEquals(SetupActivity_.class.getName(), next.getComponent().getClassName());

        // the setup screen asks for the new PIN twice, stores it and opens home
        SetupActivity_ setup = Robolectric.buildActivity(SetupActivity_.class, next).setup().get();
        View newPin = setup.getSupportFragmentManager().getFragments().stream()
                .filter(step -> step instanceof PinFragment2).findFirst().get().getView();
        await(() -> newPin.findViewById(R.id.button_8).isEnabled());
        enter(newPin, "8642");
        enter(newPin, "8642");
        await(setup::isFinishing);
        assertEquals(AccountListActivity_.class.getName(),
                shadowOf(setup).getNextStartedActivity().getComponent().getClassName());

        // the old PIN and the one-time PIN are refused, the new one unlocks
        graph.getConfigService().lock();
        AccountListActivity_ again = Robolectric.buildActivity(AccountListActivity_.class).setup().get();
        View gate = pinView(again);
        enter(gate, "2468");
        awaitDialog(app.getString(R.string.msg_pin_entry_incorrect_remaining, "2 attempts"))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        enter(gate, mail.group(1));
        awaitDialog(app.getString(R.string.msg_pin_entry_incorrect_remaining_1))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        enter(gate, "8642");
        await(() -> !again.isLocked() && gate.getVisibility() == View.GONE);
    }

    @Test
    public void theWrongPinWarningIsNotClosedByBack() throws Exception {
        AccountListActivity_ home = Robolectric.buildActivity(AccountListActivity_.class).setup().get();
        enter(pinView(home), "1357");
        AlertDialog warning = awaitDialog(app.getString(R.string.msg_pin_entry_incorrect_remaining, "2 attempts"));

        warning.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(warning.isShowing());
    }

    @Test
    public void aLockedOutAppOffersToClearItsData() throws Exception {
        // three wrong PINs entered before this start
        graph.getPreferenceStore().setCount(3);
        AccountListActivity_ home = Robolectric.buildActivity(AccountListActivity_.class).setup().get();
        pinView(home);

        awaitDialog(app.getString(R.string.msg_pin_entry_locked_with_email))
                .getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(SetupActivity_.class.getName(), nextScreen(home).getComponent().getClassName());
        assertFalse(graph.getSettings().hasPin());
    }

    @Test
    public void homeLocksAgainAfterFiveIdleMinutes() throws Exception {
        ActivityController<AccountListActivity_> controller = Robolectric.buildActivity(AccountListActivity_.class).setup();
        AccountListActivity_ home = controller.get();
        View pin = pinView(home);
        enter(pin, "2468");
        await(() -> pin.getVisibility() == View.GONE);

        // a short break keeps it open
        controller.pause().stop().restart().start().resume();
        await(() -> !home.isLocked());
        assertEquals(View.GONE, pin.getVisibility());

        controller.pause().stop();
        graph.getConfigService().setIdleSince(System.currentTimeMillis() - 6 * 60 * 1000);
        controller.restart().start().resume();
        assertTrue(home.isLocked());
        await(() -> pin.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRecognisedFingerprintUnlocksOnceThePinHasBeenUsed() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ActivityController<AccountListActivity_> controller = Robolectric.buildActivity(AccountListActivity_.class).setup();
        AccountListActivity_ home = controller.get();
        View pin = pinView(home);
        TextView status = pin.findViewById(R.id.fingerprint_status);
        await(() -> app.getString(R.string.touch_sensor).equals(status.getText().toString()));
        // the PIN's key is kept for the fingerprint
        enter(pin, "2468");
        await(() -> pin.getVisibility() == View.GONE);

        controller.pause().stop();
        graph.getConfigService().setIdleSince(System.currentTimeMillis() - 6 * 60 * 1000);
        controller.restart().start().resume();
        await(() -> pin.getVisibility() == View.VISIBLE);
        touch(sensor, false);
        await(() -> "Fingerprint not recognised. Try again.".equals(status.getText().toString()));
        assertTrue(home.isLocked());
        touch(sensor, true);
        await(() -> !home.isLocked() && pin.getVisibility() == View.GONE);
    }

    /** Touches the sensor as soon as the app listens to it. */
    private static void touch(ShadowFingerprintManager sensor, boolean recognised) throws Exception {
        await(() -> {
            try {
                if (recognised) {
                    sensor.authenticationSucceeds();
                } else {
                    sensor.authenticationFails();
                }
                return true;
            } catch (IllegalStateException notListening) {
                return false;
            }
        });
    }

    private void saveEmail(String email) throws Exception {
        final boolean[] saved = {false};
        graph.getBillingModel().savePin(email, new PinSaver.Callback() {
            @Override
            public void onSuccess() {
                saved[0] = true;
            }

            @Override
            public void onError(PaymentException error) {
                throw new AssertionError(error);
            }
        });
        await(() -> saved[0]);
    }

    static Intent nextScreen(AccountListActivity_ home) throws Exception {
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }

    static View pinView(AccountListActivity_ home) throws Exception {
        await(() -> home.getSupportFragmentManager().findFragmentByTag("pin") != null);
        return home.getSupportFragmentManager().findFragmentByTag("pin").getView();
    }

    static void enter(View pin, String digits) {
        int[] keys = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
                R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};
        for (char c : digits.toCharArray()) {
            pin.findViewById(keys[c - '0']).performClick();
        }
    }

    /** Waits for a shown alert with the given message. */
    static AlertDialog awaitDialog(final String message) throws Exception {
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
                return false;
            }
            TextView text = dialog.findViewById(android.R.id.message);
            return text != null && message.equals(text.getText().toString());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
