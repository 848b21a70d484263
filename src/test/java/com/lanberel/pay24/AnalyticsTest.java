package com.lanberel.pay24;

import static com.melravia.pay24.TestApps.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.ui.wallet.config.WalletConfigActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A card added on the card form is reported to analytics with its brand.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
        ProviderComponent graph = ((TmuApplication) RuntimeEnvironment.getApplication()).getSubComponent();
        TestApps.storePin(graph, "2468");
        graph.getConfigService().unlock();
    }

    @Test
    public void anAddedCardIsReportedWithItsBrand() throws Exception {
        int logged = Answers.getInstance().events.size();
        WalletConfigActivity_ activity = Robolectric.buildActivity(WalletConfigActivity_.class).setup().get();
        ((CreditCardForm) activity.findViewById(R.id.credit_card_form)).setCardNumber("4111 1111 1111 1111", false);
        ((EditText) activity.findViewById(R.id.et_wallet_config_expiry_month)).setText("11");
        ((EditText) activity.findViewById(R.id.et_wallet_config_expiry_year)).setText("31");
        ((EditText) activity.findViewById(R.id.et_wallet_config_cvv)).setText("123");
        ((EditText) activity.findViewById(R.id.et_wallet_config_nickname)).setText("Work card");
        ((EditText) activity.findViewById(R.id.et_wallet_config_name)).setText("J DEMO");
        activity.findViewById(R.id.btn_wallet_config_ok).performClick();
        await(activity::isFinishing);

        assertEquals(logged + 1, Answers.getInstance().events.size());
        AnswersEvent last = Answers.getInstance().events.get(logged);
        assertTrue(last instanceof CustomEvent);
        assertEquals("Added card", last.name);
        assertEquals("visa", last.attributes.get("type"));
    }
}
