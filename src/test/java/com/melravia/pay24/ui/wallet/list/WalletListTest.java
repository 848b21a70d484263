package com.melravia.pay24.ui.wallet.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lanberel.pay24.TmuApplication;
import com.melravia.pay24.TestApps;
import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.pay24.R;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.wallet.config.WalletConfigActivity_;
import com.melravia.purchase.PurchaseListLookup;

import java.util.Collection;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wallet lists the stored cards and deletes them; at most five cards, and adding one
 * needs the terms accepted once.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletListTest {

    private ProviderComponent graph;
    private WalletActivity_ activity;

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
        graph = ((TmuApplication) RuntimeEnvironment.getApplication()).getSubComponent();
        graph.getConfigService().unlock();
    }

    @Test
    public void listsTheStoredCardsDeletesOneAndRefusesASixth() throws Exception {
        for (int i = 1; i <= 5; i++) {
            TestApps.storeCard(graph, "Card " + i, 2030 + i);
        }
        final WalletListFragment list = openWallet();
        await(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 5);

        list.onOptionsItemSelected(new RoboMenuItem(R.id.mi_paymentcard_list_add));
        awaitAlert("You have reached limit of cards");
        assertNull(shadowOf(activity).getNextStartedActivity());

        PaymentMethod first = (PaymentMethod) list.listView.getAdapter().getItem(0);
        list.onCardDelete(first);
        assertEquals(4, list.listView.getAdapter().getCount());
        await(() -> storedCards().size() == 4);
    }

    @Test
    public void addingACardWaitsForTheTermsOnce() throws Exception {
        TestApps.storeCard(graph, "Card", 2031);
        final WalletListFragment list = openWallet();
        await(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 1);

        list.onOptionsItemSelected(new RoboMenuItem(R.id.mi_paymentcard_list_add));
        awaitTerms().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitAlert("You have not agreed to the terms and conditions.");
        assertNull(shadowOf(activity).getNextStartedActivity());

        list.onOptionsItemSelected(new RoboMenuItem(R.id.mi_paymentcard_list_add));
        awaitTerms().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(WalletConfigActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // accepted once: the next add goes straight to the card form
        list.onOptionsItemSelected(new RoboMenuItem(R.id.mi_paymentcard_list_add));
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(WalletConfigActivity_.class.getName(), form.getComponent().getClassName());
    }

    private WalletListFragment openWallet() {
        activity = Robolectric.buildActivity(WalletActivity_.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WalletListFragment) {
                return (WalletListFragment) fragment;
            }
        }
        throw new AssertionError("no wallet list");
    }

    private Collection<PaymentMethod> storedCards() {
        final Object[] cards = new Object[1];
        graph.getPurchaseListLookup().fetchAll(new PurchaseListLookup.Callback() {
            @Override
            public void onSuccess(Collection<PaymentMethod> results) {
                cards[0] = results;
            }

            @Override
            public void onError(PaymentException e) {
                throw new AssertionError(e);
            }
        });
        try {
            await(() -> cards[0] != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        @SuppressWarnings("unchecked")
        Collection<PaymentMethod> result = (Collection<PaymentMethod>) cards[0];
        return result;
    }

    private static AlertDialog awaitTerms() throws Exception {
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
                return false;
            }
            Button accept = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
            return accept != null && "Accept".contentEquals(accept.getText());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void awaitAlert(final String message) throws Exception {
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return false;
            }
            TextView text = dialog.findViewById(android.R.id.message);
            return text != null && text.getText().toString().startsWith(message);
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
    }
}
