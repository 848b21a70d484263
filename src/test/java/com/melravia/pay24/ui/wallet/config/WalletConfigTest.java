package com.melravia.pay24.ui.wallet.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lanberel.pay24.TmuApplication;
import com.melravia.pay24.TestApps;
import com.melravia.dao.DatabaseHelper2;
import com.melravia.model.PaymentMethod;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.data.PinProtectedCryptographer;
import com.melravia.pay24.ui.alert.AlertManager;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A card entered or scanned on the card form is checked by the card validator and stored encrypted with
 * the key of the user's PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletConfigTest {

    private TmuApplication app;
    private ProviderComponent graph;

    @Before
    public void setPin() throws Exception {
        TestApps.resetPinManager();
        app = (TmuApplication) RuntimeEnvironment.getApplication();
        graph = app.getSubComponent();
        TestApps.storePin(graph, "2468");
        graph.getConfigService().unlock();
    }

    @Test
    public void aValidCardIsSavedEncryptedWithThePinKey() throws Exception {
        final WalletConfigActivity_ activity = Robolectric.buildActivity(WalletConfigActivity_.class).setup().get();
        enter(form(activity), "4111 1111 1111 1111");
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        long id = shadowOf(activity).getResultIntent().getLongExtra("newId", -1);
        PaymentMethod stored = new DatabaseHelper2(app, keyOf("2468")).find(id);
        assertEquals("4111111111111111", stored.getHolder());
        assertEquals("J DEMO", stored.getMaskedNumber());
        assertEquals(Integer.valueOf(2031), stored.getExpiryYear());
        assertNotEquals("4111111111111111", new DatabaseHelper2(app, keyOf("1357")).find(id).getHolder());
    }

    @Test
    public void aCardNumberFailingTheChecksumIsRefused() throws Exception {
        WalletConfigActivity_ activity = Robolectric.buildActivity(WalletConfigActivity_.class).setup().get();
        enter(form(activity), "4111 1111 1111 1112");

        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
            return text != null && dialog.isShowing() && "The card number is not valid.".contentEquals(text.getText());
        });
        assertFalse(activity.isFinishing());
        assertEquals(0, new DatabaseHelper2(app, keyOf("2468")).findAll2().size());
    }

    /** card.io's classes lack the stack map frames that today's JVM verifies; Robolectric's instrumenting adds them. */
    @Test
    @Config(instrumentedPackages = "io.card.payment")
    public void aScannedCardReplacesTheStoredCardBeingEdited() throws Exception {
        TestApps.storeCard(graph, "Work card", 2031);
        long id = new DatabaseHelper2(app, keyOf("2468")).findAll2().iterator().next().getPaymentId();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Intent edit = WalletConfigActivity_.intent(app).paymentId(id).get();
        WalletConfigActivity_ activity = Robolectric.buildActivity(WalletConfigActivity_.class, edit).setup().get();
        WalletConfigFragmentBase form = form(activity);
        await(() -> "Work card".equals(form.nicknameField.getText().toString()));

        assertEquals(View.VISIBLE, form.scanButton.getVisibility());
        form.scanButton.performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CardIOActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertTrue(scan.intent.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false));
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(
                CardIOActivity.EXTRA_SCAN_RESULT, new CreditCard("5555555555554444", 12, 2032, "321", null, null)));
        form.okButton.performClick();
        await(activity::isFinishing);

        assertEquals(id, shadowOf(activity).getResultIntent().getLongExtra("newId", -1));
        PaymentMethod stored = new DatabaseHelper2(app, keyOf("2468")).find(id);
        assertEquals("5555555555554444", stored.getHolder());
        assertEquals(Integer.valueOf(2032), stored.getExpiryYear());
        assertEquals(PaymentMethod.CardType.MASTERCARD, stored.getCardType());
    }

    @Test
    public void aRecreatedFormHoldsOneCardForm() throws Exception {
        ActivityController<WalletConfigActivity_> screen = Robolectric.buildActivity(WalletConfigActivity_.class).setup();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof WalletConfigFragmentBase).count());
    }

    @Test
    public void anAlertRestoredInANewProcessClosesInsteadOfCrashing() throws Exception {
        ActivityController<WalletConfigActivity_> screen = Robolectric.buildActivity(WalletConfigActivity_.class).setup();
        enter(form(screen.get()), "4111 1111 1111 1112");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Bundle state = new Bundle();
        screen.saveInstanceState(state).pause().stop().destroy();
        // A new process starts without the alert's builder.
        Field builder = AlertManager.class.getDeclaredField("dialogBuilder");
        builder.setAccessible(true);
        builder.set(null, null);

        WalletConfigActivity_ restored = Robolectric.buildActivity(WalletConfigActivity_.class).setup(state).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(restored.getSupportFragmentManager().getFragments().stream()
                .noneMatch(fragment -> fragment instanceof DialogFragment));
    }

    private static WalletConfigFragmentBase form(WalletConfigActivity_ activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WalletConfigFragmentBase) {
                return (WalletConfigFragmentBase) fragment;
            }
        }
        throw new AssertionError("no card form");
    }

    private static void enter(WalletConfigFragmentBase form, String number) {
        form.cardForm.setCardNumber(number, false);
        form.expiryMonthField.setText("11");
        form.expiryYearField.setText("31");
        form.cvvField.setText("123");
        form.nicknameField.setText("Work card");
        form.nameField.setText("J DEMO");
        form.okButton.performClick();
    }

    /** The card key as the app derives it from a PIN. */
    private PinProtectedCryptographer keyOf(String pin) {
        PinProtectedCryptographer key = new PinProtectedCryptographer();
        key.writeChars(graph.getPreferenceStore().transform(pin.toCharArray()));
        return key;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
