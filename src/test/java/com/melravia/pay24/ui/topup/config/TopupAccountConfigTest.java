package com.melravia.pay24.ui.topup.config;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.invoice.config.CombinedConfigActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J6: a top-up account is added from the combined config screen: the provider picked from the
 * list, then its name, login, password and card number typed into the form.
 */
@RunWith(RobolectricTestRunner.class)
public class TopupAccountConfigTest {

    private ProviderComponent graph;
    private CombinedConfigActivity_ activity;

    @Before
    public void setUp() throws Exception {
        graph = TestApps.registeredApp().getSubComponent();
        activity = Robolectric.buildActivity(CombinedConfigActivity_.class).setup().get();
    }

    @Test
    public void aTypedInAccountIsStoredAsANewAccount() throws Exception {
        TopupAccountConfigFragment form = openEditor("Myki", "308425087654321");

        form.testConnectionButton.performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(0, result.getIntExtra("newAccountType", -1));
        Account2 saved = graph.getEntryStore().findById(Long.parseLong(result.getStringExtra("newAccountId")));
        assertEquals("Myki", saved.getPaymentRequest().getName());
        assertEquals("Commute", saved.getName());
        assertEquals("demo", saved.getCredentials().getPrimary());
        assertEquals("308425087654321", saved.getProperty("cardNumber"));
    }

    @Test
    public void aCardNumberOfTheWrongLengthIsRefusedAndNothingStored() throws Exception {
        TopupAccountConfigFragment form = openEditor("Myki", "30842508");

        form.testConnectionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TopupAccountConfigPropertyPanel cardNumber = (TopupAccountConfigPropertyPanel) form.getView()
                .findViewWithTag("accountProperty:cardNumber");
        assertEquals("Incorrect length", String.valueOf(cardNumber.inputLayout.getError()));
        assertFalse(activity.isFinishing());
        assertTrue(graph.getEntryStore().findAll().isEmpty());
    }

    /** Picks the provider from the list and fills in the form it opens. */
    private TopupAccountConfigFragment openEditor(String provider, String cardNumber) throws Exception {
        final ListView list = activity.findViewById(android.R.id.list);
        await(() -> position(list.getAdapter(), provider) >= 0);
        int row = position(list.getAdapter(), provider);
        list.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
        TopupAccountConfigFragment form = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TopupAccountConfigFragment) {
                form = (TopupAccountConfigFragment) fragment;
            }
        }
        form.nicknameEditText.setText("Commute");
        form.usernameEditText.setText("demo");
        form.passwordEditText.setText("demo1234");
        ((TopupAccountConfigPropertyPanel) form.getView().findViewWithTag("accountProperty:cardNumber"))
                .editText.setText(cardNumber);
        return form;
    }

    private static int position(ListAdapter adapter, String provider) {
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof PaymentRequest && provider.equals(((PaymentRequest) item).getName())) {
                return i;
            }
        }
        return -1;
    }
}
