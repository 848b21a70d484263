package com.melravia.pay24.ui.topup.config;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.invoice.config.CombinedConfigActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A top-up account is added from the combined config screen: the provider picked from the
 * list, then its name, login and password typed into the form, or for Myki its login checked on
 * the server and the card picked from the cards found.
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
        TopupAccountConfigFragment form = openEditor("CityLink");

        form.testConnectionButton.performClick();
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(0, result.getIntExtra("newAccountType", -1));
        Account2 saved = graph.getEntryStore().findById(Long.parseLong(result.getStringExtra("newAccountId")));
        assertEquals("CityLink", saved.getPaymentRequest().getName());
        assertEquals("Commute", saved.getName());
        assertEquals("demo", saved.getCredentials().getPrimary());
    }

    @Test
    public void submitIsNotOfferedAgainWhileTheAccountIsBeingSaved() throws Exception {
        TopupAccountConfigFragment form = openEditor("CityLink");

        form.testConnectionButton.performClick();

        assertEquals(View.INVISIBLE, form.testConnectionButton.getVisibility());
        await(activity::isFinishing);
    }

    @Test
    public void theLoginIsCheckedAndTheCardPickedFromItsAccountsIsStored() throws Exception {
        TopupAccountConfigFragment form = openProvider("Myki");
        form.usernameEditText.setText("demo");
        form.passwordEditText.setText("demo1234");
        assertEquals(View.INVISIBLE, form.testConnectionButton.getVisibility());

        form.inspectButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Pay24 signed in. Choose the myki cards you want to see.",
                ((TextView) picker.findViewById(android.R.id.message)).getText().toString());
        ViewGroup custom = picker.findViewById(androidx.appcompat.R.id.custom);
        Spinner cards = (Spinner) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
        cards.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, form.testConnectionButton.getVisibility());
        // the card's first balance is named, and its usual top-up amount labelled with the app's hint
        assertEquals("myki money", ((TextView) form.getView().findViewById(R.id.tv_topup_account_balance_name))
                .getText().toString());
        TextInputLayout amount = form.getView().findViewById(R.id.textinputlayout_account_edit_default_topup)
                .findViewById(R.id.textinputlayout_value);
        assertEquals(activity.getString(R.string.hint_account_edit_default_topup), amount.getHint().toString());
        form.testConnectionButton.performClick();
        await(activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        Account2 saved = graph.getEntryStore().findById(Long.parseLong(result.getStringExtra("newAccountId")));
        assertEquals("demo", saved.getCredentials().getPrimary());
        assertEquals("308425087654321", saved.getProperty("cardNumber"));
    }

    @Test
    public void aWrongPasswordOnCheckShowsTheProvidersSignInError() throws Exception {
        TopupAccountConfigFragment form = openProvider("Myki");
        form.usernameEditText.setText("demo");
        form.passwordEditText.setText("demo9999");

        form.inspectButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("myki said: Login or password incorrect",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    /** Picks the provider from the list and fills in the form it opens. */
    private TopupAccountConfigFragment openEditor(String provider) throws Exception {
        TopupAccountConfigFragment form = openProvider(provider);
        form.nicknameEditText.setText("Commute");
        form.usernameEditText.setText("demo");
        form.passwordEditText.setText("demo1234");
        return form;
    }

    /** Picks the provider from the list and returns the form it opens. */
    private TopupAccountConfigFragment openProvider(String provider) throws Exception {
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
